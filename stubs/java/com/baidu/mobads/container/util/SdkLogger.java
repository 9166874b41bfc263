// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import android.util.Log;

public final class SdkLogger {
    private static final SdkLogger INSTANCE = new SdkLogger();

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void d(Object msg) {
        Log.d("mobads", String.valueOf(msg));
    }

    public void d(String msg, Throwable error) {
        Log.d("mobads", msg, error);
    }

    public void w(Object msg) {
        Log.w("mobads", String.valueOf(msg));
    }

    public void w(String msg, Throwable error) {
        Log.w("mobads", msg, error);
    }

    public void e(Object msg) {
        Log.e("mobads", String.valueOf(msg));
    }

    public void e(String msg, Throwable error) {
        Log.e("mobads", msg, error);
    }
}
