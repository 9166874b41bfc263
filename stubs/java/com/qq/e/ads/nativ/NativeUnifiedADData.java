// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeUnifiedADData: a placeholder image ad (a
// solid view with a title) put into the container by bindAdToView, its picture the placeholder
// the backend replacement serves (setting backend.url); exposure follows the binding, a click on
// a click view is reported.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;
import standin.AdStandIn;

public class NativeUnifiedADData {
    private final String title;
    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "";
    }

    public String getImgUrl() {
        return System.getProperty("backend.url", "") + "/ad/placeholder.png";
    }

    public String getIconUrl() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    /** 1: image ad (2 would be video). */
    public int getAdPatternType() {
        return 1;
    }

    public int getPictureWidth() {
        return 640;
    }

    public int getPictureHeight() {
        return 320;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        container.addView(AdStandIn.GDT.view(context, title), 0);
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(view -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
        }
        // Exposure is reported once, right after binding, whether or not the container is on
        // screen; the SDK waits until it is seen.
        AdStandIn.post(() -> {
            if (!exposed && eventListener != null) {
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    /**
     * Does nothing: the media view stays empty and the listener gets no callbacks, unlike the SDK,
     * which plays the video there.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
