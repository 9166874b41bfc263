/*
 * Turns cleaning requests, identified by an action string and a source string, into concrete work.
 * That work is memory cleaning through a fresh GarbageScanner, a reset of the stored
 * background-scan result, a background WxCleanHelper junk-size recount, or a broadcast. After a
 * clean finishes, recordCleanFinish writes per-feature timestamps into CleanPrefs. For memory
 * cleans it also empties the memory bucket held by the CleanGarbageBackScanUtil singleton, so
 * later screens and scans see the clean as done. Unknown actions or contents fall through every
 * branch and do nothing.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Intent;

import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.wxclean.WxCleanHelper;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.TimeUtil;

import org.simple.eventbus.EventBus;

/**
 * @Description 清理动作实现
 */
public class CleanActionRouter {
    /**
     * Each memory-clean source passes its own tag to cleanMemoryGarbage; a startCleanMemory action
     * with any other mContent does nothing.
     */
    public static void routeCleanAction(String mLauncDeepActivity, String mContent, String mAction) {
        if ("startCleanMemory".equals(mAction)) {
            if ("clean_comefrom_notify".equals(mContent)) {
                GarbageScanner mMemoryCleaner = new GarbageScanner(CommonApplication.getAppContext());
                mMemoryCleaner.cleanMemoryGarbage("notify_memory_clean");
            } else if ("clean_comefrom_float".equals(mContent)) {
                GarbageScanner mMemoryCleaner = new GarbageScanner(CommonApplication.getAppContext());
                mMemoryCleaner.cleanMemoryGarbage("float_memory_clean");
            }
            //主页面传过来的需要去清理进程
            else if ("clean_comefrom_main".equals(mContent)) {
                GarbageScanner mMemoryCleaner = new GarbageScanner(CommonApplication.getAppContext());
                mMemoryCleaner.cleanMemoryGarbage("main_onekey_clean");

            }
        } else if ("scanAndClean".equals(mAction)) {
            Logger.exi(Logger.ZYTAG,
                    "CleaningGarbageActivity---doInBackGround --scanAndClean-- ");
            // The reset runs on a ThreadTaskUtil worker. The saved size becomes 0 and a refresh is
            // requested, so the back-scan result reads 0 until a new scan stores one. saveScanSize
            // itself posts to another worker and then fires the finish event.
            ThreadTaskUtil.executeNormalTask("-182-", new Runnable() {
                @Override
                public void run() {
                    CleanGarbageBackScanUtil.getInstance().saveScanSize(0);
                    CleanGarbageBackScanUtil.getInstance().setNeedRefresh(true);


                    CleanGarbageBackScanUtil.getInstance().getPlaceholderSize(-1);
                }
            });


            // Written on the calling thread right away, so the day stamp is stored even before the
            // worker's reset has run.
            CleanPrefs.getInstance().put("clean_last_click_clean_garbage", TimeUtil
                    .getTimeByDay());
        } else if ("notifyWxClean".equals(mAction)) {
            ThreadTaskUtil.executeNormalTask("-CleaningGarbageActivity-onFinish-261--", new Runnable() {
                @Override
                public void run() {

                    // The recount runs on a worker, off the caller's thread, with true passed
                    // straight through to calcWxJunkSize.
                    new WxCleanHelper().calcWxJunkSize(true);
                }
            });


        }
        else if ("notifyManagerClean".equals(mAction)) {
            // The broadcast carries only the key and action extras; whatever receiver is
            // registered for this action string does the data clearing.
            CommonApplication.getAppContext().sendBroadcast(new Intent().putExtra("key", "cleanNotifyService")
                    .putExtra("action", "clearData").setAction("android.intent.action" +
                    ".SHYZ_TOUTIAO"));
        }
    }


    /**
     * 记录各功能的清理完成时间，以及通知栏和悬浮窗当天清理的垃圾大小
     */
    public static void recordCleanFinish(String mContent, String mComeFrom, long mGarbageSize) {
        // Only notify and float sources add to the daily total: a stored 12000 plus mGarbageSize
        // 5000 becomes 17000. Main-source cleans add nothing, and this method does not reset the
        // sum.
        if (!ListUtil.isEmpty(mComeFrom)) {
            switch (mComeFrom) {

                case "clean_comefrom_notify":
                case "clean_comefrom_float":
                    CleanPrefs.getInstance().putLong("clean_today_total_clean_garbage", CleanPrefs.getInstance().getLong("clean_today_total_clean_garbage", 0)+mGarbageSize);
                    break;
                case "clean_comefrom_main":
                    break;
            }
        }

        if (!ListUtil.isEmpty(mContent)) {

            switch (mContent) {
                case "clean_content_garbageClean":
                    // Both keys get the same current time; the update_service_notification event
                    // then lets subscribers refresh with the new garbage-clean time.
                    CleanPrefs.getInstance().putLong("clean_last_cleaning_garbage", System.currentTimeMillis());
                    CleanPrefs.getInstance().putLong("clean_cleaned_in_half_minutes", System.currentTimeMillis());
                    EventBus.getDefault().post(new CleanEventBusEntity
                            ("update_service_notification"));
                    break;
                case "clean_content_memoryClean":
                case "clean_content_processclean":
                    // Memory and process cleans share this branch. The time is stamped,
                    // PackageUtils memory state and scan are reset, and the memory bucket in the
                    // scan singleton is emptied, which kills any checked processes still listed
                    // there.
                    CleanPrefs.getInstance().putLong("clean_memory_clean_last", System.currentTimeMillis());
                    PackageUtils.updateMemoryCleanState();
                    PackageUtils.resetMemoryScan();
                    CleanGarbageBackScanUtil.getInstance().clearByType("type_memory");
                    break;
                case "clean_content_wxClean":
                case "clean_content_wxFinish":
                    CleanPrefs.getInstance().putLong("clean_last_click_clean_wx_time", System.currentTimeMillis());
                    break;
                case "clean_content_pic_cache":
                    CleanPrefs.getInstance().putLong("clean_last_click_clean_gallery_time", System.currentTimeMillis());
                    break;
                case "clean_content_qqClean":
                    CleanPrefs.getInstance().putLong("clean_last_click_clean_tencent_qq_time", System.currentTimeMillis());
                    break;
                case "clean_content_uninstall_file":
                    CleanPrefs.getInstance().putLong("clean_last_click_clean_uninstall_time", System.currentTimeMillis());
                    break;
                case "clean_content_optimize":
                    // Unlike the other cases, this one stores its time through saveCurrentTime
                    // rather than putLong with milliseconds.
                    CleanPrefs.getInstance().saveCurrentTime("optimizeClickTime");
                    break;
                default:
                    break;
            }
        }

    }


}
