/*
 * Holds string names for user behavior events: home, VIP popup show, close and click, payment
 * success and failure, and taps on three photo or PDF features.
 */
package com.seldeno.adlibrary.finishpage.ad;

public class BehaviorType {
    //首页
    public static final String BEHAVIORTPYE_HOME = "BEHAVIORTPYE_HOME";
    //VIP弹窗展示
    public static final String BEHAVIORTPYE_VIPMENUSELLPUPSHOW = "VipMenusellpupShow";
    //VIP弹窗关闭
    public static final String BEHAVIORTPYE_VIPMENUSELLPUP_CLOSE = "VipMenusellpup_close";
    //VIP弹窗点击
    public static final String BEHAVIORTPYE_VIPMENUSELLPUPCLICK = "VipMenusellpupClick";
    //VIP支付成功
    public static final String BEHAVIORTPYE_VIPPAYSUCCESS = "VipPaySuccess";
    //VIP支付失败
    public static final String BEHAVIORTPYE_VIPPAYFAIL = "VipPayFail";
    //点击了扫描PDF
    public static final String SCANPDF = "scanPDF";
    //点击恢复照片
    public static final String RESTOREPHOTO = "restorePhoto";
    //点击删除照片
    public static final String DELETEPHOTO = "deletePhoto";
}
