// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The orientation of the screen (Configuration.ORIENTATION_*). */
    public static int getOrientation() {
        return android.content.res.Resources.getSystem().getConfiguration().orientation;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
