/*
 * Reports whether a VIP info update succeeded, passing the VipInfoList if it did.
 */
package com.dranemex.mgpay.b;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

public interface VipInfoCallback {
    void updateSuccess(VipInfoList vipInfoList);
    void updateFail();
}
