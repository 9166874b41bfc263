/*
 * Holds the safe box grid's settings as plain fields with getters and setters, on top of whatever
 * BaseSelectConfig carries; nothing here checks or links the values, so callers read and write
 * each flag by itself.
 */
package com.dranemex.imagepicker.bean.selectconfig;

/**
 * The safe box grid: the folder it scans (scanPath, under external storage), the VIP state, the
 * import cell and the select-all state.
 */
public class EditorSelectConfig extends BaseSelectConfig {
    private String scanPath = "";
    private boolean vip;
    private boolean showVipIcon;
    private boolean showVipOrAds;
    /**
     * showImport is the only flag that starts true, so the import cell shows unless turned off;
     * vip, the two VIP display flags and checkAll start false, and mediaSetListType starts at 0.
     */
    private boolean showImport = true;
    private boolean checkAll;
    private int mediaSetListType;

    public String getScanPath() { return scanPath; }
    public void setScanPath(String scanPath) { this.scanPath = scanPath; }
    public boolean isVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
    public boolean isShowVipIcon() { return showVipIcon; }
    public void setShowVipIcon(boolean showVipIcon) { this.showVipIcon = showVipIcon; }
    public boolean isShowVipOrAds() { return showVipOrAds; }
    public void setShowVipOrAds(boolean showVipOrAds) { this.showVipOrAds = showVipOrAds; }
    public boolean isShowImport() { return showImport; }
    public void setShowImport(boolean showImport) { this.showImport = showImport; }
    public boolean isCheckAll() { return checkAll; }
    public void setCheckAll(boolean checkAll) { this.checkAll = checkAll; }
    public int getMediaSetListType() { return mediaSetListType; }
    public void setMediaSetListType(int mediaSetListType) { this.mediaSetListType = mediaSetListType; }
}
