/*
 * Sends a main ad request to a source-specific loader once a per-seat request limit check allows
 * it. requestMainAd first caches the controller info under its seat code when it carries an app
 * id. It then hands the seat's limit number and code to AdRequestLimitConfig. On success, the
 * slot's priority picks a loader class and its weight picks the ad format, and the chosen static
 * loader gets the container's context, the controller info and the callback. On failure, the
 * callback only gets onAdConfigUpdated.
 */
package com.seldeno.adlibrary;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.load.AdLoadListener;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.AdRequestLimitConfig;

public class AdRequestDispatcher {
    /**
     * Built when the class loads, and no shown code sets it to null, so getInstance returns this
     * object without entering its synchronized block.
     */
    private static AdRequestDispatcher instance = new AdRequestDispatcher();
    private final AdLoadListener noOpListener = new AdLoadListener() {
        @Override
        public void request(AdSlotInfo adParam) {

        }

        @Override
        public void success(AdSlotInfo adParam, int timeOut) {

        }

        @Override
        public void fail(AdSlotInfo adParam, String failReason) {

        }
    };

    /**
     * Private, so instances come only from this class's own field and getInstance.
     */
    private AdRequestDispatcher() {
    }

    /**
     * Double-checked creation; it only matters if the eagerly built instance were ever missing.
     */
    public static AdRequestDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdRequestDispatcher.class) {
                if (instance == null) {
                    instance = new AdRequestDispatcher();
                }
            }
        }
        return instance;
    }

    //请求主广告
    public void requestMainAd(final AdSlotInfo adParam, final AdControllerInfo data, final ViewGroup adContainer , final AdControllerCallback listener) {
        // adParam is read here before any check, so it must be non-null; the log prints priority
        // as the source and weight as the ad type.
        Logger.d("MainAd","MainAd","AdRequestDispatcher mainAdRequest adParam getSource # " + adParam.getPriority() + " getAdType # " + adParam.getWeight());
        // When data or its payload is null, nothing is requested and the listener is never called.
        if(data!=null && data.getData()!=null) {
            // TextUtils.isEmpty treats null and an empty string alike, so only controller info
            // with a real app id is cached, keyed by the seat code.
            if (!TextUtils.isEmpty(data.getData().getAppId())) {
                AdConfigCache.getInstance().putAdControllerInfo(data.getData().getAdvertSeatCode(), data);
            }

            // The limit number and seat code decide which of the two callbacks below runs; all
            // loading happens inside adRequestSuccess.
            AdRequestLimitConfig.checkAdRequestStatus(data.getData().getRequestLimitNum(), data.getData().getAdvertSeatCode(), new AdRequestLimitConfig.AdRequestLimitCallBack() {
                @Override
                public void adRequestSuccess() {
                    Logger.d("MainAd","MainAd","AdRequestDispatcher mainAdRequest fetch enable # " + data.getData().getAdvertSeatCode());
                    // Priorities 5 and 10 share one branch. A priority not listed here falls out
                    // of the switch, so no loader runs and the listener gets nothing.
                    switch (adParam.getPriority()) {
                        //处理穿山甲广告
                        case 5:
                        case 10:
                            // Weights 2, 5, 11 and 12 all go to loadInsertAd, 1 to the splash
                            // loader, 6 to the template loader and 3 to the feed loader. For
                            // example, priority 10 with weight 12 calls loadInsertAd, while weight
                            // 4 matches no case and does nothing.
                            switch (adParam.getWeight()) {
                                case 1:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_SPLASH : " + adParam.getWeight());
                                    // Every loader here takes adContainer.getContext(), so this
                                    // branch needs a non-null container.
                                    ToutiaoAdLoader.showSplashAd(adContainer.getContext(), adContainer, data, listener);
                                    break;
                                case 2:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_INSERT : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadInsertAd(adContainer.getContext(), data, listener);
                                    break;
                                case 5:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_VIDEO : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadInsertAd(adContainer.getContext(), data, listener);
                                    break;
                                case 11:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_NATIVE_FULL_VIDEO : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadInsertAd(adContainer.getContext(), data, listener);
                                    break;
                                case 12:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_NATIVE_FULL_VIDEO : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadInsertAd(adContainer.getContext(), data, listener);
                                    break;
                                case 6:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_NATIVE_EXPRESS : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadTemplateAd(adContainer.getContext(), data, listener);
                                    break;
                                case 3:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_TOUTIAO AD_SHOW_TYPE_NATIVE : " + adParam.getWeight());
                                    ToutiaoAdLoader.loadFeedAd(adContainer.getContext(), data, listener);
                                    break;
                            }
                            break;
                        //处理广点通广告
                        case 15:
                            // Weights 9 and 5 only log, so those requests end without a loader
                            // call or a callback.
                            switch (adParam.getWeight()) {
                                case 9:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_REWARD_VIDEO : " + adParam.getWeight());
                                    break;
                                case 5:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_VIDEO : " + adParam.getWeight());
                                    break;
                                case 1:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_SPLASH : " + adParam.getWeight());
                                    if(adContainer!=null) {
                                        // The splash loader draws into this container, so it is
                                        // made visible before loading starts.
                                        adContainer.setVisibility(View.VISIBLE);
                                    }
                                    GdtAdHelper.loadSplashAd(adContainer.getContext(), adContainer, data, listener);
                                    break;
                                case 2:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_INSERT : " + adParam.getWeight());
                                    GdtAdHelper.loadInterstitialAd(adContainer.getContext(), data, listener);
                                    break;
                                case 3:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_NATIVE : " + adParam.getWeight());
                                    GdtAdHelper.loadNativeAd(adContainer.getContext(), data, listener);
                                    break;
                                case 6:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_NATIVE_EXPRESS : " + adParam.getWeight());
                                    // For weight 6 this source uses loadMediaAd, whereas the
                                    // priority 5 and 10 branch uses a template loader.
                                    GdtAdHelper.loadMediaAd(adContainer.getContext(), data, listener);

                                    break;
                                case 11:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_GDT AD_SHOW_TYPE_NATIVE_FULL_VIDEO : " + adParam.getWeight());
                                    GdtAdHelper.loadFullScreenAd(adContainer.getContext(), data, listener);
                                    break;
                            }
                            break;
                        //快手
                        case 20:
                            // Only weight 2 loads anything here, through loadInterstitialAd2;
                            // weight 1 just logs.
                            switch (adParam.getWeight()) {
                                case 1:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_KS AD_SHOW_TYPE_SPLASH : " + adParam.getWeight());
                                    break;
                                case 2:
                                    Logger.d("MainAd","MainAd","AdRequestDispatcher  mainAdRequest AD_KS AD_SHOW_TYPE_INSERT : " + adParam.getWeight());
                                    KsInterstitialHelper.loadInterstitialAd2(adContainer.getContext(), data, listener);
                                    break;
                            }
                            break;
                        //来源1：插屏类型直接回调关闭
                        case 1:
                            // For priority 1, weight 2 sends no request: the listener is told at
                            // once that the ad closed, with a null second argument, so the caller
                            // goes on as if an ad had been shown. Other weights do nothing.
                            switch (adParam.getWeight()) {
                                case 2:
                                    if (listener != null) {
                                        listener.onAdClosed(data,null);
                                    }
                                    break;
                            }
                            break;
                    }
                }

                @Override
                public void adRequestFail() {
                    // A denied request reports the same controller info through onAdConfigUpdated
                    // instead of a load result; a null listener is skipped.
                    if(listener!=null){
                        listener.onAdConfigUpdated(data);
                    }
                    // getData() was checked non-null before the limit check, so this log reads the
                    // seat code without another guard.
                    Logger.d("MainAd","MainAd","AdRequestDispatcher mainAdRequest fetch disable # " + data.getData().getAdvertSeatCode());
                }
            });
        }
    }
}
