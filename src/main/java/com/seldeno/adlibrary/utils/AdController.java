/*
 * Pass-through to AdHelper. A new AdHelper is made per call, so nothing is kept between calls.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/** Shows a VIP page's close ad in place, for the sources that skip the video page: as AdHelper.showAd. */
public class AdController {

    public void showAd(Context context, int type, String adCode) {
        new AdHelper().showAd(context, type, adCode);
    }
}
