/*
 * Pass-through to AdHelper.showAd, made fresh on each call.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/** Shows the ad of a code straight away, for the VIP pop-up sources: as AdHelper.showAd. */
public class FullScreenAdHelper {

    public void showAd(Context context, int type, String adCode) {
        new AdHelper().showAd(context, type, adCode);
    }
}
