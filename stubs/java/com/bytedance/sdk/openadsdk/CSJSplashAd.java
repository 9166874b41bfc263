// Stand-in for the Pangle SDK's CSJSplashAd: showSplashView puts the placeholder splash (a solid
// view with a title) into the container, then shows it to the end: show, close (count-down over).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import standin.AdStandIn;

public class CSJSplashAd {
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public void showSplashView(ViewGroup container) {
        View v = AdStandIn.PANGLE.view(container.getContext(), AdStandIn.PANGLE.title);
        container.addView(v);
        AdStandIn.post(() -> {
            manager.markShown();
            if (listener != null) {
                listener.onSplashAdShow(this);
                listener.onSplashAdClose(this, 2);
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
