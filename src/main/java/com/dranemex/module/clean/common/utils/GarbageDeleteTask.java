/*
 * Runnable that carries out a full garbage clean and records it: it stamps the clean time, sends
 * analytics events chosen by autoScan and by first-run flags, asks the GarbageScanController to
 * clean everything, then updates the clean totals in CleanPrefs. The size it records is the
 * cleanedSize given to the constructor, not a value measured after cleanAll.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;

import com.dranemex.module.clean.scan.GarbageScanController;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.open.umeng.push.UMengAgent;

/**
 * 功能描述：清理垃圾并记录清理统计的任务类
 */
public class GarbageDeleteTask implements Runnable {
    private final Context context;
    private final boolean autoScan;
    private final GarbageScanController callback;
    private final long cleanedSize;

    public GarbageDeleteTask(Context context, boolean autoScan, GarbageScanController callback, long cleanedSize) {
        this.context = context;
        this.autoScan = autoScan;
        this.callback = callback;
        this.cleanedSize = cleanedSize;
    }

    @Override
    public void run() {
        // Stamped before cleanAll runs, so the time marks when the clean began.
        CleanPrefs.getInstance().putLong("clean_last_cleaning_garbage", System.currentTimeMillis());
        if (autoScan) {
            UMengAgent.onEvent(context, "clean_ljclean_autoscan_clean");
            UMengAgent.onEvent(context, "clean_autoscan_autoclean_time");
        } else {
            UMengAgent.onEvent(context, "clean_clickscan_autoclean_time");
        }
        // The flag defaults to true, so this event fires once, on the first clean recorded in
        // these prefs, and the flag then stays false.
        if (CleanPrefs.getInstance().getBoolean("clean_thefirst_clean", true)) {
            CleanPrefs.getInstance().putBoolean("clean_thefirst_clean", false);
            UMengAgent.onEvent(context, "clean_thefirst_clean");
        }
        GarbageScanController garbageScanController = callback;
        // With a null controller nothing is deleted, but the event and the size totals below are
        // still recorded.
        if (garbageScanController != null) {
            garbageScanController.cleanAll(false);
        }

        UMengAgent.onEvent(context, "c_clean");

        // Accumulates across cleans, e.g. 200 MB stored plus a cleanedSize of 50 MB stores 250 MB.
        long total = CleanPrefs.getInstance().getLong("clean_today_total_clean_garbage", 0L);
        CleanPrefs.getInstance().putLong("clean_today_total_clean_garbage", total + cleanedSize);
        // Overwritten on each clean, so it always holds only the latest clean's size.
        CleanPrefs.getInstance().putLong("clean_this_total_clean_garbage", cleanedSize);
        CleanPrefs.getInstance().putInt("clean_last_click_clean_garbage", DateUtil.getTimeByDay());

        // Same once-only pattern as above: the event fires only while the flag still has its
        // default of true.
        if (CleanPrefs.getInstance().getBoolean("clean_first_click_clean_buttom", true)) {
            Logger.exi("umeng", "新用户首页立即清理点击次数");
            CleanPrefs.getInstance().putBoolean("clean_first_click_clean_buttom", false);
            // Takes its context from CommonApplication.getInstance() rather than the context field, unlike
            // the other events.
            UMengAgent.onEvent(CommonApplication.getInstance(), "newuser_syljclean_click");
        }
    }
}
