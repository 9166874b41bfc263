/*
 * Keeps the chosen clean type and a path in static fields for the whole process, and offers small
 * view helpers.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;

import com.dranemex.module.clean.R;

public class CleanUiUtils {

    /**
     * Static and unsynchronized, so every caller sees the last value set by setCleanType.
     */
    public static int cleanType;
    public static String path;

    public static int resolveDefaultIcon(String name, Context context) {
        // Ignores both arguments and returns the same drawable for any name.
        return R.drawable.clean_defalt_shortvideo_icon;
    }


    public static int getCleanType() {
        return cleanType;
    }

    public static void setCleanType(int cleanType) {
        CleanUiUtils.cleanType = cleanType;
    }


    public static void setPath(String path) {
        CleanUiUtils.path = path;
    }


    /** Shows the empty-state view when there is one. */
    public static void showEmpty(android.view.View emptyView) {
        if (emptyView != null) {
            emptyView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
