/*
 * Holds fixed string keys shared across the program: attribution channel, device identifiers each
 * paired with a time key, scan time, switch info, VIP offer and popup entries, daily red-dot state
 * and two kinds of VIP info. Each value is a distinct literal, so no two constants name the same
 * entry.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

public class Constants {

    /**
     * A key matches only by its exact, case-sensitive string, so callers should use these
     * constants rather than retype the literals.
     */
    public static final String KEY_ATTRCHANNEL = "key_attrchannel";

    /**
     * A separate key from KEY_ATTRCHANNEL; the two values differ only by the _first suffix.
     */
    public static final String KEY_ATTRCHANNEL_FIRST = "key_attrchannel_first";
    //imei地址
    public static final String KEY_IMEI = "key_imei";
    //IMEITIME
    public static final String KEY_IMEI_TIME = "key_imei_time";
    //AndroidID地址
    public static final String KEY_ANDROID = "key_androidid";
    //KEY_ANDROIDTIME
    public static final String KEY_IANDROID_TIME = "key_androidid_time";
    //OAID_KEY
    public static final String KEY_OAID = "key_oaid";
    //oaidtime
    public static final String KEY_OAID_TIME = "key_oaid_time";
    //KEY_PHONEID地址
    public static final String KEY_PHONEID = "key_phoneId";


    public static final String KEY_USE_SCAN_FUNC_TIME = "key_use_scan_func_time";


    public static final String KEY_SWITCH_INFO = "key_switch_info";


    /**
     * Values in this group keep mixed case, unlike the keys above, so their exact spelling matters
     * when matched.
     */
    public static final String VIP_COUPONPRICEID = "vip_CouponPriceId";
    public static final String VIP_SHOWVIPFREEPOPUPACTIVITYTIME = "vip_showVipFreePopupActivityTime";
    public static final String VIP_SHOWVIPFREEPOPUPACTIVITYTITLE = "vip_showVipFreePopupActivityTitle";
    public static final String VIP_SHOWVIPFREEPOPUPACTIVITYINFO = "vip_showVipFreePopupActivityTitInfo";
    public static final String VIP_CLOSEEASYPAYTIME = "vip_closeEasypayPreferentialActivityTime";
    //普通用户userinfo
    public static final String KEY_NORMAL_VIP_INFO = "key_normal_vip_info";
    //年费用户userinfo
    public static final String KEY_CONSUME_VIP_INFO = "key_consume_vip_info";
    //当天是否已经显示了小红点提示
    public static final String TODY_ISALREADYSHOW_RED = "tody_isAlreadyShow_red";

    //当天是否已经显示了小红点提示,当前时间
    public static final String TODY_ISALREADYSHOW_RED_TIME = "tody_isAlreadyShow_red_time";
    public static final String KEY_PIC_REPAIR_SUPER_VIP = "key_pic_repair_super_vip";
    public static final String VIPNUM = "vip_num";
}
