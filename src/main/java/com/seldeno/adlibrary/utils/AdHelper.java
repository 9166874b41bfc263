/*
 * The single path every ad wrapper here leads to: one plain navigation to the insert ad page.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/**
 * Shows the ad of a code at once: the insert ad page takes it. The type the callers name (3, a
 * page's close ad) and a place are not passed on: the page shows what the code's config holds.
 */
public class AdHelper {

    public void showAd(Context context, int type, String adCode) {
        // A new AdCountDownHelper is made for each call, and no count-down is started, so no timer
        // state is involved.
        new AdCountDownHelper().showInsertAd(context, adCode, null);
    }
}
