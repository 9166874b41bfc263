package com.garmedex.armscomponent.commonservice.vip.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;

/** The VIP state of a paid feature (picture repair), reached through ARouter. */
public interface VipInfoService extends IProvider {
    VipInfo getVipInfo();

    boolean isSuperVip();

    int getVipResidueNum();

    boolean isVip();

    boolean isAdVip();
}
