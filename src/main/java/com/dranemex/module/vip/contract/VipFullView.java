/*
 * View contract for a full VIP screen: the presenter pushes single VIP items by list position, VIP
 * type lists or cards, and popup requests through it, and calls getActivity for a Context.
 */
package com.dranemex.module.vip.contract;

import android.content.Context;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

public interface VipFullView extends com.jess.arms.mvp.IView {
    void updateVipItem(VipInfoList.VipInfoListBean vipData, int position);

    void showVipTypes(List<VipTypeList.VipTypeListBean> datas);

    void onVipBack();

    void showPopUp(String vip_pop_comefrome_pic, boolean isVip, boolean isContinueTry);

    Context getActivity();

    void showVipTypeCards(List<VipTypeList.VipTypeListBean> datas);
}
