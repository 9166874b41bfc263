/*
 * Source-retained annotation whose fourteen String constants name VIP-related feature types.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the compiler drops the annotation, so it gives no runtime check. The
 * constants are implicitly public static final and stay usable as plain strings.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VipNormalFuncNameType {

    String CALCULATOR_FUNC = "calculator_func";
    String AD_VIP = "ad_vip";
    String STAR_FUNC = "star_func";
    String NORMAL_FUNC = "normal_func";
    String WIFI_FUNC = "wifi_func";
    String HEALTHY_FUNC = "healthy_func";

    String SCAN_OCR = "scan_ocr";//文档扫描+OCR文字识别
    String CHANGE_ICON = "change_icon";//桌面图标更换
    String SCAN_GRABAGE = "scan_grabage";//手机残留扫描
    String PIC_WALLER = "pic_waller";
    String PIC_HD_REPAIR = "pic_hd_repair";
    String PIC_RESTORE = "pic_restore";
    String LOCK_APP = "lock_app";//应用加锁
    String VIDEO_EDITOR = "video_editor";//视频编辑

}
