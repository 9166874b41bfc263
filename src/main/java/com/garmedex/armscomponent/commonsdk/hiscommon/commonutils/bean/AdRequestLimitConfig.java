/*
 * Limits how many times each ad slot may be requested per day, keeping a per-slot counter through
 * PrefsUtil and reporting the outcome to a callback. When the day check reports a new day, the
 * counter is reset first. The counter is then compared with the caller's limit and bumped only
 * when a request remains.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import timber.log.Timber;

public class AdRequestLimitConfig {
    /**
     * Preference key for a flag on the home countdown slot. It is set true when that slot's check
     * fails with a callback given, and set false when its counter is reset.
     */
    public static String HOME_COUNTDOWN_AD_REQUESTLIMIT = "home_countdown_ad_requestlimit";

    /**
     * 检查当前广告的请求状态
     * @param limit   申请广告的次数
     * @param AdCode  广告位标识
     * @param adRequestLimitCallBack  回调
     */
    public static void checkAdRequestStatus(int limit, String AdCode, AdRequestLimitCallBack adRequestLimitCallBack) {
        //检查当前广告是否过了一天，过了一天的话清空之前请求广告的次数
        if (DateUtil.getShowTimeLimitDayOverZero(AdCode + "_limitDay", 1)) {
            // Resets the slot's stored count so today's requests are counted from zero; the key is
            // the slot code plus "_requstLimit".
            PrefsUtil.getInstance().putInt(AdCode + "_requstLimit", 0);
            if ("home_countdown_ad_code".equals(AdCode)) {
                PrefsUtil.getInstance().putBoolean(HOME_COUNTDOWN_AD_REQUESTLIMIT, false);
            }
        }
        int requstLimit = PrefsUtil.getInstance().getInt(AdCode + "_requstLimit", 0);
        Timber.tag(Logger.acan).d("AdRequestLimitConfig  checkAdRequestStatus " + "后台限制次数  : " + limit + " Adcode " + AdCode);
        Timber.tag(Logger.acan).d("AdRequestLimitConfig  checkAdRequestStatus " + "本地已请求次数  : " + requstLimit);
        // Example: limit 3 with 2 stored leaves 1, so the count is stored as 3 and success is
        // called. The next call gives 3 − 3 = 0 and fails, and the count stays at 3. A limit of
        // zero or less always fails.
        limit = limit - requstLimit;
        if (limit > 0) {
            Timber.tag(Logger.acan).d("AdRequestLimitConfig  checkAdRequestStatus " + "当前还剩请求次数  : " + limit);
            PrefsUtil.getInstance().putInt(AdCode + "_requstLimit", ++requstLimit);
            if (adRequestLimitCallBack != null) {
                adRequestLimitCallBack.adRequestSuccess();
            }
        } else {
            Timber.tag(Logger.acan).d("AdRequestLimitConfig  checkAdRequestStatus " + "请求次数用完了  : " + requstLimit);
            if (adRequestLimitCallBack != null) {
                if ("home_countdown_ad_code".equals(AdCode)) {
                    PrefsUtil.getInstance().putBoolean(HOME_COUNTDOWN_AD_REQUESTLIMIT, true);
                }
                adRequestLimitCallBack.adRequestFail();
            }
        }
    }

    /**
     * 广告请求次数限制回调
     */
    public interface AdRequestLimitCallBack {

        void adRequestSuccess();

        void adRequestFail();

    }

}
