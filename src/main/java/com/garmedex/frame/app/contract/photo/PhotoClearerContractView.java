package com.garmedex.frame.app.contract.photo;

import androidx.fragment.app.Fragment;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.jess.arms.mvp.IView;

/**
 * View of the photo clearer page: the fragment, the VIP data it shows.
 */
public interface PhotoClearerContractView extends IView {
    Fragment getFragment();

    void updateVipData(VipInfoList.VipInfoListBean vipInfoListBean, int vipIndex);
}
