/*
 * ARouter provider for payment checks: whether a given code has been paid for, and whether a
 * consumable function named by a VipConsumableFuncNameType value has count available.
 */
package com.garmedex.armscomponent.commonservice.vipservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garmedex.armscomponent.commonservice.vip.bean.VipConsumableFuncNameType;

public interface VipPayService extends IProvider {

    boolean hasPay(String code);

    boolean hasConsumableCount(@VipConsumableFuncNameType String funcName);
}
