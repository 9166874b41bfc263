/*
 * Names the scan stage passed to HomeScanCallback.onFinished; CleanCacheManager uses WECHAT, VIDEO
 * and TENCENT.
 */
package com.dranemex.module.clean.common.utils;

public enum HomeScanType {
    WECHAT,
    VIDEO,
    DEEPLY,
    TENCENT,
    SDCLEAN;
}
