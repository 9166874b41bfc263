// The ad SDK stand-ins' own part, in no SDK: the GDT (com.qq.e), Pangle (com.bytedance.sdk.openadsdk)
// and Kuaishou (com.kwad.sdk.api) stand-ins share it. Each SDK has its switch (a test's call makes
// every request answer with that SDK's no-ad error; setEmptyFill, list requests an empty list;
// setNoBoundData, GDT express views without bound data);
// callbacks come on the main thread as the SDKs give them; a filled ad is a solid view with a
// title, in a colour of its SDK.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public enum AdStandIn {
    GDT(5004, "没有匹配的广告", "GDT placeholder ad", Color.rgb(0x2E, 0x7D, 0x32)),
    PANGLE(20001, "没有广告", "Pangle placeholder ad", Color.rgb(0x15, 0x65, 0xC0)),
    KUAISHOU(40003, "没有广告返回", null, 0);

    /** The SDK's no-ad error. */
    public final int noAdCode;
    public final String noAdMessage;
    /** The title of a filled ad. */
    public final String title;
    private final int colour;
    private volatile boolean noAd;
    private volatile boolean emptyFill;
    private volatile boolean noBoundData;

    AdStandIn(int noAdCode, String noAdMessage, String title, int colour) {
        this.noAdCode = noAdCode;
        this.noAdMessage = noAdMessage;
        this.title = title;
        this.colour = colour;
    }

    /** A test's own call: every request to this SDK answers with its no-ad error while set. */
    public void setNoAd(boolean on) {
        noAd = on;
    }

    public boolean noAd() {
        return noAd;
    }

    /** A test's own call: every list request to this SDK loads an empty list while set. */
    public void setEmptyFill(boolean on) {
        emptyFill = on;
    }

    public boolean emptyFill() {
        return emptyFill;
    }

    /** A test's own call: every filled express view of this SDK has no bound data while set. */
    public void setNoBoundData(boolean on) {
        noBoundData = on;
    }

    public boolean noBoundData() {
        return noBoundData;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public TextView view(Context context, String title) {
        TextView v = new TextView(context);
        v.setBackgroundColor(colour);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(200);
        v.setText(title);
        return v;
    }
}
