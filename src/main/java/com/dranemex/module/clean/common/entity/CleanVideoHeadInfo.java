/*
 * Expandable header node for the BaseRecyclerViewAdapterHelper node list; its children are the
 * nodes in childNode. It carries the header's subtitle and image URL, a total size and a selected
 * size, and tick and text-color flags. It also keeps an animation status and two ValueAnimators on
 * the node itself rather than on a view.
 */
package com.dranemex.module.clean.common.entity;

import android.animation.ValueAnimator;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/** Group header of the short-video list: one app's videos as child nodes. */
public class CleanVideoHeadInfo extends BaseExpandNode {
    /**
     * Final and created empty, so getChildNode never returns null; callers add children to this
     * list directly.
     */
    private final List<BaseNode> childNode = new ArrayList<>();
    private String subTitle;
    private String selectImgUrl;
    private long size;
    private long selectSize;
    private boolean checked;
    private boolean textColor;
    private int animStatus;
    private ValueAnimator upAnimator;
    private ValueAnimator downAnimator;

    @Override
    public List<BaseNode> getChildNode() { return childNode; }

    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getSelectImgUrl() { return selectImgUrl; }
    public void setSelectImgUrl(String selectImgUrl) { this.selectImgUrl = selectImgUrl; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getSelectSize() { return selectSize; }
    public void setSelectSize(long selectSize) { this.selectSize = selectSize; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isTextColor() { return textColor; }
    public void setTextColor(boolean textColor) { this.textColor = textColor; }
    public int getAnimStatus() { return animStatus; }
    public void setAnimStatus(int animStatus) { this.animStatus = animStatus; }
    public ValueAnimator getUpAnimator() { return upAnimator; }
    public void setUpAnimator(ValueAnimator upAnimator) { this.upAnimator = upAnimator; }
    public ValueAnimator getDownAnimator() { return downAnimator; }
    public void setDownAnimator(ValueAnimator downAnimator) { this.downAnimator = downAnimator; }
}
