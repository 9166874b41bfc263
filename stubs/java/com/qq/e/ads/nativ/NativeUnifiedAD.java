// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeUnifiedAD: loadData fills the request with
// placeholder ads, or answers no-ad (5004) when a test has switched StandIn.setNoAd on.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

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
        StandIn.post(() -> {
            if (StandIn.noAd()) {
                listener.onNoAD(new AdError(StandIn.NO_AD_CODE, StandIn.NO_AD_MSG));
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                list.add(new NativeUnifiedADData(StandIn.TITLE));
            }
            listener.onADLoaded(list);
        });
    }
}
