/*
 * ARouter provider that checks VIP status by ad code or for ads, starts the free service and
 * returns the current VipInfo.
 */
package com.garmedex.armscomponent.commonservice.vipservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;

public interface VipService extends IProvider {
    boolean isVip(String adCode);

    boolean isAdVip();

    void startFreeService();

    VipInfo getVipInfo();
}
