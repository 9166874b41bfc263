/*
 * Loads one interstitial ad through the kwad SDK for a configured slot and shows it as soon as it
 * arrives. loadInterstitialAd2 reports the request, builds a KsScene from the numeric advert id,
 * and on a non-empty list stores the first ad in the static field before calling
 * showInterstitialAd. SDK errors, empty lists and exceptions thrown while setting up all call
 * onAdConfigUpdated. The show step attaches an interaction listener that maps click, show and
 * close to onAdReady, onAdClosed and onAdConfigLoaded, and reports clicks and exposures.
 */
package com.seldeno.adlibrary;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;

import java.util.List;

/**
 * 传入id 加载插屏广告
 */
public class KsInterstitialHelper {

    /**
     * Holds only the most recently loaded ad and is shared by every call; showInterstitialAd reads
     * it, so it must be set before a show.
     */
    static KsInterstitialAd ksInterstitialAd;

    public static void loadInterstitialAd2(Context context, AdControllerInfo adControllerInfo, AdControllerCallback adControllerCallback) {
        // Any previous ad is dropped before a new load starts, even if that load then fails.
        if (ksInterstitialAd != null) {
            ksInterstitialAd = null;
        }
        // Missing info or data returns silently, without calling the callback or reporting
        // anything.
        if (adControllerInfo == null || adControllerInfo.getData() == null) {
            return;
        }
        String advertId = adControllerInfo.getData().getAdvertId();
        String advertSeatCode = adControllerInfo.getData().getAdvertSeatCode();
        try {
            AdReportUtils.getInstance().reportAdRequest(adControllerInfo);

            //创建场景实例
            KsScene scene = new KsScene.Builder(Long.parseLong(advertId))
                    .setBackUrl("ksad://returnback")
                    .build();
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.i("MainAd" ,"KsInterstitial-快手插屏请求失败onNoAd:  " + advertSeatCode);
                    AdReportUtils.getInstance().reportAdResponse(adControllerInfo, 0, i + "_" + s);

                    if (adControllerCallback != null) {
                        adControllerCallback.onAdConfigUpdated(adControllerInfo);
                    }
                }

                @Override
                public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                    // An empty or null list reports result 0 and calls onAdConfigUpdated, the same
                    // as an SDK error.
                    if (adList == null || adList.size() == 0) {
                        AdReportUtils.getInstance().reportAdResponse(adControllerInfo, 0, "adList.size() == 0");
                        if (adControllerCallback != null) {
                            adControllerCallback.onAdConfigUpdated(adControllerInfo);
                        }
                        return;
                    }
                    AdReportUtils.getInstance().reportAdResponse(adControllerInfo, 1, null);
                    // Only the first ad is kept and shown; any others in the list are ignored.
                    ksInterstitialAd = adList.get(0);
                    // The context passed to loadInterstitialAd2 must be an Activity, because it is
                    // cast here to show the ad.
                    showInterstitialAd((Activity) context,adControllerInfo, adControllerCallback);
                }

                @Override
                public void onRequestResult(int adNumber) {
                }
            });
        } catch (Exception e) {
            if (adControllerCallback != null) {
                adControllerCallback.onAdConfigUpdated(adControllerInfo);
            }
            e.printStackTrace();
        }
    }


    /**
     * 显示插屏广告
     */
    public static void showInterstitialAd(Activity activity,AdControllerInfo adControllerInfo, AdControllerCallback adControllerCallback) {
        // Expects non-null getData() and an already loaded ksInterstitialAd, which
        // loadInterstitialAd2 sets just before calling this.
        String advertSeatCode = adControllerInfo.getData().getAdvertSeatCode();
        // Sound is on, and landscape is chosen only when the activity requests
        // SCREEN_ORIENTATION_LANDSCAPE.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(activity.getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE)
                .build();
        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i("MainAd" ,"showInterstitialAd---onAdClicked  %s" + advertSeatCode);

                if (adControllerCallback != null) {
                    adControllerCallback.onAdReady(adControllerInfo);
                }
                AdReportUtils.getInstance().reportAdClick(adControllerInfo, null, null, null);

            }

            @Override
            public void onAdShow() {
                LogUtils.i("MainAd" ,"showInterstitialAd onAdShow:  " + advertSeatCode);
                if (adControllerCallback != null) {
                    // The show event is reported to the callback as onAdClosed with a null second
                    // argument, and the exposure report follows.
                    adControllerCallback.onAdClosed(adControllerInfo, null);
                }

                AdReportUtils.getInstance().reportAdExposure(adControllerInfo, null, null, null);

            }

            @Override
            public void onAdClosed() {
                LogUtils.i("MainAd" ,"showInterstitialAd onADClosed: %s" + advertSeatCode);

                if (adControllerCallback != null) {
                    // Closing maps to onAdConfigLoaded; onPageDismiss below only logs.
                    adControllerCallback.onAdConfigLoaded(adControllerInfo);
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.i("MainAd" ,"showInterstitialAd onPageDismiss: %s" + advertSeatCode);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedAd() {
            }
        });

        ksInterstitialAd.showInterstitialAd(activity, playConfig);
    }

}
