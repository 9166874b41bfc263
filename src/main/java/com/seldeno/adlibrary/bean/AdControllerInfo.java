/*
 * Holds the control settings for one ad placement as a response object. The object has three
 * parts: a DetailBean with the placement's settings, fromPlace to record which placement asked for
 * it, and a free-form expand string. DetailBean is a Serializable set of fields with getters and
 * setters. It validates nothing, and its defaults cover only advertNumber, timeOut and
 * requestLimitNum. It has the same fields and defaults as NativeAdControllerInfoList.DetailBean,
 * but it is a separate type, so values must be copied field by field between the two.
 */
package com.seldeno.adlibrary.bean;

import java.io.Serializable;

/**
 * 该类只是广告位控制类
 */

public class AdControllerInfo extends BaseResponseData {

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DetailBean data;
    //用于记录该广告位配置信息是那个广告位需要的
    private String fromPlace;
    //当前ADlibrary广告位参数一些不能够确定的消息
    private String expand;

    public DetailBean getData() {
        return data;
    }

    public String getExpand() {
        return expand;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setData(DetailBean data) {
        this.data = data;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    /**
     * Implements Serializable and declares no serialVersionUID, so Java computes one from the
     * class shape, and any field change alters it.
     */
    public static class DetailBean implements Serializable {

        private String advertId;
        private String advertIdName;
        /**
         * Defaults to 1 when the value is never set.
         */
        private int advertNumber = 1;
        private String advertSeatCode;
        private String advertSeatName;
        private int advertSource;
        private int advertType;
        private String appId;
        private int coId;
        private String ncoId;
        private int id;
        private int displayCount;
        private int displayMethod;
        private int timeInterval;
        private int sourceType;
        private String updateTime;
        private String updateAdPlaceTime;
        private boolean isPrepare;
        /**
         * Defaults to 5 * 1000, which is 5000. Any setter call replaces it, including 0 or
         * negative values.
         */
        private int timeOut = 5 * 1000;
        private int positionType;
        /**
         * Kept apart from displayCount. Nothing in this class links the two or increments either
         * one; only the setters change them.
         */
        private int hasDisplayCount;
        /**
         * A long, unlike the other numeric fields, which are int.
         */
        private long lastDisplayTime;
        /**
         * Stored as an int and not a boolean, even though its getter is named isVolumeOn.
         */
        private int volumeOn;
        private String advertSelfAdPkgs;
        /**
         * Defaults to 15 when the value is never set.
         */
        private int requestLimitNum = 15;

        public String getAdvertId() {
            return advertId;
        }

        public String getAdvertIdName() {
            return advertIdName;
        }

        /**
         * Returns 1 unless setAdvertNumber has stored another value.
         */
        public int getAdvertNumber() {
            return advertNumber;
        }

        public String getAdvertSeatCode() {
            return advertSeatCode;
        }

        public String getAdvertSeatName() {
            return advertSeatName;
        }

        public String getAdvertSelfAdPkgs() {
            return advertSelfAdPkgs;
        }

        public int getAdvertSource() {
            return advertSource;
        }

        public int getAdvertType() {
            return advertType;
        }

        public String getAppId() {
            return appId;
        }

        public int getCoId() {
            return coId;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getDisplayMethod() {
            return displayMethod;
        }

        public int getHasDisplayCount() {
            return hasDisplayCount;
        }

        public int getId() {
            return id;
        }

        public long getLastDisplayTime() {
            return lastDisplayTime;
        }

        public String getNcoId() {
            return ncoId;
        }

        public int getPositionType() {
            return positionType;
        }

        /**
         * Returns 15 unless setRequestLimitNum has stored another value.
         */
        public int getRequestLimitNum() {
            return requestLimitNum;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        /**
         * Returns 5000 unless setTimeOut has stored another value.
         */
        public int getTimeOut() {
            return timeOut;
        }

        public String getUpdateAdPlaceTime() {
            return updateAdPlaceTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isPrepare() {
            return isPrepare;
        }

        /**
         * Returns the raw int, so callers compare the number themselves.
         */
        public int isVolumeOn() {
            return volumeOn;
        }

        public void setAdvertId(String advertId) {
            this.advertId = advertId;
        }

        public void setAdvertIdName(String advertIdName) {
            this.advertIdName = advertIdName;
        }

        public void setAdvertNumber(int advertNumber) {
            this.advertNumber = advertNumber;
        }

        public void setAdvertSeatCode(String advertSeatCode) {
            this.advertSeatCode = advertSeatCode;
        }

        public void setAdvertSeatName(String advertSeatName) {
            this.advertSeatName = advertSeatName;
        }

        public void setAdvertSelfAdPkgs(String advertSelfAdPkgs) {
            this.advertSelfAdPkgs = advertSelfAdPkgs;
        }

        public void setAdvertSource(int advertSource) {
            this.advertSource = advertSource;
        }

        public void setAdvertType(int advertType) {
            this.advertType = advertType;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCoId(int coId) {
            this.coId = coId;
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
        }

        public void setDisplayMethod(int displayMethod) {
            this.displayMethod = displayMethod;
        }

        /**
         * Accepts any int, including negative values, with no bounds check.
         */
        public void setHasDisplayCount(int hasDisplayCount) {
            this.hasDisplayCount = hasDisplayCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastDisplayTime(long lastDisplayTime) {
            this.lastDisplayTime = lastDisplayTime;
        }

        public void setNcoId(String ncoId) {
            this.ncoId = ncoId;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        /**
         * The setter name drops the "is" prefix, but it writes the isPrepare field.
         */
        public void setPrepare(boolean prepare) {
            isPrepare = prepare;
        }

        public void setRequestLimitNum(int requestLimitNum) {
            this.requestLimitNum = requestLimitNum;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        public void setUpdateAdPlaceTime(String updateAdPlaceTime) {
            this.updateAdPlaceTime = updateAdPlaceTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolumeOn(int volumeOn) {
            this.volumeOn = volumeOn;
        }

        @Override
        public String toString() {
            // Lists every field except advertSelfAdPkgs. String fields are quoted, and a null
            // string prints as 'null'.
            return "DetailBean{" +
                    "advertId='" + advertId + '\'' +
                    ", advertIdName='" + advertIdName + '\'' +
                    ", advertNumber=" + advertNumber +
                    ", advertSeatCode='" + advertSeatCode + '\'' +
                    ", advertSeatName='" + advertSeatName + '\'' +
                    ", advertSource=" + advertSource +
                    ", advertType=" + advertType +
                    ", appId='" + appId + '\'' +
                    ", coId=" + coId +
                    ", ncoId='" + ncoId + '\'' +
                    ", id=" + id +
                    ", displayCount=" + displayCount +
                    ", displayMethod=" + displayMethod +
                    ", timeInterval=" + timeInterval +
                    ", sourceType=" + sourceType +
                    ", updateTime='" + updateTime + '\'' +
                    ", updateAdPlaceTime='" + updateAdPlaceTime + '\'' +
                    ", isPrepare=" + isPrepare +
                    ", timeOut=" + timeOut +
                    ", positionType=" + positionType +
                    ", hasDisplayCount=" + hasDisplayCount +
                    ", lastDisplayTime=" + lastDisplayTime +
                    ", volumeOn=" + volumeOn +
                    ", requestLimitNum=" + requestLimitNum +
                    '}';
        }
    }

}
