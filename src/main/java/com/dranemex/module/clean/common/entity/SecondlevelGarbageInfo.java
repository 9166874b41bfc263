/*
 * Leaf node of the junk list: getChildNode returns null, so the node has no children, and
 * getItemType always answers 2. It records the app and folder the junk belongs to, its size and
 * file count, and whether it is ticked. It is Serializable with a fixed serialVersionUID, and the
 * folder is kept as a String path.
 */
package com.dranemex.module.clean.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.Serializable;
import java.util.List;

/**
 * Second-level row of the junk list: one folder or cache of an app, child of an
 * OnelevelGarbageInfo (item type 2).
 */
public class SecondlevelGarbageInfo extends BaseNode implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = 1L;
    private String appName;
    private String packageName;
    private String garbageName;
    private String garbagetype;
    private String filecatalog;
    private long garbageSize;
    private int filesCount;
    private boolean checked;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getGarbageName() { return garbageName; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public String getGarbagetype() { return garbagetype; }
    public void setGarbagetype(String garbagetype) { this.garbagetype = garbagetype; }
    public String getFilecatalog() { return filecatalog; }
    /**
     * Takes a file but stores only its absolute path, and null clears the field; getFilecatalog
     * therefore returns a String, not the object passed in.
     */
    public void setFilecatalog(PublicCompatFile filecatalog) { this.filecatalog = filecatalog == null ? null : filecatalog.getAbsolutePath(); }
    public long getGarbageSize() { return garbageSize; }
    public void setGarbageSize(long garbageSize) { this.garbageSize = garbageSize; }
    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
