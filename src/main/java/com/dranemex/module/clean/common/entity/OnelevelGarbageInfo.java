/*
 * Holds one level-one row of the expandable garbage list, such as one app or folder, with its
 * name, package, type, sizes, flags and child rows. Children live in a single list that
 * addSecondGabage, getSubGarbages, setSubGarbages and getChildNode all share, so a change through
 * one is seen by the others. Fields marked with Column map to columns of the table named on the
 * class, while the icon is transient and is kept neither by Java serialization nor by the table.
 * getItemType gives 1, which sets these rows apart from GarbageHeaderInfo rows of type 0.
 */
package com.dranemex.module.clean.common.entity;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Some column names differ from their field names, such as appGarbageName for appName and
 * appPackageName for packageName, so raw queries on this table must use the column names.
 */
@Table(name = "OnelevelGarbageInfo_Item", onCreated = "")
public class OnelevelGarbageInfo extends BaseExpandNode implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {

    /**
     * Fixed so that serialized copies stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @des 应用名字
     */
    @Column(name = "appGarbageName")
    private String appName;
    /***
     * @des 包名
     */
    @Column(name = "appPackageName")
    private String packageName;
    /**
     * @des 垃圾图标Icon  不需要持久化数据库 不能加注解
     */
    private transient Drawable garbageIcon;
    /**
     * @des 垃圾类型:应用垃圾，广告垃圾等
     */
    @Column(name = "garbagetype")
    private GarbageType garbagetype;
    /**
     * @des 描述信息
     */
    @Column(name = "descp")
    private String descp = "";
    /**
     * @des 当前item是否是选中的状态(可选删除列表内部 每一个需要重新赋值)
     */
    @Column(name = "isAllchecked")
    private boolean isAllchecked;
    /**
     * @des 可选的title所包含垃圾的总大小
     */
    @Column(name = "totalSize")
    private long totalSize;

    /**
     * Selected size; unlike totalSize it is not stored in the table.
     */
    private long selectSize; //选中的总大小
    /**
     * @des 二级垃圾目录(每一个文件目录 目录内部 每一个需要重新赋值)
     */
    private List<BaseNode> subGarbages = new ArrayList<>();

    private boolean isApkInstalled;
    private String sGarbageType;
    private boolean isRemoved; //是否以删除
    /**
     * Stored in the table and also printed by toString, unlike the unannotated fields around it.
     */
    @Column(name = "garbageCatalog")
    private String garbageCatalog;
    private int position;

    private boolean isDeploy;
    private int verionCode;
    private String verionName;
    private int pid;

    /**
     * Appends to the live child list; nothing checks for duplicates.
     */
    public void addSecondGabage(BaseNode secondGarbage) {
        // If setSubGarbages was given null, this call throws a NullPointerException, because no
        // new list is created here.
        this.subGarbages.add(secondGarbage);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The icon is transient, so it is null on any copy restored from serialization and has to be
     * set again before it is shown.
     */
    public Drawable getGarbageIcon() {
        return garbageIcon;
    }

    public void setGarbageIcon(Drawable garbageIcon) {
        this.garbageIcon = garbageIcon;
    }

    public GarbageType getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(GarbageType garbagetype) {
        this.garbagetype = garbagetype;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public boolean isAllchecked() {
        return isAllchecked;
    }

    public void setAllchecked(boolean allchecked) {
        isAllchecked = allchecked;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns the same list object as getChildNode, so edits made through it change the children
     * the adapter sees.
     */
    public List<BaseNode> getSubGarbages() {
        return subGarbages;
    }

    /**
     * Replaces the child list that getChildNode returns; a null here makes getChildNode return
     * null.
     */
    public void setSubGarbages(List<BaseNode> subGarbages) {
        this.subGarbages = subGarbages;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return subGarbages;
    }

    @Override
    public int getItemType() {
        // Header rows return 0, so an adapter can pick the layout for a row by this value.
        return 1;
    }

    public boolean isApkInstalled() {
        return isApkInstalled;
    }

    public void setApkInstalled(boolean apkInstalled) {
        isApkInstalled = apkInstalled;
    }

    public String getsGarbageType() {
        return sGarbageType;
    }

    public void setsGarbageType(String sGarbageType) {
        this.sGarbageType = sGarbageType;
    }

    /**
     * Nothing in this class links selectSize to totalSize or the child list, so callers must
     * update it themselves when rows are checked or unchecked.
     */
    public long getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(long selectSize) {
        this.selectSize = selectSize;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDeploy() {
        return isDeploy;
    }

    public void setDeploy(boolean deploy) {
        isDeploy = deploy;
    }

    public int getVerionCode() {
        return verionCode;
    }

    public void setVerionCode(int verionCode) {
        this.verionCode = verionCode;
    }

    public String getVerionName() {
        return verionName;
    }

    public void setVerionName(String verionName) {
        this.verionName = verionName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Shows only the name, package, formatted total size and catalog; selectSize, flags and
        // children are left out, so two rows can print the same text.
        return "文件名：" + appName + "包名：" + packageName + ",文件大小：" + FormatUtil.formetFileSize(totalSize, false) + "，catlog : " + getGarbageCatalog() + " ";
    }
}
