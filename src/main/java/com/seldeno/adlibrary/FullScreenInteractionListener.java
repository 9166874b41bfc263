/*
 * Forwards full-screen video ad events to the callback and info held by the FullScreenLoadListener
 * that created it. A show sends an exposure report with the shown eCPM. A bar click notifies
 * onAdReady and reports a click. Both close and skip notify onAdConfigLoaded, and video completion
 * is only logged.
 */
package com.seldeno.adlibrary;

import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Load listener whose callback and info are read on each event; the callback may be null and
     * is checked before each use.
     */
    final FullScreenLoadListener outer;
    /**
     * The ad this listener was attached to; its mediation manager supplies the eCPM at show time.
     */
    final TTFullScreenVideoAd ad;
    FullScreenInteractionListener(FullScreenLoadListener fullScreenLoadListener, TTFullScreenVideoAd ttFullScreenVideoAd) {
        outer = fullScreenLoadListener;
        ad = ttFullScreenVideoAd;
    }

    @Override
    public void onAdShow() {
        Logger.d("MainAd", "MainAd", "Toutiao ToutiaoNewInsertAD show");
       // Null when no eCPM record exists; it is passed on unchanged to the exposure report.
       String showEcpmValue = EcpmUtils.getShowEcpmValue(ad.getMediationManager());
        AdReportUtils.getInstance().reportAdExposure(outer.info, null,null,null, showEcpmValue);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.d("MainAd", "MainAd", "ToutiaoNewInsertAD bar click");
        if (outer.callback != null) {
            outer.callback.onAdReady(outer.info);
        }
        AdReportUtils.getInstance().reportAdClick(outer.info, null, null,null);
    }

    @Override
    public void onAdClose() {
        Logger.d("MainAd", "MainAd", "Toutiao ToutiaoNewInsertAD close");
        if (outer.callback != null) {
            outer.callback.onAdConfigLoaded(outer.info);
        }
    }

    @Override
    public void onVideoComplete() {
        Logger.d("MainAd", "MainAd", "Toutiao ToutiaoNewInsertAD complete");
    }

    @Override
    public void onSkippedVideo() {
        Logger.d("MainAd", "MainAd", "Toutiao ToutiaoNewInsertAD skipped");
        if (outer.callback != null) {
            outer.callback.onAdConfigLoaded(outer.info);
        }
    }
}
