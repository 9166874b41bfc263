/*
 * Five integer scan-mode codes, held as implicitly static constants of an annotation.
 */
package com.dranemex.module.picrestore.mvp.contract.intdef;

public @interface ScanModeType {
    int NORMAL_PATH = 1;
    int WECHAT_PATH = 2;
    int QQ_PATH = 3;
    int NORMAL_VIDEO_PATH = 4;
    int WX_VIDEO_PATH = 5;

}
