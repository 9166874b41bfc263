/*
 * View contract for the repair screen: it receives membership info and per-index task status
 * updates, and exposes its fragment and context.
 */
package com.dranemex.module.picrepair.contract;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

public interface PicRepairView extends IView {
    void showVipInfo(VipInfoList.VipInfoListBean vipInfo,int index);
    void showTaskStatus(String taskId,int index,String url,String errorMsg);
    Fragment getFragment();
    Context getActivity();
}
