/*
 * Stateless singleton that records, per ad code, when the user last closed that insert ad.
 */
package com.seldeno.adlibrary.utils;

import android.app.Activity;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * Handles an insert ad closed by the user: keeps when the ad of that code was last dismissed.
 */
public final class AdDismissHelper {
    private static final AdDismissHelper INSTANCE = new AdDismissHelper();

    private AdDismissHelper() {
    }

    public static AdDismissHelper getInstance() {
        return INSTANCE;
    }

    public void onAdDismissed(Activity activity, String adCode, GeneralSwitchService switchService) {
        // The key is the ad code appended to a fixed prefix: code "ad_home" gives
        // key_insert_ad_dismiss_time_ad_home. The value is epoch milliseconds and is overwritten
        // on each dismiss.
        PrefsUtil.getInstance().putLong("key_insert_ad_dismiss_time_" + adCode, System.currentTimeMillis());
    }
}
