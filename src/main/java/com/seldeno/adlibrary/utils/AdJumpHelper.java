/*
 * Pass-through to AdHelper.showAd, made fresh on each call.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/** Jumps straight to the ad of a code (a VIP page's close ad): as AdHelper.showAd. */
public class AdJumpHelper {

    public void jumpToAd(Context context, int type, String adCode) {
        new AdHelper().showAd(context, type, adCode);
    }
}
