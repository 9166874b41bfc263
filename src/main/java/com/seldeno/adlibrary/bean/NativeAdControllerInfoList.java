/*
 * Carries a list of ad placement configs as a response object. Each DetailBean is a Serializable
 * set of fields with getters and setters. It validates nothing, and its defaults cover only
 * advertNumber, timeOut and requestLimitNum. Its fields match AdControllerInfo.DetailBean, but it
 * is a separate type. Unlike AdControllerInfo, this class has no fromPlace or expand fields.
 */
package com.seldeno.adlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 该类只是广告位控制类
 */

public class NativeAdControllerInfoList extends BaseResponseData {

  /**
   * Null until setData is called. An empty list and null are different states to callers.
   */
  private List<DetailBean> data;

  public List<DetailBean> getData() {
    return data;
  }

  /**
   * Keeps the reference that is passed in, so later changes to that list are seen through getData.
   */
  public void setData(List<DetailBean> data) {
    this.data = data;
  }

  /**
   * Implements Serializable and declares no serialVersionUID, so any field change alters the
   * computed one.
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
     * Defaults to 5 * 1000, which is 5000, until a setter replaces it.
     */
    private int timeOut = 5 * 1000;
    private int positionType;
    /**
     * Stored apart from displayCount. No code here updates or compares the two.
     */
    private int hasDisplayCount;
    private long lastDisplayTime;
    /**
     * An int, even though the getter is named isVolumeOn.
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
     * Returns the raw int, so callers interpret the value themselves.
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
     * Writes the isPrepare field, even though the setter name drops the "is" prefix.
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

    /**
     * Any value, including 0 or a negative number, replaces the 5000 default.
     */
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
      // Lists every field except advertSelfAdPkgs, and prints a null string as 'null'.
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
