// Stand-in for the Pangle SDK's TTRewardVideoAd: showRewardVideoAd plays the placeholder to the
// end: show, video complete, reward verified and arrived, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import standin.AdStandIn;

public class TTRewardVideoAd {
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    /**
     * Ignored here.
     */
    public void setDownloadListener(TTAppDownloadListener l) {
    }

    /**
     * Plays no video: every callback fires at once, with a valid reward, where the SDK reports
     * them as the ad plays.
     */
    public void showRewardVideoAd(Activity activity) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            manager.markShown();
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
