/*
 * Pass-through to AdHelper.showAd, made fresh on each call.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/** Shows the ad of a code straight away, without the reward video page: as AdHelper.showAd. */
public class VideoAdHelper {

    public void showVideoAd(Context context, int type, String adCode) {
        new AdHelper().showAd(context, type, adCode);
    }
}
