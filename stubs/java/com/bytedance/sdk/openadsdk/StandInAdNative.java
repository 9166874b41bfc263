// Stand-in for the Pangle SDK: the TTAdNative it hands out. Each request is filled with placeholder
// ads, or answered with the no-ad error (20001) when a test has switched AdStandIn.PANGLE.setNoAd on
// (express ads: an empty list with setEmptyFill).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import standin.AdStandIn;

final class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.PANGLE.noAd()) {
                listener.onError(AdStandIn.PANGLE.noAdCode, AdStandIn.PANGLE.noAdMessage);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.PANGLE.noAd()) {
                listener.onError(AdStandIn.PANGLE.noAdCode, AdStandIn.PANGLE.noAdMessage);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < (AdStandIn.PANGLE.emptyFill() ? 0 : Math.max(1, slot.getAdCount())); i++) {
                ads.add(new TTNativeExpressAd(context, slot.getCodeId()));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /**
     * The timeout is ignored here, and the answer is simply posted to the main looper. The Pangle
     * SDK fails the splash load with onSplashLoadFail when loading takes longer than the timeout.
     */
    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        AdStandIn.post(() -> {
            if (AdStandIn.PANGLE.noAd()) {
                listener.onSplashLoadFail(new CSJAdError(AdStandIn.PANGLE.noAdCode, AdStandIn.PANGLE.noAdMessage));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(slot.getCodeId());
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.PANGLE.noAd()) {
                listener.onError(AdStandIn.PANGLE.noAdCode, AdStandIn.PANGLE.noAdMessage);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.PANGLE.noAd()) {
                listener.onError(AdStandIn.PANGLE.noAdCode, AdStandIn.PANGLE.noAdMessage);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }
}
