// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {
    private static final DeviceUtils INSTANCE = new DeviceUtils();

    public static DeviceUtils getInstance(Context context) {
        return INSTANCE;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
