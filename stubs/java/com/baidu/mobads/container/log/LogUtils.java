// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.log;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(Throwable e) {
        Log.e("mobads", String.valueOf(e), e);
    }
}
