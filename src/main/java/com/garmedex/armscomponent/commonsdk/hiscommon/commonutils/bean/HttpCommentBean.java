/*
 * Serializable holder for the device, app, channel and activation details carried by requests;
 * AdCommonBean and PayCommentBean extend it. Some fields are public and can be assigned directly
 * or through their setters, while the rest are private and reached only through accessors. Every
 * String starts as null and forceFlush starts at 0.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class HttpCommentBean implements Serializable {
    /** 推广渠道名称 */
    private String activationChannel;
    /** 激活时间 */
    private String activationTime;
    /** 渠道Id */
    public String channelId;
    /**
     * attrChannel is kept apart from channelId and activationChannel; each has its own accessor
     * pair, and none is derived from another.
     */
    private String attrChannel;
    /** Android ID */
    public String androidId;
    public String coId;
    public String phoneId;

    /**
     * Held as text rather than as a boolean; the bean does no conversion or check on what is
     * stored.
     */
    public String hasSimStatus;
    /** 硬件信息：手机厂商*/
    public String brand;
    /** 硬件信息：手机型号*/
    public String deviceModel;
    /** 系统版本号*/
    public String systemVer;
    /** 软件信息：版本名 */
    public String versionName;
    /** 软件信息：versionCode */
    public String versionCode;
    /** 包名*/
    public String packName;

    public String oaId;

    /**
     * forceFlush is an int that stays 0 unless setForceFlush is called.
     */
    private int forceFlush;
    public String ncoId;
    /**
     * vip is text here, while AdCommonBean adds a separate int vipUnsign; the two fields are
     * independent.
     */
    private String vip;

    /**
     * imei is public and also readable through getImei; assigning it directly has the same effect
     * as the setter, which does nothing beyond the assignment.
     */
    public String imei;

    /**
     * Each getter returns the stored value unchanged, or null when it was never set.
     */
    public String getActivationChannel() {
        return activationChannel;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAttrChannel() {
        return attrChannel;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCoId() {
        return coId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getForceFlush() {
        return forceFlush;
    }

    public String getHasSimStatus() {
        return hasSimStatus;
    }

    public String getImei() {
        return imei;
    }

    public String getNcoId() {
        return ncoId;
    }

    public String getOaId() {
        return oaId;
    }

    public String getPackName() {
        return packName;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getSystemVer() {
        return systemVer;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVip() {
        return vip;
    }

    public void setActivationChannel(String activationChannel) {
        this.activationChannel = activationChannel;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAttrChannel(String attrChannel) {
        this.attrChannel = attrChannel;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * The setters store the given value as is, with no null or range check.
     */
    public void setForceFlush(int forceFlush) {
        this.forceFlush = forceFlush;
    }

    public void setHasSimStatus(String hasSimStatus) {
        this.hasSimStatus = hasSimStatus;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNcoId(String ncoId) {
        this.ncoId = ncoId;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setSystemVer(String systemVer) {
        this.systemVer = systemVer;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
