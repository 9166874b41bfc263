/*
 * Static helpers that read the current display metrics from the context's resources and convert
 * pixels to dp.
 */
package com.seldeno.adlibrary;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in px and dp, for the sizes the ad requests ask for.
 */
final class ScreenMetrics {
    private ScreenMetrics() {
    }

    static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static float getScreenWidthDp(Context context) {
        // Width in px divided by density. For example, 1080 px at density 3.0 gives 360 dp.
        return px2dp(context, getScreenWidthPx(context));
    }

    static float px2dp(Context context, int px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Integer px divided by a float density gives a float, with no rounding.
        return px / dm.density;
    }
}
