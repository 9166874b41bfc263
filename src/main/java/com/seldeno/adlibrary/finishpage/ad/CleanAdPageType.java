/*
 * Lists int keys for cleaning, scanning and security feature pages; SOURCE retention leaves the
 * annotation out of class files, but the constants stay usable.
 */
package com.seldeno.adlibrary.finishpage.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CleanAdPageType {
    //垃圾清理
    int CLEAN_SPEED_KEY = 10001;
    //微信清理
    int CLEAN_WX_KEY = 10002;
    //扫描
    int CLEAN_SCANING_KEY = 10003;
    //通知
    int CLEAN_NOTIFY_KEY = 10004;
    //qq清理
    int CLEAN_QQ_KEY = 10006;
    //图片清理
    int CLEAN_PIC_KEY = 10008;
    //卸载或无用apk
    int CLEAN_UNINSTALL_FILE_KEY = 10011;
    //短视频
    int CLEAN_SHORT_VIDEO_KEY = 10012;
    //网络谣言
    int CLEAN_RUMOUR_KEY = 10013;
    //安全检查
    int CLEAN_AQ_CHECK = 10014;
    //杀毒
    int CLEAN_ANTIVIRUS_KEY = 10015;
    //一键优化
    int CLEAN_OPTIMIZE_KEY = 10016;
    //尘埃粒子
    int CLEAN_OPTIMIZE_DUST_KEY = 10017;
}
