/*
 * Rounds dp times density by adding 0.5 and then truncating. For example, 5 dp at density 2.75 is
 * 13.75, plus 0.5 gives 14.25, so the result is 14.
 */
package com.dranemex.module.picrepair.util;

import android.content.Context;

public final class DensityUtils2 {
    private DensityUtils2() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
