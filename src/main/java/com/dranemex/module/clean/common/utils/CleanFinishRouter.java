/*
 * Routes the end of a cleaning flow: it opens CleanSameFinishActivity with the content, source and
 * size as extras, and records state in CleanPrefs. dealDumpPageAction starts that page and then
 * sets flags for garbage-clean and short-video content. dealPageData instead starts a finish-page
 * ad fetch and hands the result to CleanActionRouter.recordCleanFinish, where the per-feature
 * timestamps and daily totals are written.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.seldeno.adlibrary.finishpage.ad.AdLibraryAdUtils;
import com.dranemex.module.clean.activity.CleanSameFinishActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

/**
 * @Description 清理完成后统一跳转
 */
public class CleanFinishRouter {

    /**
     * 跳转至清理完成
     */
    public static void jumpSameFinishActivity(Context context, String content, String comeFrom, long
            garbageSize) {
        Logger.exi("MainAd", "CleanFinishRouter jump SameFinishActivity ");
        Intent intent = new Intent(context, CleanSameFinishActivity.class);
        intent.putExtra("clean_comefrom", comeFrom);
        intent.putExtra("clean_content", content);
        intent.putExtra("garbageSize", garbageSize);
        context.startActivity(intent);
    }

    public static void dealDumpPageAction(Context context, String content, String comeFrom,
                                          long garbageSize) {
        CleanPrefs sharedPreferUtil = CleanPrefs.getInstance();
        // Every content value opens the finish page; only garbage-clean and short-video content
        // also change prefs here.
        jumpSameFinishActivity(context, content, comeFrom, garbageSize);
        if ("clean_content_garbageClean".equals(content)) {
            Logger.exi(Logger.acan, "CleanFinishRouter-dealDumpPageAction-75-", "开始扫描垃圾", comeFrom,
                    content);
            sharedPreferUtil.putLong("clean_garbage_last_time_to_finish", System.
                    currentTimeMillis());
            sharedPreferUtil.putBoolean("homeTitleGarbageClick", true);
            // The extra resume flag is set only when the garbage clean came from a function push.
            if ("clean_comefrom_function_push".equals(comeFrom)) {
                CleanPrefs.getInstance().putBoolean("home4GarbageScannerResumed", true);
            }
        } else if (TextUtils.equals("clean_content_short_video", content)) {
            sharedPreferUtil.putBoolean("clean_short_video_had_clicked", true);
        }

    }

    /**
     * 处理页面跳转 数据操作
     */
    public static void dealPageData(Context mContext, String mComeFrom, String mContent,
                                    long mGarbageSize) {
        Logger.exi("MainAd", "CleanFinishRouter dealPageData mComeFrom " + mComeFrom + " mContent"
                + " " + mContent);
        // The ad fetch is keyed by content alone; the source and size go only to
        // recordCleanFinish.
        AdLibraryAdUtils.getInstance().dealFinishPageAdFetch(mContext, mContent);
        CleanActionRouter.recordCleanFinish(mContent, mComeFrom, mGarbageSize);
    }
}
