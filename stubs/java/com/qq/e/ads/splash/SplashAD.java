// Stand-in for the GDT SDK's com.qq.e.ads.splash.SplashAD: a placeholder splash (a solid view with a
// title). Loaded, then shown in the container: present, exposure, the tick, dismissed. With
// AdStandIn.GDT.setNoAd on, onNoAD(5004) instead.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import standin.AdStandIn;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    /**
     * The position id and fetch delay are ignored here; the real SDK requests the splash ad for
     * that position over the network.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }

    public void preLoad() {
        load(null);
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        load(container);
    }

    private void load(ViewGroup container) {
        AdStandIn.post(() -> {
            if (AdStandIn.GDT.noAd()) {
                listener.onNoAD(new AdError(AdStandIn.GDT.noAdCode, AdStandIn.GDT.noAdMessage));
                return;
            }
            if (!loaded) {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
            if (container == null) {
                return;
            }
            container.removeAllViews();
            container.addView(AdStandIn.GDT.view(container.getContext(), AdStandIn.GDT.title));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            // All callbacks arrive at once with a single tick of 0, so the placeholder is
            // dismissed at once, unlike a real countdown.
            listener.onADDismissed();
        });
    }
}
