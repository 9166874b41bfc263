/*
 * Receives the VIP type list from fetchVipTypeList, or onFailure when the request errors.
 */
package com.dranemex.mgpay.controller;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

public interface VipTypeListCallback {
    void onSuccess(List<VipTypeList.VipTypeListBean> list);
    void onFailure();
}
