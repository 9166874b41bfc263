package com.garmedex.armscomponent.commonservice.vip.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The VIP module's service of package information, reached through ARouter. */
public interface VipPackageInfoService extends IProvider {
}
