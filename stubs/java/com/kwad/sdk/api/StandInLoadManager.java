// Stand-in for the Kuaishou SDK: the load manager it hands out. Each request gets one placeholder
// ad, or the no-ad error (40003) when a test has switched StandIn.setNoAd on.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

final class StandInLoadManager implements KsLoadManager {
    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noAd()) {
                listener.onError(StandIn.NO_AD_CODE, StandIn.NO_AD_MSG);
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noAd()) {
                listener.onError(StandIn.NO_AD_CODE, StandIn.NO_AD_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noAd()) {
                listener.onError(StandIn.NO_AD_CODE, StandIn.NO_AD_MSG);
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }
}
