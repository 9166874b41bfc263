/*
 * Re-exports VipPageFromHelper under another class name. The PLACE_* codes are the same PopTracker
 * values, isDirectAdJump is isShowAdDirectly, and dealFromPage passes every argument straight
 * through, so the two classes behave identically.
 */
package com.dranemex.module.vip.utils;

import com.dranemex.module.vip.popup.PopTracker;
import com.dranemex.module.vip.util.VipPageFromHelper;

/**
 * The second paywall's view of PopTracker, kept under this name: VipPageFromHelper (the fullest)
 * holds it and the callers use that; an unknown source calls onFilter.
 */
public final class VipFromPageHelper {
    public static final int PLACE_SHOW = PopTracker.ACTION_SHOW;
    public static final int PLACE_PAY = PopTracker.ACTION_PAY_CLICK;
    public static final int PLACE_VIDEO = PopTracker.ACTION_VIDEO_UNLOCK;
    public static final int PLACE_CLOSE = PopTracker.ACTION_CLOSE;

    private VipFromPageHelper() {
    }

    /**
     * An empty sub-interface: any implementation is also a VipPageFromHelper.FromPageCallback,
     * which lets dealFromPage forward it without adapting.
     */
    public interface FromPageCallback extends VipPageFromHelper.FromPageCallback {
    }

    public static boolean isDirectAdJump(String toType) {
        return VipPageFromHelper.isShowAdDirectly(toType);
    }

    public static void dealFromPage(String comeFrom, int place, boolean isShowAd, FromPageCallback cb) {
        VipPageFromHelper.dealFromPage(comeFrom, place, isShowAd, cb);
    }
}
