/*
 * Starts ad loads through the com.qq.e ad SDK for five formats: splash, interstitial, full-screen,
 * express template and unified native. Each SDK listener event is turned into a call on the
 * caller's AdControllerCallback plus a report through AdReportUtils. Every load method reads the
 * ad id and seat code from the AdControllerInfo data, builds an SDK object with an anonymous
 * listener, starts the load, then reports the request. Responses are reported as 1 on load or
 * render success, and as 0 with an error code or text on failure; exposures and clicks are
 * reported on their own. The interstitial and full-screen paths share one static ad object, so
 * starting either one closes and destroys the object left by the other.
 */
package com.seldeno.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.utils.AdUtils;
import com.seldeno.adlibrary.view.AdConfirmDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import timber.log.Timber;

import java.util.List;

/**
 * Holds only static members. Which callback method fires for an SDK event differs by format, so
 * read each listener before wiring a caller's handling to a callback method.
 */
public class GdtAdHelper {


    /**
     * Holds the last interstitial or full-screen ad created. Both of those loaders close, destroy
     * and null it before making a new one. Their listeners read it back to show the ad, so it is
     * assigned before loadAD or loadFullScreenAD runs.
     */
    static UnifiedInterstitialAD interstitialAd;

    /**
     * 加载广点通开屏广告
     */
    public static void loadSplashAd(final Context context, ViewGroup adContainer, AdControllerInfo adControllerInfo, final AdControllerCallback callback) {
        // Missing info or data ends the call silently: no callback fires and nothing is reported.
        if (null == adControllerInfo || adControllerInfo.getData() == null) {
            return;
        }
        final String adsId = adControllerInfo.getData().getAdvertId();
        final String adCode = adControllerInfo.getData().getAdvertSeatCode();

        LogUtils.i("MainAd", " loadGdtSplashAd adsId: " + adsId + " adCode  " + adCode);

        final AdControllerInfo finalAdControllerInfo = adControllerInfo;
        // A preload leaves the container as it is; only a live show makes the container and its
        // direct parent visible.
        if (!adControllerInfo.getData().isPrepare() && adContainer != null) {
            //如果不是预加载才需要显示出来
            adContainer.setVisibility(View.VISIBLE);
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).setVisibility(View.VISIBLE);
            }
        }
        SplashAD[] splashAds = new SplashAD[1];
        SplashADListener ADGdt = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.i("MainAd", " loadGdtSplashAd onADDismissed: " + adCode);
                //开屏广告消失的回调
                if (null != callback) {
                    // Dismissal is passed to the caller as onAdConfigLoaded.
                    callback.onAdConfigLoaded(finalAdControllerInfo);
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.i("MainAd", " loadGdtSplashAd onADClicked: " + adCode + " adsId  " + adsId);

                if (null != callback) {
                    // A click goes to onAdReady first, then to the click report.
                    callback.onAdReady(finalAdControllerInfo);
                }
                AdReportUtils.getInstance().reportAdClick(finalAdControllerInfo, null, null, null);
            }

            @Override
            public void onADExposure() {
                LogUtils.i("MainAd", " loadGdtSplashAd onADExposure : " + adCode);

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Load success is reported as response 1 before any download confirmation listener
                // is attached.
                AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 1, null);

                // With the compliance switch on, download confirmations for this splash open an
                // AdConfirmDialog. The dialog is given the built info URL and the SDK's
                // DownloadConfirmCallBack so it can answer the SDK.
                if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
                    splashAds[0].setDownloadConfirmListener(new DownloadConfirmListener() {
                        @Override
                        public void onDownloadConfirm(Activity activity, int type, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
                            LogUtils.i("MainAd", "GDTADHelper onDownloadConfirm getGdtSecondConfirm infoUrl " + infoUrl + " downloadConfirmCallBack "
                                    + downloadConfirmCallBack);
                            //弹出合规框口
                            AdConfirmDialog adConfirmDialog = new AdConfirmDialog(activity, AdUtils.buildInfoUrl(infoUrl), downloadConfirmCallBack,
                                    new AdConfirmDialog.ConfirmListener() {
                                        @Override
                                        public void onPrivacyClick(String url) {
                                            if (null != callback) {
                                                // The splash forwards the privacy URL to the caller
                                                // through onAdError, while the interstitial path
                                                // opens the URL itself.
                                                callback.onAdError(url);
                                            }
                                        }

                                        @Override
                                        public void onInfoLoaded(String appName, String downloadNetworkTinYing, String title) {
                                            LogUtils.i("MainAd", "GDTADHelper onLoadData appName getGdtSecondConfirm " + appName);

                                        }
                                    });
                            adConfirmDialog.show();

                        }
                    });

                }


            }

            @Override
            public void onADPresent() {
                LogUtils.i("MainAd", " loadGdtSplashAd onADPresent: " + adCode + " adsId  " + adsId);
                if (null != callback) {
                    // Presentation is forwarded as onAdClosed with a null view, followed by the
                    // exposure report.
                    callback.onAdClosed(finalAdControllerInfo, null);
                }
                AdReportUtils.getInstance().reportAdExposure(finalAdControllerInfo, null, null, null);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.i("MainAd", " loadGdtSplashAd onADTick : " + adCode + " coutDown Time  " + millisUntilFinished);
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("MainAd", " loadGdtSplashAd onNoAD: " + adCode + " errorcoe " + adError.getErrorCode() + "   " + adError.getErrorMsg());
                // Failure goes to onAdConfigUpdated before the response 0 report, which carries
                // the numeric error code as text; for example, code 102 is sent as "102".
                cannotLoad();
                AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 0, adError.getErrorCode() + "");


            }

            private void cannotLoad() {
                if (null != callback) {
                    callback.onAdConfigUpdated(finalAdControllerInfo);
                }
            }
        };

        // 5000 is passed as the SDK's fetch timeout in milliseconds.
        SplashAD splash = new SplashAD(context, adsId, ADGdt, 5000);
        splashAds[0] = splash;
        // A preload only caches the ad and hands the SplashAD straight to onAdClicked, before any
        // load result, so the caller holds the object. Otherwise the SDK fetches the ad and shows
        // it full screen inside adContainer.
        if (adControllerInfo.getData().isPrepare()) {
            splash.preLoad();
            if (null != callback) {
                callback.onAdClicked(adControllerInfo, splash);
            }
        } else {
            LogUtils.i("MainAd", "loadGdtSplashAd fetchAndShowIn " + splash);
            splash.fetchFullScreenAndShowIn(adContainer);
        }
        // The request is reported after the load starts, in both the preload and the show branch.
        AdReportUtils.getInstance().reportAdRequest(adControllerInfo);
    }

    /**
     * 加载广点通插屏广告
     */

    public static void loadInterstitialAd(final Context context, AdControllerInfo adControllerInfo, final AdControllerCallback aggSdkInterstitialADLOADCallback) {
        // This guard also rejects a context that is not an Activity, since the SDK object below is
        // built from an Activity. Unlike the other loaders, it tells the caller through onAdClosed
        // with a null view.
        if (null == adControllerInfo || adControllerInfo.getData() == null || !(context instanceof Activity)) {
            if (aggSdkInterstitialADLOADCallback != null)
                aggSdkInterstitialADLOADCallback.onAdClosed(adControllerInfo, null);
            return;
        }

        final String adsId = adControllerInfo.getData().getAdvertId();
        final String adCode = adControllerInfo.getData().getAdvertSeatCode();
        // Any earlier interstitial or full-screen ad is closed and destroyed first, so the static
        // field holds one live instance.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        final AdControllerInfo finalAdCloudControllBean = adControllerInfo;
        LogUtils.i("MainAd", "loadGDTNterstitial---GDT插屏  %s " + adCode + " adsId " + adsId);

        interstitialAd = new UnifiedInterstitialAD((Activity) context, adsId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.i("MainAd", "loadGDTNterstitial onADReceive:  " + adCode);

                // The ad is shown as soon as it is received, through the static field; then
                // onAdClosed and the exposure report follow. For this format, exposure is reported
                // here rather than in onADExposure.
                interstitialAd.show();
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdClosed(finalAdCloudControllBean, null);
                }
                AdReportUtils.getInstance().reportAdExposure(finalAdCloudControllBean, null, null, null);
            }

            @Override
            public void onVideoCached() {
                //插屏广告视频数据缓存完成
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("MainAd", "loadGDTNterstitial onNoAD: " + adCode + "   " + adError.getErrorMsg());
                cannotLoad();
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 0, adError.getErrorCode() + "");

            }

            private void cannotLoad() {
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdConfigUpdated(finalAdCloudControllBean);
                }
            }

            @Override
            public void onADOpened() {
                //插屏广告打开回调
                LogUtils.i("MainAd", "loadGDTNterstitial onADOpened: ");

            }

            @Override
            public void onADExposure() {
                //插屏广告曝光回调
                LogUtils.i("MainAd", "loadGDTNterstitial onADExposure: ");

            }

            @Override
            public void onADClicked() {
                //广告被点击
                LogUtils.i("MainAd", "loadGDTNterstitial---onADClicked  %s" + adCode);
                // A click goes to onAdReady, then to the click report.
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdReady(finalAdCloudControllBean);
                }
                AdReportUtils.getInstance().reportAdClick(finalAdCloudControllBean, null, null, null);
            }

            @Override
            public void onADLeftApplication() {
                LogUtils.i("MainAd", "loadGDTNterstitial onADLeftApplication: ");
            }

            @Override
            public void onADClosed() {
                LogUtils.i("MainAd", "loadGDTNterstitial onADClosed: %s" + adCode);
                //广告被关闭
                if (null != aggSdkInterstitialADLOADCallback) {
                    // Closing goes to onAdConfigLoaded.
                    aggSdkInterstitialADLOADCallback.onAdConfigLoaded(finalAdCloudControllBean);
                }
            }

            @Override
            public void onRenderSuccess() {
                LogUtils.i("MainAd", "loadGDTNterstitial onRenderSuccess: ");
                // For this format, render success rather than receipt is what counts as response
                // 1.
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 1, null);

            }

            @Override
            public void onRenderFail() {
                LogUtils.i("MainAd", "loadGDTNterstitial onRenderFail: ");
                //广告渲染失败
                if (null != aggSdkInterstitialADLOADCallback) {
                    // Render failure goes to onAdConfigLoaded, the same method used on close,
                    // rather than the onAdConfigUpdated used by onNoAD.
                    aggSdkInterstitialADLOADCallback.onAdConfigLoaded(finalAdCloudControllBean);
                }
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 0, "onRenderFail");


            }
        });

        // Autoplay is muted unless isVolumeOn() returns exactly 1. A value of 1 plays with sound,
        // while 0 or 2 both mute.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(!(adControllerInfo.getData().isVolumeOn() == 1)) //音量开关不为1时静音自动播放
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setDetailPageMuted(false)//设置广告详情页的视频是否需要初始静音
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .build();

        interstitialAd.setVideoOption(videoOption);
        // This checks the same compliance switch as the splash. Here a privacy tap opens the URL
        // in the in-app web page route under the privacy-policy title.
        if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
            interstitialAd.setDownloadConfirmListener(new DownloadConfirmListener() {
                @Override
                public void onDownloadConfirm(Activity activity, int type, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
                    AdConfirmDialog adConfirmDialog = new AdConfirmDialog(activity, AdUtils.buildInfoUrl(infoUrl), downloadConfirmCallBack,
                            new AdConfirmDialog.ConfirmListener() {
                                @Override
                                public void onPrivacyClick(String url) {
                                    Utils.navigation(context, "隐私政策", url, "/frame/SimpleWebActivity");
                                }

                                @Override
                                public void onInfoLoaded(String appName, String downloadNetworkTinYing, String title) {
                                    LogUtils.i("MainAd", "GDTADHelper onLoadData appName getGdtSecondConfirm " + appName);

                                }
                            });
                    adConfirmDialog.show();
                }
            });
        }
        // Loading starts only after the video option and any confirm listener are attached to the
        // ad object.
        interstitialAd.loadAD();
        AdReportUtils.getInstance().reportAdRequest(adControllerInfo);
    }


    /**
     * Loads express template ads that take the full width and size their own height. Returns
     * silently when info or data is missing.
     */
    public static void loadMediaAd(Context context, AdControllerInfo adControllerInfo, AdControllerCallback aggSdkNativeADCallback) {
        if (null == adControllerInfo || adControllerInfo.getData() == null) {
            return;
        }

        String adsId = adControllerInfo.getData().getAdvertId();
        final AdControllerInfo finalAdControllerInfo = adControllerInfo;
        Timber.d("GDTADHelper--loadGDTMediaAd--" + adControllerInfo.getData().getAdvertSeatCode() + "   ");

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, adsId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("MainAd", "loadGDTMediaAd onNoAD  " + adError.getErrorMsg());
                cannotLoad();
                AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 0, adError.getErrorCode() + "");


            }

            private void cannotLoad() {

                if (null != aggSdkNativeADCallback) {
                    aggSdkNativeADCallback.onAdConfigUpdated(finalAdControllerInfo);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.i("MainAd", "loadGDTMediaAd onADLoaded 广点通模板类型广告 ");
                if (null != aggSdkNativeADCallback) {
                    // The whole list of loaded views goes to onAdShown. The success response is
                    // not reported here but per rendered view.
                    aggSdkNativeADCallback.onAdShown(finalAdControllerInfo, list);
                }

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                // Response 1 is reported once per view that renders, so a load of three views can
                // report it three times.
                AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 1, null);
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                if (null != aggSdkNativeADCallback) {
                    // Exposure hands the exposed view to onAdClosed, then files the exposure
                    // report.
                    aggSdkNativeADCallback.onAdClosed(finalAdControllerInfo, adView);
                }
                AdReportUtils.getInstance().reportAdExposure(finalAdControllerInfo, null, null, null);

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                if (null != aggSdkNativeADCallback) {
                    aggSdkNativeADCallback.onAdReady(finalAdControllerInfo);
                }
                AdReportUtils.getInstance().reportAdClick(finalAdControllerInfo, null, null, null);

            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtils.i("MainAd", "loadGDTMediaAd onRenderFail 广点通模板类型广告 ");
                // A view that fails to render triggers onAdConfigUpdated, but no response report
                // is filed.
                cannotLoad();

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                if (null != aggSdkNativeADCallback) {
                    // Closing a view goes to onAdConfigLoaded.
                    aggSdkNativeADCallback.onAdConfigLoaded(finalAdControllerInfo);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }
        });

        // getAdvertNumber() sets how many ads are requested in this one load.
        nativeExpressAD.loadAD(adControllerInfo.getData().getAdvertNumber());
        AdReportUtils.getInstance().reportAdRequest(adControllerInfo);
    }


    /**
     * context must be an Activity, since it is cast to Activity both here and in onADReceive.
     * Missing info or data returns silently, with no callback.
     */
    public static void loadFullScreenAd(Context context, AdControllerInfo adControllerInfo, AdControllerCallback aggSdkInterstitialADLOADCallback) {
        if (null == adControllerInfo || adControllerInfo.getData() == null) {
            return;
        }
        // This is the same reset as the interstitial path: the shared static ad is closed,
        // destroyed and nulled before it is replaced.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        final String adsId = adControllerInfo.getData().getAdvertId();
        final String adCode = adControllerInfo.getData().getAdvertSeatCode();
        final AdControllerInfo finalAdCloudControllBean = adControllerInfo;


        interstitialAd = new UnifiedInterstitialAD((Activity) context, adsId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.i("MainAd", "GDTADHelper-onADReceive-414-");
                // Shows through the static field, and only while the field still holds an ad.
                if (null != interstitialAd) {
                    interstitialAd.showFullScreenAD((Activity) context);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("MainAd", "loadGDTFullVideoAd-onNoAD--" + adError.getErrorMsg());
                cannotLoad();
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 0, adError.getErrorCode() + "");
            }

            private void cannotLoad() {
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdConfigUpdated(finalAdCloudControllBean);
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                LogUtils.i("MainAd", "loadGDTFullVideoAd-onADExposure--");
                if (null != aggSdkInterstitialADLOADCallback) {
                    // Unlike the interstitial, this format fires onAdClosed and the exposure
                    // report on exposure, not on receipt.
                    aggSdkInterstitialADLOADCallback.onAdClosed(finalAdCloudControllBean, null);
                }
                AdReportUtils.getInstance().reportAdExposure(finalAdCloudControllBean, null, null, null);
            }

            @Override
            public void onADClicked() {
                LogUtils.i("MainAd", "loadGDTFullVideoAd-onADClicked--");
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdReady(finalAdCloudControllBean);
                }
                AdReportUtils.getInstance().reportAdClick(finalAdCloudControllBean, null, null, null);

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.i("MainAd", "GDTADHelper-onADClosed-513-");
                //关闭
                if (null != aggSdkInterstitialADLOADCallback) {
                    aggSdkInterstitialADLOADCallback.onAdConfigLoaded(finalAdCloudControllBean);
                }
            }

            @Override
            public void onRenderSuccess() {
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 1, null);
            }

            @Override
            public void onRenderFail() {
                LogUtils.i("MainAd", "loadGDTFullVideoAd-onRenderFail--");
                cannotLoad();
                AdReportUtils.getInstance().reportAdResponse(finalAdCloudControllBean, 0, "onRenderFail");
            }
        });

        // Only the mute flag is set for this format, with the same rule: muted unless isVolumeOn()
        // is 1.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(!(adControllerInfo.getData().isVolumeOn() == 1)) //音量开关不为1时静音自动播放
                .build();

        interstitialAd.setVideoOption(videoOption);
        // loadFullScreenAD is paired with showFullScreenAD in onADReceive. No download confirm
        // listener is attached on this path.
        interstitialAd.loadFullScreenAD();
        AdReportUtils.getInstance().reportAdRequest(adControllerInfo);
    }


    /**
     * Loads self-rendered native ads and passes only the first item to the caller. Returns
     * silently when info or data is missing.
     */
    public static void loadNativeAd(Context context, AdControllerInfo adControllerInfo, AdControllerCallback aggSdkNativeADCallback) {
        if (null == adControllerInfo || adControllerInfo.getData() == null) {
            return;
        }

        final String adsId = adControllerInfo.getData().getAdvertId();
        final String adCode = adControllerInfo.getData().getAdvertSeatCode();
        final AdControllerInfo finalAdControllerInfo = adControllerInfo;
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, adsId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as no ad: onAdConfigUpdated fires, but no response
                // is reported.
                if (null == list || list.size() == 0) {
                    if (null != aggSdkNativeADCallback) {
                        aggSdkNativeADCallback.onAdConfigUpdated(finalAdControllerInfo);
                    }
                } else {
                    LogUtils.i("MainAd", "loadGDTNativeAd-onADLoaded-- " + adCode + " list  " + list.size());
                    if (null != aggSdkNativeADCallback) {
                        // Preloads the first item's image URL, falling back to its icon URL when
                        // the image URL is empty. With both empty, nothing is preloaded.
                        if (!TextUtils.isEmpty(list.get(0).getImgUrl())) {
                            ImageLoaderUtils.preloadUrlImg(CommonApplication.getAppContext(), list.get(0).getImgUrl());
                        } else if (!TextUtils.isEmpty(list.get(0).getIconUrl())) {
                            ImageLoaderUtils.preloadUrlImg(CommonApplication.getAppContext(), list.get(0).getIconUrl());
                        }

                        // Only list.get(0) is delivered; for a list of 3, items 1 and 2 are
                        // dropped.
                        aggSdkNativeADCallback.onAdClosed(finalAdControllerInfo, list.get(0));
                    }

                    // Response 1 is reported even when no callback was given.
                    AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 1, null);

                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("MainAd", "loadGDTNativeAd--onNoAD--" + adCode + "   " + adError.getErrorMsg());
                if (null != aggSdkNativeADCallback) {
                    // No ad goes to onAdConfigUpdated, then a response 0 report with the error
                    // code as text.
                    aggSdkNativeADCallback.onAdConfigUpdated(finalAdControllerInfo);
                }
                AdReportUtils.getInstance().reportAdResponse(finalAdControllerInfo, 0, adError.getErrorCode() + "");
            }
        });

        // getAdvertNumber() is the count requested, though the success path still passes on only
        // the first item.
        nativeUnifiedAD.loadData(adControllerInfo.getData().getAdvertNumber());
        AdReportUtils.getInstance().reportAdRequest(adControllerInfo);
    }


}
