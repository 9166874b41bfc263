/*
 * Requests a reward video ad for one slot through a TTAdNative created in the constructor from the
 * manager for the slot's name. doRequest reads the screen size in pixels and in dp, builds an
 * AdSlot with both forms, and passes the load to the RewardVideoAdListener given to the
 * constructor. Only that listener receives the result; requestState, reports and the AdLoader
 * listener are not touched here.
 */
package com.seldeno.adlibrary;

import android.content.Context;

import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.load.AdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class ToutiaoRewardAdRequest extends AdLoader {

    private final TTAdNative adNative;

    /**
     * Caller-owned, and handed unchanged to loadRewardVideoAd on every request.
     */
    private TTAdNative.RewardVideoAdListener rewardVideoListener;

    public ToutiaoRewardAdRequest(Context context, AdSlotInfo slotInfo, TTAdNative.RewardVideoAdListener rewardVideoListener) {
        super(slotInfo);
        adNative = TTAdSdkHelper.getAdManager(slotInfo.getName()).createAdNative(context);
        this.rewardVideoListener = rewardVideoListener;
    }


    @Override
    public void doRequest() {
        float splashWidthDp = ScreenMetrics.getScreenWidthDp(CommonApplication.getAppContext());
        int splashWidthPx = ScreenMetrics.getScreenWidthPx(CommonApplication.getAppContext());
        int screenHeightPx = ScreenMetrics.getScreenHeightPx(CommonApplication.getAppContext());
        float screenHeightDp = ScreenMetrics.px2dp(CommonApplication.getAppContext(), screenHeightPx);
        Logger.exi("rewardvideo", " toutiao reward video ", " splashWidthDp ", splashWidthDp,
                " splashWidthPx ", splashWidthPx, " screenHeightPx ", screenHeightPx, " screenHeightDp ", screenHeightDp);

        // Pixel sizes go to the image size and dp sizes to the express view size, both covering
        // the full screen; the media extra is a fixed value and the orientation is 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getUrl())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(splashWidthPx, screenHeightPx)
                .setExpressViewAcceptedSize(splashWidthDp, screenHeightDp)
                .setUserID("")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();

        LogUtils.i("MainAd", "ToutiaoRewardAdRequest requestAd"
                + adParam.getUrl() + " 广告code " + adParam.getCode());

        // Unlike the express request, there is no requestState check, so every call starts a new
        // load.
        adNative.loadRewardVideoAd(adSlot, rewardVideoListener);

    }
}
