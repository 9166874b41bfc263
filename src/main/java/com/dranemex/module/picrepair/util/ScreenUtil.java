/*
 * Converts whole dp to pixels with Math.round. For example, 5 dp at density 2.75 is 13.75, which
 * rounds to 14.
 */
package com.dranemex.module.picrepair.util;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
