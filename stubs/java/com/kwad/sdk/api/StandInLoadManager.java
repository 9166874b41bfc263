// Stand-in for the Kuaishou SDK: the load manager it hands out. Each request gets one placeholder
// ad, or the no-ad error (40003) when a test has switched AdStandIn.KUAISHOU.setNoAd on.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;
import standin.AdStandIn;

final class StandInLoadManager implements KsLoadManager {
    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.KUAISHOU.noAd()) {
                listener.onError(AdStandIn.KUAISHOU.noAdCode, AdStandIn.KUAISHOU.noAdMessage);
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.KUAISHOU.noAd()) {
                listener.onError(AdStandIn.KUAISHOU.noAdCode, AdStandIn.KUAISHOU.noAdMessage);
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.KUAISHOU.noAd()) {
                listener.onError(AdStandIn.KUAISHOU.noAdCode, AdStandIn.KUAISHOU.noAdMessage);
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }
}
