/*
 * Handles the scene-coupon lookup started by VipPayHelper.startCouponFlow and decides whether the
 * flow continues toward a coupon offer or drops to a reward or full-screen video. A coupon that
 * exists, carries a failure time and has not yet expired is saved to preferences, and it triggers
 * a VIP type list fetch whose result goes to CouponSelectCallback. A null coupon, a null failure
 * time or a failed lookup goes to VipPayHelper.openRewardOrFullVideo instead. That call uses the
 * toType, fullCode and showAds values captured here.
 */
package com.dranemex.mgpay.controller;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;

import timber.log.Timber;

import java.util.Date;

class CouponCheckCallback implements VipSecuritiesCallback {
    final VipPayHelper helper;
    final boolean showAds;
    /**
     * Passed unchanged as the pageFunction extra when CouponSelectCallback opens the offer page;
     * startCouponFlow fills it from its uMengStr argument.
     */
    final String pageFunction;
    final String toType;
    final String source;
    /**
     * Ad code that startCouponFlow fills from pageStyle; it goes both to the video fallback and to
     * the offer page as key_for_full_code.
     */
    final String fullCode;

    CouponCheckCallback(VipPayHelper helper, boolean showAds, String pageFunction, String toType, String source, String fullCode) {
        this.helper = helper;
        this.showAds = showAds;
        this.pageFunction = pageFunction;
        this.toType = toType;
        this.source = source;
        this.fullCode = fullCode;
    }

    @Override
    public void onFailure() {
        helper.openRewardOrFullVideo(toType, fullCode, showAds);
    }

    @Override
    public void onSuccess(VipSecuritiesTypeList.VipSecuritiesTypeListBean vipSecuritiesTypeListBean) {
        Timber.tag("hbq6").i("success-mDatas222" + showAds);
        if (vipSecuritiesTypeListBean != null) {
            PayCommentBean payCommentBean = new PayCommentBean();
            HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
            payCommentBean.setUserCouponId("" + vipSecuritiesTypeListBean.getId());
            payCommentBean.setUserCouponCanUse("1");
            System.currentTimeMillis();
            String failureTimestamp = vipSecuritiesTypeListBean.getFailureTime();
            if (failureTimestamp != null) {
                try {
                    // Parses the failure time with the pattern yyyy-MM-dd HH:mm:ss into epoch
                    // milliseconds; any exception from here through the fetch call is caught and
                    // printed below.
                    Long timestamp = DateUtil.getStringToDate(failureTimestamp, "yyyy-MM-dd HH:mm:ss");
                    Date currentDate = new Date(System.currentTimeMillis());
                    Date failureDate = new Date(timestamp);
                    // Example: a failure time 90000 ms after now gives a diff of 90000, so the
                    // coupon is live; a time that has already passed gives a negative diff.
                    long diff = failureDate.getTime() - currentDate.getTime();
                    // only a coupon that has not expired yet leads on to the VIP list
                    if (diff > 0) {
                        // The expiry is always stored, but the price and coupon id are written
                        // only when the coupon has a price; all of this happens before the VIP
                        // list fetch starts.
                        PrefsUtil.getInstance().putLong("vipFailureTime", timestamp);
                        if (vipSecuritiesTypeListBean.getCouponPrice() != null) {
                            PrefsUtil.getInstance().putString("CouponPrice", vipSecuritiesTypeListBean.getCouponPrice());
                            PrefsUtil.getInstance().putString("vip_CouponPriceId", vipSecuritiesTypeListBean.getId());
                        }
                        // Passes this callback along so that CouponSelectCallback can reuse its
                        // page arguments and helper for navigation or for the fallback.
                        helper.fetchVipTypeList(payCommentBean, new CouponSelectCallback(this, vipSecuritiesTypeListBean));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                helper.openRewardOrFullVideo(toType, fullCode, showAds);
            }
        } else {
            helper.openRewardOrFullVideo(toType, fullCode, showAds);
        }
    }
}
