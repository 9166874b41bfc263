// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeUnifiedAD: loadData fills the request with
// placeholder ads, or answers no-ad (5004) when a test has switched AdStandIn.GDT.setNoAd on
// (an empty list with setEmptyFill).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import standin.AdStandIn;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        AdStandIn.post(() -> {
            if (AdStandIn.GDT.noAd()) {
                listener.onNoAD(new AdError(AdStandIn.GDT.noAdCode, AdStandIn.GDT.noAdMessage));
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < (AdStandIn.GDT.emptyFill() ? 0 : Math.max(1, count)); i++) {
                list.add(new NativeUnifiedADData(AdStandIn.GDT.title));
            }
            listener.onADLoaded(list);
        });
    }
}
