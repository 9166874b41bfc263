/*
 * Integer codes for two customer-service kinds: VIP package and HD recovery.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

public class WeChatCustomersType {
    /**
     * Vip套餐
     * */
    public static final int VIP_PACKAGE = 1;
    /**
     * 高清恢复
     * */
    public static final int HIGH_DEFINITION_RECOVERY = 2;
}
