/*
 * Reports a VIP type update: the list of VipTypeListBean entries, or a failure.
 */
package com.dranemex.mgpay.b;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

public interface VipListCallback {
    void updateSuccess(List<VipTypeList.VipTypeListBean> list);
    void updateFail();
}
