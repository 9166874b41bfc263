/*
 * Report record for a feature or page interaction and any purchase that follows it: the trigger
 * behavior and its reason, page style, scene, function and code, product details, order and
 * payment info, the user's VIP level, failure reason, duration and click state. It is a plain
 * holder built on HttpCommentBean, with no logic beyond getters and setters. Callers fill only the
 * fields that fit the event, and the rest stay null.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;

import java.io.Serializable;

public class FunctionReportInfo extends HttpCommentBean implements Serializable {
    private String behavior; //触发行为
    private String pageStyle; //页面样式
    private String pageScene;  //页面场景
    private String pageFunction;  //页面功能
    private String productId;  //商品ID
    private String productName;  //商品名称
    /**
     * The only boxed numeric field, so a report can leave the product type null rather than
     * sending 0.
     */
    private Integer productType;  //商品类型
    private String behaviorMsg;  //触发原因
    private String orderNo;  //订单号
    private String payType;  //支付方式
    private String payStatus;  //支付状态
    private String userVip; //用户当前vip
    private String failReason;// 失败原因
    /**
     * Duration is kept as a string, so any unit or format is decided by whoever sets it.
     */
    private String duration;
    private String pageCode;
    private String clickState;//点击状态

    public String getBehavior() {
        return behavior;
    }

    public String getBehaviorMsg() {
        return behaviorMsg;
    }

    public String getClickState() {
        return clickState;
    }

    public String getDuration() {
        return duration;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageFunction() {
        return pageFunction;
    }

    public String getPageScene() {
        return pageScene;
    }

    public String getPageStyle() {
        return pageStyle;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setBehaviorMsg(String behaviorMsg) {
        this.behaviorMsg = behaviorMsg;
    }

    public void setClickState(String clickState) {
        this.clickState = clickState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageFunction(String pageFunction) {
        this.pageFunction = pageFunction;
    }

    public void setPageScene(String pageScene) {
        this.pageScene = pageScene;
    }

    public void setPageStyle(String pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }
}
