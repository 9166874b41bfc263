/*
 * Decides whether the VIP page's ads are shown at all, and then launches them through
 * AdCountDownHelper. Both callback forms report a default success when the ad is skipped, so the
 * callback fires on every path from a FragmentActivity.
 */
package com.seldeno.adlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.callback.SelectCallback;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;

/**
 * The VIP page's ads: its close ad, alone or with a callback once the insert ad page has closed,
 * and the reward video of its free-use offer. The two flags of the callback forms are the switch
 * of the ad and whether the user needs it (not a member): the ad shows only when both hold;
 * otherwise the callback runs at once, as after a watched ad.
 */
public class AdShowHelper {
    /**
     * Route path of the reward video page opened by showRewardAd.
     */
    static final String REWARD_PAGE = "/frame/RewardOrFullVideoAdActivity";

    /**
     * Instance pass-through to AdHelper.showAd; type is only passed along.
     */
    public void showAdByCode(Context context, int type, String adCode) {
        new AdHelper().showAd(context, type, adCode);
    }

    public static void showExitAd(Activity activity, String adCode, String comeFrom, boolean isOpen,
                                  boolean needAd, SelectCallback callback) {
        // If either flag is false, the page is skipped and success is reported at once. Callers
        // cannot tell a skipped ad from a watched one.
        if (!isOpen || !needAd) {
            callback.onSelected(watched());
            return;
        }
        // comeFrom becomes the insert page's place extra.
        new AdCountDownHelper().showPlaceAd(activity, adCode, comeFrom, callback);
    }

    /**
     * Opens the reward video page with the bundle (its key_for_full_code, comeFrom and pageFromFunc
     * win over adCode and comeFrom) and calls back when the page has closed.
     */
    public static void showRewardAd(Activity activity, String adCode, String comeFrom, Bundle bundle,
                                    boolean isOpen, boolean needAd, SelectCallback callback) {
        if (!isOpen || !needAd) {
            callback.onSelected(watched());
            return;
        }
        // adCode and comeFrom are written first so that putAll can overwrite them. For example, a
        // bundle holding key_for_full_code "B" makes the page use B instead of adCode.
        Bundle extras = new Bundle();
        extras.putString("key_for_full_code", adCode);
        extras.putString(CommonConstants.KEY_COME_FROM, comeFrom);
        if (bundle != null) {
            extras.putAll(bundle);
        }
        // Goes through openForResult, so from an activity that is not a FragmentActivity the
        // callback never fires.
        AdCountDownHelper.openForResult(activity, ARouter.getInstance().build(REWARD_PAGE).with(extras), callback);
    }

    /**
     * Only success is set to true; the other fields keep SelectInfo's defaults.
     */
    private static SelectInfo watched() {
        SelectInfo info = new SelectInfo();
        info.setSuccess(true);
        return info;
    }
}
