/*
 * View contract for the VIP popup: the presenter updates its data, shows it by source ID and two
 * flags, and learns when it is dismissed.
 */
package com.dranemex.module.vip.contract;

import android.content.Context;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

public interface VipPopView extends com.jess.arms.mvp.IView {
    void updateVipData(VipInfoList.VipInfoListBean vipData);//vip数据更新显示
    void showPop(String fromeID,boolean isJustLeave,boolean isContinueTry);//显示vip弹出界面

    void onPopDismiss();//弹出对话框消失

    Context getActivity();//获取context
}
