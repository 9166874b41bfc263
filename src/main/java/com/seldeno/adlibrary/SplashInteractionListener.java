/*
 * Maps splash ad events to the callback and info of the SplashLoadListener that set it. A click
 * notifies onAdReady and reports a click. A close notifies onAdConfigLoaded whatever the close
 * type. A show notifies onAdClosed with no ad, then reports an exposure carrying the shown eCPM.
 */
package com.seldeno.adlibrary;

import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    final SplashLoadListener outer;

    SplashInteractionListener(SplashLoadListener splashLoadListener) {
        outer = splashLoadListener;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Logger.i(Logger.TAG, "MainAd", "ToutiaoADHelper---onSplashAdClick ");
        if (outer.callback != null) {
            outer.callback.onAdReady(outer.info);
        }
        AdReportUtils.getInstance().reportAdClick(outer.info, null, null,null);
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        Logger.i(Logger.TAG, "MainAd", "ToutiaoADHelper----- onSplashAdClose ");
        if (outer.callback != null) {
            outer.callback.onAdConfigLoaded(outer.info);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Logger.i(Logger.TAG, "MainAd", "ToutiaoADHelper---onSplashAdShow  ");
        if (outer.callback != null) {
            outer.callback.onAdClosed(outer.info, null);
        }
        // Read from the ad passed to this event; it is null when no eCPM record exists.
        String showEcpmValue = EcpmUtils.getShowEcpmValue(ad.getMediationManager());
        AdReportUtils.getInstance().reportAdExposure(outer.info, null,null,null, showEcpmValue);
    }
}
