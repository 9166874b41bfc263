/*
 * Payment request payload that extends HttpCommentBean's device and app fields with product, pay
 * type, coupon, display, agreement and extra-info fields. Every field is private and filled
 * through setters; productType is the only one that starts non-null.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class PayCommentBean extends HttpCommentBean implements Serializable {
    /** 支付价格商品id */
    private String productId;
    private String appType;
    /** 支付类型 */
    private String payType;
    /** 商品类型 */
    private String productType = "1";
    /** 优惠券Id */
    private String couponId;
    /**
     * isHwPayReady is an int and defaults to 0 when it is not set.
     */
    private int isHwPayReady;
    private String showMode;
    /**
     * userCouponCanUse and userCouponId are separate from couponId, and each keeps its own value.
     */
    private String userCouponCanUse;
    private String userCouponId;
    private String videoLinkUrl;

    public String getAppType() {
        return appType;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * isAgreement, expandInfo and functionName are declared among the getters, but they are plain
     * private fields like the rest and start as null.
     */
    private String isAgreement;
    
    public String getExpandInfo() {
        return expandInfo;
    }
    
    private String expandInfo;
    
    private String functionName;
    public String getFunctionName() {
        return functionName;
    }

    public String getIsAgreement() {
        return isAgreement;
    }

    public int getIsHwPayReady() {
        return isHwPayReady;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getShowMode() {
        return showMode;
    }

    public String getUserCouponCanUse() {
        return userCouponCanUse;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    
    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setExpandInfo(String expandInfo) {
        this.expandInfo = expandInfo;
    }
    
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setIsAgreement(String isAgreement) {
        this.isAgreement = isAgreement;
    }

    /**
     * Stores the int as given; nothing here limits it to particular values.
     */
    public void setIsHwPayReady(int isHwPayReady) {
        this.isHwPayReady = isHwPayReady;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setShowMode(String showMode) {
        this.showMode = showMode;
    }

    public void setUserCouponCanUse(String userCouponCanUse) {
        this.userCouponCanUse = userCouponCanUse;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }
}
