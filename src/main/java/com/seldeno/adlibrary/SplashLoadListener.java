/*
 * Receives the outcome of a splash ad request and decides where the rendered ad goes. On a load
 * failure, render failure, null ad or missing container, it tags info with a from-place label and
 * notifies onAdConfigUpdated when a callback exists. The first three of these also report a failed
 * response. A successful render reports success, then either places the splash view in the
 * container or, when the data is marked prepared, passes the ad to the callback through
 * onAdClicked. onSplashLoadSuccess does nothing, because showing waits for the render.
 */
package com.seldeno.adlibrary;

import android.view.View;
import android.view.ViewGroup;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    final AdControllerInfo info;
    final AdControllerCallback callback;
    /**
     * Target for the splash view; null means the ad cannot be shown here and is handled as a
     * failure.
     */
    final ViewGroup container;

    SplashLoadListener(AdControllerInfo adControllerInfo, AdControllerCallback adControllerCallback, ViewGroup viewGroup) {
        info = adControllerInfo;
        callback = adControllerCallback;
        container = viewGroup;
    }


    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        Logger.e(Logger.TAG, "MainAd", "ToutiaoOpenSrceen onSplashRenderFail " + "msg : " + error.getMsg() + " error code " + error.getCode());
        // Code 23 only adds a log entry with the seat code; otherwise it is handled like any other
        // render error.
        if (error.getCode() == 23) {
            Logger.d(Logger.TAG, "MainAd", "ToutiaoOpenSrceen onTimeout: " + info.getData().getAdvertSeatCode());
        }
        if (callback != null) {
            // The from-place label is set only when a callback exists, right before that callback
            // is notified.
            info.setFromPlace("onSplashRenderFail");
            callback.onAdConfigUpdated(info);
        }
        AdReportUtils.getInstance().reportAdResponse(info, 0, error.getCode() + "_" + error.getMsg());

    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (ad == null) {
            Logger.d(Logger.TAG, "MainAd", "ToutiaoOpenSrceenCarousel " + "onSplashAdLoad:" + "ad==null ");
            //提示不展示广告
            if (callback != null) {
                info.setFromPlace("onSplashAdLoad ad is null");
                callback.onAdConfigUpdated(info);
            }
            AdReportUtils.getInstance().reportAdResponse(info, 0, "ad == null");
            return;
        }
        Logger.d(Logger.TAG, "MainAd", "ToutiaoOpenSrceenCarousel " + "开屏渲染成功，可以展示开屏 ");

        // Success is reported once the ad has rendered, before checking whether a container exists
        // to show it in.
        AdReportUtils.getInstance().reportAdResponse(info, 1, null);

        if (container != null) {
            // When the data is not marked prepared, the ad is shown at once: the container and its
            // parent are made visible, old children are removed, and then the splash view is
            // added.
            if (!info.getData().isPrepare()) {
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                    if (container.getParent() != null) {
                        ((ViewGroup) container.getParent()).setVisibility(View.VISIBLE);
                    }
                }
                container.removeAllViews();
                //把SplashView 添加到ViewGroup中
                ad.showSplashView(container);
            } else {
                if (callback != null) {
                    // Prepared case: the ad object is passed to the callback instead of being
                    // added to the container here.
                    callback.onAdClicked(info, ad);
                }
            }
            //设置SplashView的交互监听器
            ad.setSplashAdListener(new SplashInteractionListener(this));
        } else {
            if (callback != null) {
                // No interaction listener is set on this path, and the success response reported
                // above stays as it is.
                info.setFromPlace("Splash no view");
                callback.onAdConfigUpdated(info);
            }
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Logger.d(Logger.TAG, "MainAd", "ToutiaoADHelper getAdCode onError: " + info.getData().getAdvertSeatCode() + " csjAdError getCode  " + error.getCode() + " getMsg  " + error.getMsg());
        if (callback != null) {
            info.setFromPlace("onSplashLoadFail");
            callback.onAdConfigUpdated(info);
        }
        AdReportUtils.getInstance().reportAdResponse(info, 0, error.getCode() + "_" + error.getMsg());
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

}
