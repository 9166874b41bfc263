// Stand-in for the Pangle (com.bytedance.sdk.openadsdk) SDK: not part of the SDK. The stand-in's own
// switch (a test's call makes every request answer with the SDK's no-ad error 20001) and helpers:
// callbacks come on the main thread; a filled ad is a solid view with a title.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {
    private static volatile boolean noAd;
    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MSG = "没有广告";
    public static final String TITLE = "Pangle placeholder ad";

    private StandIn() {
    }

    /** A test's own call: every request answers with the no-ad error (20001) while set. */
    public static void setNoAd(boolean on) {
        noAd = on;
    }

    public static boolean noAd() {
        return noAd;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static TextView view(Context context, String title) {
        TextView v = new TextView(context);
        v.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(200);
        v.setText(title);
        return v;
    }
}
