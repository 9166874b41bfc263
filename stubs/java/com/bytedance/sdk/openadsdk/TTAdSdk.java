// Stand-in for the Pangle SDK's TTAdSdk: init keeps the config, start reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The context is ignored and only the config is kept, whereas the real init sets the SDK up
     * with the context.
     */
    public static void init(Context context, TTAdConfig c) {
        config = c;
    }

    public static void start(Callback callback) {
        started = config != null;
        if (callback != null) {
            if (started) {
                callback.success();
            } else {
                callback.fail(4000, "init first");
            }
        }
    }

    public static void updateAdConfig(TTAdConfig c) {
        if (config == null) {
            config = c;
        }
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
