// Stand-in for the GDT SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loadAD /
// loadFullScreenAD give receive, cached, render success (or onNoAD(5004) with AdStandIn.GDT.setNoAd on);
// show / showFullScreenAD play the placeholder to the end: opened, exposure, video start and
// complete, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import standin.AdStandIn;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean closed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * The video option, duration bounds and download-confirm listener are ignored here, while the
     * SDK applies them to the ad.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.GDT.noAd()) {
                listener.onNoAD(new AdError(AdStandIn.GDT.noAdCode, AdStandIn.GDT.noAdMessage));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    /**
     * Plays only a loaded ad, once per load; the activity passed to showFullScreenAD is ignored.
     */
    private void play() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.post(() -> {
            if (closed) {
                return;
            }
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void close() {
        closed = true;
    }

    public void destroy() {
        closed = true;
    }
}
