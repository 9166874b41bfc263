// Stand-in for the Pangle SDK's TTNativeExpressAd: a solid placeholder view with a title; render()
// gives render success, then show; a click on the view is reported.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import standin.AdStandIn;

public class TTNativeExpressAd {
    private final View view;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        view = AdStandIn.PANGLE.view(context, AdStandIn.PANGLE.title);
        manager = new MediationBaseManager(codeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 2);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    /**
     * Always ends in render success and show, never onRenderFail, and only if a listener is
     * already set, unlike the SDK, whose render can fail.
     */
    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                manager.markShown();
                listener.onAdShow(view, 2);
            }
        });
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    /**
     * Ignores the dialog here, unlike the SDK, which uses it for dislike.
     */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    /** 3: large image. */
    public int getImageMode() {
        return 3;
    }

    /** 3: opens a landing page (4 would be a download). */
    public int getInteractionType() {
        return 3;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /**
     * Does nothing here; the SDK releases the ad.
     */
    public void destroy() {
    }
}
