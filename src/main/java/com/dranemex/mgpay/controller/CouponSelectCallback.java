/*
 * Second step of the coupon flow: it receives the VIP type list fetched after a live coupon was
 * found and opens the coupon offer page through ARouter. Before navigating, it saves the coupon
 * bean and the list to preferences. If the list is null or empty, or the fetch fails, it falls
 * back to the video route instead. All page arguments and the helper come from the
 * CouponCheckCallback that created it, so both steps share one set of values.
 */
package com.dranemex.mgpay.controller;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

class CouponSelectCallback implements VipTypeListCallback {
    final CouponCheckCallback couponCheckCallback;
    final VipSecuritiesTypeList.VipSecuritiesTypeListBean vipSecuritiesTypeListBean;

    CouponSelectCallback(CouponCheckCallback couponCheckCallback, VipSecuritiesTypeList.VipSecuritiesTypeListBean vipSecuritiesTypeListBean) {
        this.couponCheckCallback = couponCheckCallback;
        this.vipSecuritiesTypeListBean = vipSecuritiesTypeListBean;
    }

    @Override
    public void onFailure() {
        couponCheckCallback.helper.openRewardOrFullVideo(couponCheckCallback.toType, couponCheckCallback.fullCode, couponCheckCallback.showAds);
    }

    @Override
    public void onSuccess(List<VipTypeList.VipTypeListBean> list) {
        // Navigation needs at least one VIP type; a null list and an empty list both take the
        // fallback below.
        if (list != null && list.size() > 0) {
            PrefsUtil.getInstance().putObject("vipSecuritiesTypeListBeanKey", vipSecuritiesTypeListBean);
            PrefsUtil.getInstance().putObject("VipTypeListBeanKey", list);
            // pageStyle and uMengStr are fixed to coupon and showVideoAds is always false, while
            // isShowAds carries the original showAds flag; navigation starts from the application
            // context.
            ARouter.getInstance().build("/vip/EasypayPreferentialActivity")
                .withString("uMengStr", "coupon")
                .withString("pageFunction", couponCheckCallback.pageFunction)
                .withString("toType", couponCheckCallback.toType)
                .withBoolean("showVideoAds", false)
                .withString("pageScene", couponCheckCallback.source)
                .withString("pageStyle", "coupon")
                .withString("key_for_full_code", couponCheckCallback.fullCode)
                .withBoolean("isShowAds", couponCheckCallback.showAds)
                .navigation(CommonApplication.getAppContext());
        } else {
            couponCheckCallback.helper.openRewardOrFullVideo(couponCheckCallback.toType, couponCheckCallback.fullCode, couponCheckCallback.showAds);
        }
    }
}
