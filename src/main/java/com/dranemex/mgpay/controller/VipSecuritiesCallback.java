/*
 * Receives the scene coupon bean from fetchSceneCoupon, or onFailure when the request errors.
 */
package com.dranemex.mgpay.controller;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;

public interface VipSecuritiesCallback {
    void onSuccess(VipSecuritiesTypeList.VipSecuritiesTypeListBean bean);
    void onFailure();
}
