/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
 */
package com.dranemex.imagepicker.utils;

import android.content.Context;

/** dp to px. */
public class SizeUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
