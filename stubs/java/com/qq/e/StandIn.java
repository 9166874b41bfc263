// Stand-in for the GDT (Tencent ads, com.qq.e) SDK: not part of the SDK. The stand-in's own switch
// (a test's call makes every request answer with the SDK's no-ad error 5004) and its helpers:
// callbacks come on the main thread as the SDK gives them; a filled ad is a solid view with a title.
package com.qq.e;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {
    private static volatile boolean noAd;
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MSG = "没有匹配的广告";
    public static final String TITLE = "GDT placeholder ad";

    private StandIn() {
    }

    /** A test's own call: every request answers with the no-ad error (5004) while set. */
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
        v.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(200);
        v.setText(title);
        return v;
    }
}
