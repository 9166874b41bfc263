// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.nativecpu.common;

import android.content.Context;

/** Keeps the baiduid the feed answered with, for later requests. */
public final class BaiduIdBinder {
    private BaiduIdBinder() {
    }

    public static void bind(Context context, String baiduid) {
        if (context != null) {
            context.getSharedPreferences("mobads_cpu", Context.MODE_PRIVATE).edit().putString("baiduid", baiduid).apply();
        }
    }
}
