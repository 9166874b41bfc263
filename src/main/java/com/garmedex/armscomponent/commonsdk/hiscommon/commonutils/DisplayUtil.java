/*
 * Multiplies dp by the display density. dip2px rounds to nearest by adding 0.5 before truncating,
 * so 10.5 dp at density 1.5 gives 15.75 and then 16. Screen sizes are the display metrics' current
 * pixel width and height.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;

/** dp to px and the screen's size. */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dip2pxf(context, dp) + 0.5f);
    }

    public static float dip2pxf(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
