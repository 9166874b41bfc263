/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up: keeps whether pre-init and full init (after consent) ran. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static volatile boolean preInitDone;
    private static volatile boolean initDone;

    /** The stand-in writes no log. */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channelId) {
        preInitDone = true;
    }

    /**
     * Key, channel, device type and push secret are ignored here; only the flag is set, and
     * nothing is reported anywhere.
     */
    public static void init(Context context, String key, String channelId, int deviceType, String pushSecret) {
        initDone = true;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean isInit() {
        return initDone;
    }
}
