/*
 * Handles the result of a full-screen video ad request and shows the ad as soon as it loads. On
 * error it notifies onAdConfigUpdated and reports a failed response. On load it stores the ad in
 * ToutiaoAdLoader.cachedInsertAd and reports success. It then attaches the interaction and
 * download listeners, notifies onAdClosed, shows the ad over the context and clears the shared
 * field. The two cache callbacks do nothing.
 */
package com.seldeno.adlibrary;

import android.app.Activity;
import android.content.Context;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final AdControllerCallback callback;
    final AdControllerInfo info;
    /**
     * Must be an Activity by the time an ad loads, because it is cast for showing; any other
     * Context type throws ClassCastException there.
     */
    final Context context;

    FullScreenLoadListener(AdControllerCallback adControllerCallback, AdControllerInfo adControllerInfo, Context context) {
        callback = adControllerCallback;
        info = adControllerInfo;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Logger.d("MainAd", "MainAd", "ToutiaoNewInsertAD onError" +
                code + "--" + message);
        if (callback != null) {
            callback.onAdConfigUpdated(info);
        }
        // Status 0 marks failure, and the reason is built as code_message, so code 5 with message
        // "x" gives "5_x".
        AdReportUtils.getInstance().reportAdResponse(info, 0, code + "_" + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.d("MainAd", "MainAd", "Toutiao ToutiaoNewInsertAD loaded");
        // Shared static slot that is written, used and cleared within this call, so it is null
        // again after a normal return.
        ToutiaoAdLoader.cachedInsertAd = ad;
        AdReportUtils.getInstance().reportAdResponse(info, 1, null);

        if (ToutiaoAdLoader.cachedInsertAd != null) {
            // The interaction listener receives this load listener, so later ad events reuse the
            // same callback and info.
            ToutiaoAdLoader.cachedInsertAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this, ad));
            ToutiaoAdLoader.cachedInsertAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    // Only a failed download is logged; all other download states are ignored.
                    Logger.e("MainAd", "MainAd", "Toutiao onDownloadFailed: ");
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {

                }

                @Override
                public void onInstalled(String s, String s1) {

                }
            });

            if (callback != null) {
                Logger.d("MainAd", "MainAd", "ToutiaoADHelper ToutiaoNewInsertAD 头条新插屏广告获取成功  ");
                // Notified before the ad is shown, and with no ad object attached.
                callback.onAdClosed(info, null);
            }

            ToutiaoAdLoader.cachedInsertAd.showFullScreenVideoAd((Activity) context);
            // Runs right after showing, so the shown ad is not kept in the static field.
            ToutiaoAdLoader.cachedInsertAd = null;
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
