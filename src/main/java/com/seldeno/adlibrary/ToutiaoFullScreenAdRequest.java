/*
 * Loads a full-screen video ad for one slot, using a TTAdNative created in the constructor from
 * the manager for the slot's name. doRequest logs the screen size, builds an AdSlot from the code
 * id and hands the load to the caller's FullScreenVideoAdListener. Success and failure reach only
 * that listener; no requestState change, report or AdLoader listener call happens here.
 */
package com.seldeno.adlibrary;

import android.content.Context;

import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.load.AdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class ToutiaoFullScreenAdRequest extends AdLoader {

    private final TTAdNative adNative;

    /**
     * Supplied by the caller and passed unchanged to every load; results are delivered only here.
     */
    private TTAdNative.FullScreenVideoAdListener fullScreenVideoListener;

    public ToutiaoFullScreenAdRequest(Context context, AdSlotInfo slotInfo, TTAdNative.FullScreenVideoAdListener fullScreenVideoListener) {
        super(slotInfo);
        adNative = TTAdSdkHelper.getAdManager(slotInfo.getName()).createAdNative(context);
        this.fullScreenVideoListener = fullScreenVideoListener;
    }


    @Override
    public void doRequest() {
        float splashWidthDp = ScreenMetrics.getScreenWidthDp(CommonApplication.getAppContext());
        int splashWidthPx = ScreenMetrics.getScreenWidthPx(CommonApplication.getAppContext());
        int screenHeightPx = ScreenMetrics.getScreenHeightPx(CommonApplication.getAppContext());
        float screenHeightDp = ScreenMetrics.px2dp(CommonApplication.getAppContext(), screenHeightPx);
        Logger.exi("rewardvideo", " toutiao full video ", " splashWidthDp ", splashWidthDp,
                " splashWidthPx ", splashWidthPx, " screenHeightPx ", screenHeightPx, " screenHeightDp ", screenHeightDp);

        // Only the code id, load type LOAD and orientation 1 are set; the slot carries no size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getUrl())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, fullScreenVideoListener);

    }
}
