/*
 * Static helpers that post ad-load notices on the EventBus and read screen and app facts from the
 * application context.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.seldeno.adlibrary.bean.AdSlotInfo;

import org.simple.eventbus.EventBus;

/**
 * Notices of ad loads ("ad_success_notice" / "ad_fail_notice") on the event bus, tagged with the
 * notice name, and the screen and app facts the loaders ask for.
 */
public final class AdNoticeUtils {
    private AdNoticeUtils() {
    }

    public static void sendNotice(String notice, AdSlotInfo slotInfo) {
        // post(event, tag): only subscribers registered for the notice string as their tag receive
        // slotInfo.
        EventBus.getDefault().post(slotInfo, notice);
    }

    public static int getScreenWidth() {
        // Raw pixels from the app context's current display metrics, not dp.
        return CommonApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getAppName() {
        Context context = CommonApplication.getAppContext();
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence; String.valueOf turns it into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
