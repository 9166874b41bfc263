/*
 * Integer codes for ad display forms. The annotation has no @Retention, so Java keeps it at class
 * level by default.
 */
package com.seldeno.adlibrary.bean;

public @interface AdShowType {

    int AD_SHOW_TYPE_BANNER = 0;
    int AD_SHOW_TYPE_SPLASH = 1;
    int AD_SHOW_TYPE_INSERT = 2;
    int AD_SHOW_TYPE_NATIVE = 3;
    int AD_SHOW_TYPE_CAROUSEL = 4;
    int AD_SHOW_TYPE_VIDEO = 5;
    int AD_SHOW_TYPE_NATIVE_EXPRESS = 6;
    //原生广告
    int AD_SHOW_TYPE_NATIVE_CPC = 7;
    /**
     * No code 8 is defined; the values go from 7 to 9.
     */
    int AD_SHOW_TYPE_REWARD_VIDEO = 9;
    int AD_SHOW_TYPE_NATIVE_DRAW = 10;
    int AD_SHOW_TYPE_NATIVE_FULL_VIDEO = 11;
    /**
     * 激励视频广告和信息流插屏联合
     */
    int AD_SHOW_TYPE_NATIVE_EXPRESS_INSERT_VIDEO = 12;
    /**
     * Codes 13 and 14 are not defined; the values go from 12 to 15.
     */
    int AD_SHOW_TYPE_NEW_INSERT_TEMPLATE_AD_TYPE = 15;
}
