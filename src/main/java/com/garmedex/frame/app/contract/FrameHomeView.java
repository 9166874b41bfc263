/*
 * MVP view contract for the home screen that receives the VIP entry from an activation report and
 * the loaded switch settings, and exposes its Activity.
 */
package com.garmedex.frame.app.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;

public interface FrameHomeView extends IView {
    Activity getActivity();
    void updateVipData(VipInfoList.VipInfoListBean vipInfoListBean);
    void onGeneralSwitchLoaded(GeneralSwitchBean bean);
}
