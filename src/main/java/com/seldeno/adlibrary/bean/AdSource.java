/*
 * Integer codes for ad sources. The codes are not contiguous, and source retention makes the
 * annotation a compile-time marker only.
 */
package com.seldeno.adlibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对应的广告预加载或者缓存的广告源
 */

@Retention(RetentionPolicy.SOURCE)
public @interface AdSource {

    int AD_SELF = 1;
    int AD_BAIDU = 4;
    //聚合广告
    int AD_GROMORE = 5;
    int AD_TOUTIAO = 10;
    int AD_360 = 12;

    //广点通
    int AD_GDT = 15;
    int AD_KS = 20;
}
