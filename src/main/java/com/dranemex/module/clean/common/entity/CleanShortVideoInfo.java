/*
 * Describes one video file entry as a leaf node for a BaseNode-based adapter. It has no children
 * and always reports item type 2. Besides file data (size, update time, title, a PublicCompatFile
 * location and a source string), it carries a checked flag for selection and a videoType.
 */
package com.dranemex.module.clean.common.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.Serializable;
import java.util.List;

public class CleanShortVideoInfo extends BaseNode implements MultiItemEntity, Serializable {
    private long updateTime;
    private long size;
    private String title;
    private PublicCompatFile url;
    private String fromSoure;
    private CleanVideoHeadInfo headInfo;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;
    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Stays 0 until setVideoType is called.
     */
    private int videoType=0;


    public String getFromSoure() {
        return fromSoure;
    }


    public CleanVideoHeadInfo getHeadInfo() {
        return headInfo;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    public PublicCompatFile getUrl() {
        return url;
    }


    public void setFromSoure(String fromSoure) {
        this.fromSoure = fromSoure;
    }

    public void setHeadInfo(CleanVideoHeadInfo headInfo) {
        this.headInfo = headInfo;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Takes a PublicCompatFile rather than a path string; toString prints it through its own
     * toString, wrapped in quotes.
     */
    public void setUrl(PublicCompatFile file) {
        this.url = file;
    }

    @Override
    public String toString() {
        return "CleanShortVideoInfo{" +
                "updateTime=" + updateTime +
                ", size=" + size +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", fromSoure='" + fromSoure + '\'' +
                ", isChecked=" + isChecked +
                ", videoType=" + videoType +
                '}';
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf, so the node adapter has nothing to expand
        // beneath it.
        return null;
    }

    @Override
    public int getItemType() {
        // Fixed at 2, so a multi-type adapter always renders this entry with the layout registered
        // for type 2; CleanWxHeadInfo uses 1 for its header rows.
        return 2;
    }
}
