// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeExpressADView: a solid placeholder view with a
// title; render() gives render success, then exposure. Its bound data is null while a test has
// switched AdStandIn.GDT.setNoBoundData on.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import standin.AdStandIn;


public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        this.data = AdStandIn.GDT.noBoundData() ? null : new AdData();
        addView(AdStandIn.GDT.view(context, AdStandIn.GDT.title));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return data;
    }

    public void render() {
        AdStandIn.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
    }

    /** The bound data of an express ad (com.qq.e.comm.pi.AdData in the SDK). */
    public static class AdData {
        public String getTitle() {
            return AdStandIn.GDT.title;
        }

        public String getDesc() {
            return "";
        }
    }
}
