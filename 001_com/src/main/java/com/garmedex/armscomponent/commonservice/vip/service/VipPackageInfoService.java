package com.garmedex.armscomponent.commonservice.vip.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The picture-repair package info (/vip/service/RepairVipPackageInfoService).
 */
public interface VipPackageInfoService extends IProvider {
}
