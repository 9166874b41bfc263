/*
 * View contract through which VIP info data is pushed to the screen, with getActivity supplying a
 * Context.
 */
package com.dranemex.module.vip.contract;

import android.content.Context;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

public interface VipInfoView extends com.jess.arms.mvp.IView {
    void updateVipData(VipInfoList.VipInfoListBean vipData);

    Context getActivity();//获取context
}
