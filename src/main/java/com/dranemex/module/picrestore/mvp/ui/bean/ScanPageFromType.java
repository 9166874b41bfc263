/*
 * Source-only int constants, 1 to 3, recording which scan page a file list was opened from.
 */
package com.dranemex.module.picrestore.mvp.ui.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScanPageFromType {
    int SCAN_FILE_FROM_WX = 1;//来自扫描微信页面
    int SCAN_FILE_FROM_CACHE_PIC = 2;//来自扫描手机页面
    int SCAN_FILE_FROM_BLOB = 3;//来自扫描手机页面
}
