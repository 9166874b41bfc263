/*
 * Divides pixels by the display density without rounding: 30 px at density 3 gives 10 dp.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;

/** px to dp. */
public class DensityUtils {

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
