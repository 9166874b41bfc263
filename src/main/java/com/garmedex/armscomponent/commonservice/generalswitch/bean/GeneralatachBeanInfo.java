/*
 * Serializable configuration record that GeneralSwitchService returns for the VIP-pay free dialog
 * and for the scan-function setting. It mixes text fields with three int fields: the ints read 0
 * when the source never sets them, while the Strings read null.
 */
package com.garmedex.armscomponent.commonservice.generalswitch.bean;

import java.io.Serializable;

public class GeneralatachBeanInfo implements Serializable {

    private String popCode;
    private String freeTitle;
    private String vipType;
    private String retentioMethod;
    /**
     * Held as a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String freeTime;
    private String selfAdPkgName;
    private String freeInfo;
    /**
     * Primitive int, so unlike the String fields it cannot be null, and 0 is also what an unset
     * value looks like.
     */
    private int accelerateMin;
    /**
     * ScanQuota has matching dailyCount and totalCount int fields, so these values can be copied
     * across without conversion.
     */
    private int dailyScanCount;
    private int totalScanCount;

    public int getAccelerateMin() {
        return accelerateMin;
    }

    public int getDailyScanCount() {
        return dailyScanCount;
    }

    public String getFreeInfo() {
        return freeInfo;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public String getFreeTitle() {
        return freeTitle;
    }

    public String getPopCode() {
        return popCode;
    }

    public String getRetentioMethod() {
        return retentioMethod;
    }

    public String getSelfAdPkgName() {
        return selfAdPkgName;
    }

    public int getTotalScanCount() {
        return totalScanCount;
    }

    public String getVipType() {
        return vipType;
    }

    public void setAccelerateMin(int accelerateMin) {
        this.accelerateMin = accelerateMin;
    }

    public void setDailyScanCount(int dailyScanCount) {
        this.dailyScanCount = dailyScanCount;
    }

    public void setFreeInfo(String freeInfo) {
        this.freeInfo = freeInfo;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public void setFreeTitle(String freeTitle) {
        this.freeTitle = freeTitle;
    }

    public void setPopCode(String popCode) {
        this.popCode = popCode;
    }

    public void setRetentioMethod(String retentioMethod) {
        this.retentioMethod = retentioMethod;
    }

    public void setSelfAdPkgName(String selfAdPkgName) {
        this.selfAdPkgName = selfAdPkgName;
    }

    public void setTotalScanCount(int totalScanCount) {
        this.totalScanCount = totalScanCount;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
