// Stand-in for the Kuaishou (com.kwad.sdk) SDK: not part of the SDK. The stand-in's own switch (a
// test's call makes every request answer with the SDK's no-ad error 40003) and helper: callbacks
// come on the main thread as the SDK gives them.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static volatile boolean noAd;
    public static final int NO_AD_CODE = 40003;
    public static final String NO_AD_MSG = "没有广告返回";

    private StandIn() {
    }

    /** A test's own call: every request answers with the no-ad error (40003) while set. */
    public static void setNoAd(boolean on) {
        noAd = on;
    }

    public static boolean noAd() {
        return noAd;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
