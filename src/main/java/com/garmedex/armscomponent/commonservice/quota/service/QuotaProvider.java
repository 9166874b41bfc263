package com.garmedex.armscomponent.commonservice.quota.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description: 额度信息
 *
 */
public interface QuotaProvider extends IProvider {

}
