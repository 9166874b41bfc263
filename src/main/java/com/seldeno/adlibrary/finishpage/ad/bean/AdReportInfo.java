/*
 * Mutable carrier for one ad report, built on HttpCommentBean: ad revenue value, creative text and
 * image, SDK version, placement and source, and result state or error. Callers fill it through
 * setters before handing it on, and toString gives a one-line summary for logs.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;

import java.io.Serializable;

public class AdReportInfo extends HttpCommentBean implements Serializable {
    private String adEcpm;
    private String adImgUrl;
    private int reportType;
    private String seatExpCode;
    private String adSdkVer;
    private String advertId;
    private String advertType;
    private int advertNum;
    /**
     * Starts at -1, so a report whose state was never set can be told apart from any state a
     * caller assigns.
     */
    private int state = -1;
    private String errorCode;
    private String title;
    private String desc;
    /**
     * The placement ID that the ad was requested for.
     */
    private String placeId;// 请求的广告位ID
    private int advertSource;// 广告来源
    private int vipUnsign;


    public String getAdEcpm() {
        return adEcpm;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    /**
     * The accessor pair uses the name AdReportType while the field is reportType, so code that
     * reads or writes by field name sees "reportType".
     */
    public int getAdReportType() {
        return reportType;
    }

    public String getAdSdkVer() {
        return adSdkVer;
    }

    public String getAdvertId() {
        return advertId;
    }

    public int getAdvertNum() {
        return advertNum;
    }

    public int getAdvertSource() {
        return advertSource;
    }

    public String getAdvertType() {
        return advertType;
    }

    public String getDesc() {
        return desc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getSeatExpCode() {
        return seatExpCode;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getVipUnsign() {
        return vipUnsign;
    }

    public void setAdEcpm(String adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setAdReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setAdSdkVer(String adSdkVer) {
        this.adSdkVer = adSdkVer;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setAdvertNum(int advertNum) {
        this.advertNum = advertNum;
    }

    /**
     * The value given here is stored as advertSource and returned by getAdvertSource.
     */
    public void setAdvertSource(int isThreeThird) {
        this.advertSource = isThreeThird;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setSeatExpCode(String seatExpCode) {
        this.seatExpCode = seatExpCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipUnsign(int vipUnsign) {
        this.vipUnsign = vipUnsign;
    }

    /**
     * The summary covers every field except adEcpm and vipUnsign, so those two never show up in
     * log lines built from it; placeId is printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "AdReportInfo{" +
                "reportType=" + reportType +
                ", seatExpCode='" + seatExpCode + '\'' +
                ", advertSource=" + advertSource +
                ", placeId=" + placeId +
                ", adSdkVer='" + adSdkVer + '\'' +
                ", advertType='" + advertType + '\'' +
                ", advertId='" + advertId + '\'' +
                ", advertNum=" + advertNum +
                ", state=" + state +
                ", errorCode='" + errorCode + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", adImgUrl='" + adImgUrl + '\'' +
                '}';
    }
}
