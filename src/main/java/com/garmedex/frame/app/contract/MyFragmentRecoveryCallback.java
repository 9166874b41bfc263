/*
 * Callback that delivers a VIP info entry together with a flag saying whether the host holds VIP
 * status.
 */
package com.garmedex.frame.app.contract;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

public interface MyFragmentRecoveryCallback {
    void updateVipData(VipInfoList.VipInfoListBean recoveryInfoBean, boolean isHostVip);
}
