/*
 * Starts requests for feed, template (native express), full-screen insert and splash ads, using
 * the app id and advert id from AdControllerInfo data. Each request gets an ad-native from
 * TTAdSdkHelper for that app id. Results return through AdControllerCallback, where
 * onAdConfigUpdated signals no ad or an error and onAdClosed delivers a loaded ad. Each request
 * that is actually sent is reported through AdReportUtils. Template, insert and splash responses
 * are reported too, while feed responses are not. Insert and splash results are handled by
 * FullScreenLoadListener and SplashLoadListener.
 */
package com.seldeno.adlibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.utils.AdNoticeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DensityUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.List;

/**
 * 分发广告处理
 */
public class ToutiaoAdLoader {

    /**
     * Package-visible slot written by FullScreenLoadListener when a full-screen ad loads and
     * cleared right after the ad is shown; this class never reads it.
     */
    static TTFullScreenVideoAd cachedInsertAd;

    /**
     * Needs non-null info and data; otherwise the callback gets onAdConfigUpdated with that info
     * and no request is made. The request asks for getAdvertNumber() feed ads with 640x320 images.
     */
    public static void loadFeedAd(final Context context, final AdControllerInfo info, final AdControllerCallback callback) {
        if (info == null || info.getData() == null) {
            if (callback != null) {
                callback.onAdConfigUpdated(info);
            }
            return;
        }
        TTAdNative ttAdNative = TTAdSdkHelper.getAdManager(info.getData().getAppId()).createAdNative(context);
        DensityUtils.px2dp(CommonApplication.getAppContext(), AdNoticeUtils.getScreenWidth());
        ttAdNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(info.getData().getAdvertId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(info.getData().getAdvertNumber()).build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.i("MainAd", "ToutiaoADHelper onError 头条原生广告获取失败 " + code + " message " + message);
                if (callback != null) {
                    callback.onAdConfigUpdated(info);
                }
                // For code 40016, SDK init is run again for this app id with empty callbacks; the
                // failed request itself is not retried here.
                if (code == 40016) {
                    try {
                        TTAdSdkHelper.init(CommonApplication.getAppContext(), info.getData().getAppId(), new TTAdSdkHelper.InitCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } catch (Throwable e) {
                    }
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is treated as a failure and sent to the callback.
                if (ads == null || ads.size() == 0) {
                    LogUtils.i("MainAd", "ToutiaoADHelper onNativeExpressAdLoad 头条原生广告获取成功 列表为空 ");
                    if (callback != null) {
                        callback.onAdConfigUpdated(info);
                    }
                    return;
                }
                if (callback != null) {
                    LogUtils.i("MainAd", "ToutiaoADHelper onNativeExpressAdLoad 头条原生广告获取成功 ads " + ads.size());
                    // Only the first ad is delivered, even when more were requested.
                    callback.onAdClosed(info, ads.get(0));
                }
            }

        });
        // Reported right after the load call is issued, not when its result arrives.
        AdReportUtils.getInstance().reportAdRequest(info);

    }

    /**
     * Unlike the other loaders, info itself must not be null, because getData() is called before
     * any check. When data is null, nothing is requested and the callback is not notified.
     */
    public static void loadInsertAd(final Context context, final AdControllerInfo info, final AdControllerCallback callback) {
        final AdControllerInfo.DetailBean data = info.getData();
        if (data != null) {
            AdSlotInfo adSlotInfo = new AdSlotInfo();
            // AdSlotInfo carries the app id in its name field and the advert id in its url field
            // for ToutiaoFullScreenAdRequest.
            adSlotInfo.setName(data.getAppId());
            adSlotInfo.setUrl(data.getAdvertId());

            Logger.d("MainAd", "MainAd", "ToutiaoNewInsertAD getAppId " + adSlotInfo.getName() + " getAdsId " + adSlotInfo.getUrl());

            // This listener both handles the result and shows the ad, so context has to be an
            // Activity.
            FullScreenLoadListener loadListener = new FullScreenLoadListener(callback, info, context);
            ToutiaoFullScreenAdRequest request = new ToutiaoFullScreenAdRequest(context, adSlotInfo, loadListener);
            request.doRequest();

            AdReportUtils.getInstance().reportAdRequest(info);
        }
    }

    /**
     * Requires non-null info and data. Screen width in dp and screen size in px set the accepted
     * ad sizes.
     */
    public static void showSplashAd(final Context context, final ViewGroup viewGroup,
                                    final AdControllerInfo info, final AdControllerCallback callback) {
        //开发者应当根据手机截取合适大小的图片
        float splashWidthDp = ScreenMetrics.getScreenWidthDp(context);
        //开屏广告图片宽度
        int splashWidthPx = ScreenMetrics.getScreenWidthPx(context);
        int screenHeightPx = ScreenMetrics.getScreenHeightPx(context);
        // Height is converted to dp only for the log entry below.
        float screenHeightDp = ScreenMetrics.px2dp(context, screenHeightPx);
        Logger.i(Logger.TAG, "MainAd", " ToutiaoOpenSrceen oaid @@@: " + PrefsUtil.getInstance().getString("key_oaid", null));
        Logger.i(Logger.TAG, "MainAd", "-ToutiaoOpenSrceen-splashWidthDp-- " + splashWidthDp + "--splashWidthPx-- " + splashWidthPx +
                "--screenHeightPx-- " + screenHeightPx + "--screenHeightDp-- " + screenHeightDp);
        final String sourceId;
        // The package type picks a fixed source id for the splash request info; any other package
        // type gets an empty id.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_SCANMASTER) {
            sourceId = "889419298";
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PICTOMATO) {
            sourceId = "889438747";
        } else {
            sourceId = "";
        }
        // The empty braces create an anonymous subclass with no added members.
        MediationSplashRequestInfo splashRequestInfo = new MediationSplashRequestInfo("pangle", sourceId, info.getData().getAppId(), "") {
        };
        // Express width is given in dp and image size in px, both taken from the full screen, and
        // the slot is marked as a preload.
        AdSlot slotFirst = new AdSlot.Builder()
                .setCodeId(info.getData().getAdvertId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(splashWidthDp, 0)
                .setImageAcceptedSize(splashWidthPx, screenHeightPx)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                //app open ad中的一些配置, 可以不主动设置
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(splashRequestInfo)
                        .build())
                .build();
        Logger.d(Logger.TAG, "MainAd", "ToutiaoADHelper ToutiaoOpenSrceen " + " getAdCode: " + info.getData().getAdvertSeatCode() + " id = " + info.getData().getAdvertId());
        // Here the request is reported before the load starts, whereas the feed and template
        // loaders report it after issuing the load.
        AdReportUtils.getInstance().reportAdRequest(info);
        // A new SplashLoadListener handles the outcome, and 5000 is passed as the load timeout.
        TTAdSdkHelper.getAdManager(info.getData().getAppId()).createAdNative(context).loadSplashAd(slotFirst, new SplashLoadListener(info, callback, viewGroup), 5000);
    }

    /**
     * Same null guard as loadFeedAd. The express view width is the screen width converted from px
     * to dp, and the image size stays 640x320.
     */
    public static void loadTemplateAd(final Context context, final AdControllerInfo info, final AdControllerCallback callback) {
        if (info == null || info.getData() == null) {
            if (callback != null) {
                callback.onAdConfigUpdated(info);
            }
            return;
        }
        Logger.i(Logger.TAG, Logger.ZYTAG, "ToutiaoADHelper-ToutiaoTempAd-401--" + info.getData().getAdvertSeatCode() + "   " + info.getData().getAdvertId());
        TTAdNative mTTAdNative = TTAdSdkHelper.getAdManager(info.getData().getAppId()).createAdNative(context);
        float expectExpressWidth = DensityUtils.px2dp(CommonApplication.getAppContext(), AdNoticeUtils.getScreenWidth());
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(info.getData().getAdvertId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)    //这个参数设置即可，不影响模板广告的size
                .setExpressViewAcceptedSize(expectExpressWidth, 0) //期望模板广告view的size,单位dp
                .setAdCount(info.getData().getAdvertNumber()).build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list notifies the callback and reports a failed response with
                // that reason text.
                if (ads == null || ads.size() == 0) {
                    LogUtils.i("MainAd", "ToutiaoADHelper onNativeExpressAdLoad 头条模板广告获取成功 列表为空 ");
                    if (callback != null) {
                        callback.onAdConfigUpdated(info);
                    }
                    AdReportUtils.getInstance().reportAdResponse(info, 0, "ads == null || ads.size() == 0");
                    return;
                }
                if (callback != null) {
                    LogUtils.i("MainAd", "ToutiaoADHelper onNativeExpressAdLoad 头条模板广告获取成功 ads " + ads.size());
                    // The first ad goes to the callback before its interaction listener is
                    // attached. The listener is attached only when a callback exists, so without
                    // one that ad's clicks and shows are not reported.
                    callback.onAdClosed(info, ads.get(0));
                    ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdReportUtils.getInstance().reportAdClick(info, null, null,null);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // The eCPM is read when the ad is shown, not when it loads.
                            String showEcpmValue = EcpmUtils.getShowEcpmValue(ads.get(0).getMediationManager());
                            AdReportUtils.getInstance().reportAdExposure(info, null,null,null, showEcpmValue);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                        }
                    });
                }
                // Success is reported whenever the list is non-empty, with or without a callback.
                AdReportUtils.getInstance().reportAdResponse(info, 1, null);
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.i("MainAd", "ToutiaoADHelper onError 头条模板广告获取失败 " + code + " message " + message);
                if (callback != null) {
                    callback.onAdConfigUpdated(info);
                }
                AdReportUtils.getInstance().reportAdResponse(info, 0, code + "_" + message);
                // As in loadFeedAd, code 40016 triggers a fresh SDK init for this app id, here
                // after the failure has been reported.
                if (code == 40016) {
                    try {
                        TTAdSdkHelper.init(CommonApplication.getAppContext(), info.getData().getAppId(), new TTAdSdkHelper.InitCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    } catch (Throwable e) {
                    }
                }
            }
        });
        // Reported after the load call is issued, the same as in the feed path.
        AdReportUtils.getInstance().reportAdRequest(info);
    }
}
