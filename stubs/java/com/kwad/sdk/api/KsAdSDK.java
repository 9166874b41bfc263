// Stand-in for the Kuaishou SDK's KsAdSDK: init keeps the config, the load manager fills requests.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static boolean programmaticRecommend = true;
    private static final KsLoadManager loadManager = new StandInLoadManager();

    /**
     * This stub only keeps the config and always returns true; the SDK's init sets itself up.
     */
    public static boolean init(Context context, SdkConfig c) {
        config = c;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean on) {
        personalRecommend = on;
    }

    public static void setProgrammaticRecommend(boolean on) {
        programmaticRecommend = on;
    }
}
