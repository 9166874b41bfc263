// Stand-in for the GDT SDK's com.qq.e.ads.rewardvideo.RewardVideoAD: loadAD gives load and cached
// (or onError(5004) with AdStandIn.GDT.setNoAd on); showAD plays the placeholder to the end: show,
// expose, reward (verified), complete, close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import standin.AdStandIn;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.GDT.noAd()) {
                listener.onError(new AdError(AdStandIn.GDT.noAdCode, AdStandIn.GDT.noAdMessage));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded;
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        // Every show pays the reward with no video played, while the SDK rewards only once the
        // video has been watched far enough.
        AdStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + System.currentTimeMillis());
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
