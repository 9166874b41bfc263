/*
 * Router provider with one method, which returns the field-less VipData.
 */
package com.garmedex.armscomponent.commonservice.vip.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.vip.bean2.VipData;

public interface VipProvider extends IProvider {
    public VipData getVipData();
}
