package com.garmedex.armscomponent.commonservice.app.constant;

/** Keys of the VIP screens' extras and stored counters. */
public class AppConstants {
    public static final String KEY_COME_FROM_PAGE = "comeFrom";
    public static final String KEY_SCAN_CLICK_COUNT = "key_scan_click_count";
    public static final String KEY_FREE_USE_USER_NUM = "key_free_use_user_num";
    public static final String KEY_FREE_USE_ADVERT_NUM = "key_free_use_advert_num";
}
