// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeExpressAD: loadAD fills the request with
// placeholder views, or answers no-ad (5004) when a test has switched AdStandIn.GDT.setNoAd on
// (an empty list with setEmptyFill).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import standin.AdStandIn;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    /**
     * size and posId are ignored here, so every position loads the same placeholder views. The GDT
     * SDK requests ads for the given position at the given size.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        AdStandIn.post(() -> {
            if (AdStandIn.GDT.noAd()) {
                listener.onNoAD(new AdError(AdStandIn.GDT.noAdCode, AdStandIn.GDT.noAdMessage));
                return;
            }
            List<NativeExpressADView> list = new ArrayList<>();
            for (int i = 0; i < (AdStandIn.GDT.emptyFill() ? 0 : Math.max(1, count)); i++) {
                list.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(list);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
