/*
 * Holds the string keys that modules share for stored values, extras and ad placements, as static
 * fields so any module can read them without an instance. Every value is distinct, so keys kept in
 * one store never overwrite each other.
 */
package com.garmedex.armscomponent.commonservice.common.constants;

/**
 * Entries are found by the string value, not the field name, so changing a value here leaves data
 * saved under the old string unreachable.
 */
public class CommonConstants {

    public static String vipAdSigningStatusKey = "vip_ad_signing_statue_key";// 广告签约状态key
    public static String vipPermanentVip = "vip_permanent_vip";//永久vip

    public static String adRecommendKey = "ad_recommend_key";//广告位推荐Key
    public static String adProgramKey = "ad_program_key";//广告接入商key

    public static String homeInertAdCode ="home_inert_ad_code";//首页插屏广告位
    public static String homeTabAdCode ="home_tab_ad_code";//Tab切换广告位
    public static String homeToFuncAdCode = "home_to_func_ad_code";//首页到功能页面广告位
    public static String funcBackHomeAdCode = "func_back_home_ad_code";//功能页面返回首页广告位
    public static String strengthInsertAdCode = "strength_insert_ad_code";//强弹广告位


    /**
     * The ten keys from here each record whether one feature has been used, and they differ only
     * in the feature part of the name.
     */
    public static String publicRewardTimeForChangeIconIsUser ="public_reward_time_for_changeicon_isuser";//是否有使用图标变更功能
    public static String publicRewardTimeForSafeboxIsUser = "public_reward_time_for_safebox_isuser";//是否有使用保险箱功能
    public static String publicRewardTimeForRestoreVideoIsUser = "public_reward_time_for_restore_video_isuser";//是否有使用视频恢复功能
    public static String publicRewardTimeForDeleteVideoIsUser = "public_reward_time_for_delete_video_isuser";//是否有使用视频删除功能
    public static String publicRewardTimeForRestoreIsUser = "public_reward_time_for_restore_isuser";//是否有使用还原功能
    public static String publicRewardTimeForRestoreUnlockIsUser = "public_reward_time_for_restore_unlock_isuser";//是否有使用解锁功能
    public static String publicRewardTimeForDeleteIsUser = "public_reward_time_for_delete_isuser";//是否有使用删除功能
    public static String publicRewardTimeForCalsettingIsUser ="public_reward_time_for_calsetting_isuser";//是否有使用伪装功能
    public static String publicRewardTimeForRemoveWatermarkSaveVideoIsUser = "public_reward_time_for_removewatermark_savevideo_isuser";//是否有使用去水印
    public static String publicRewardTimeForVideoTextCopyIsUser = "public_reward_time_for_video_text_copy_isuser";//是否有使用视频提取文字
    /**
     * Unlike the usage flags above it, this key stores a duration rather than a yes or no state.
     */
    public static String publicRewardTimeForAccelerateHdRepairMin = "public_reward_time_for_accelerate_hd_repair_min";//高清修复加速时长

    public static String publicRewardTimeForOcr = "public_reward_time_for_ocr";//OCR奖励时间
    public static String publicRecordScanOcrTime = "public_record_scan_ocr_time";//记录OCR扫描时间
    public static String publicVipFreeRewordPdfTime = "public_vip_free_reword_pdf_time";//VIP免费PDF奖励时间
    public static String publicRecordVipFreeUseFuncTime = "public_record_vip_free_usefunc_time";//记录VIP免费使用功能时间

    public static String publicKeyToFullCodeFrom = "public_key_to_full_code_from";//子码标识

    // Keys and codes the screens share (extras, stored counters, ad places).
    public static final String KEY_COME_FROM = "comeFrom";
    /**
     * From here the fields are final compile-time constants, so other modules copy the value in
     * when they are built, and each module using one must be recompiled after it changes.
     * KEY_COME_FROM is the only value in camelCase rather than snake_case.
     */
    public static final String KEY_AD_SOURCE = "key_ad_source";
    public static final String AD_FUNCTION_KEY = "ad_function_key";
    public static final String VIP_UNSIGN = "vip_unsign";
    public static final String KEY_PAY_DAYS = "key_pay_days";
    public static final String KEY_BACKDOOR_VIP = "key_backdoor_vip";
    public static final String KEY_FORCE_VIP = "key_force_vip";
    public static final String KEY_UNLOCK_COUNT = "key_unlock_count";
    public static final String PERSONALIZED_RECOMMEND_KEY = "personalized_recommend_key";
    public static final String PROGRAMMATIC_RECOMMEND_KEY = "programmatic_recommend_key";
    public static final String PRIVACY_ITEM_COUNT_KEY = "privacy_item_count_key";
    public static final String REWARD_TIME_KEY = "reward_time_key";
    public static final String REWARD_ACCELERATE_COUNT = "reward_accelerate_count";
    public static final String RESTORE_UNLOCK_TIMES = "restore_unlock_times";
    /**
     * Restore, delete and safebox each get a separate count key and times key, so the two values
     * are stored and read independently.
     */
    public static final String FREE_RESTORE_COUNT = "free_restore_count";
    public static final String FREE_RESTORE_TIMES = "free_restore_times";
    public static final String FREE_OTHER_RESTORE_COUNT = "free_other_restore_count";
    public static final String FREE_DELETE_COUNT = "free_delete_count";
    public static final String FREE_DELETE_TIMES = "free_delete_times";
    public static final String FREE_OTHER_DELETE_COUNT = "free_other_delete_count";
    public static final String FREE_SAFEBOX_COUNT = "free_safebox_count";
    public static final String FREE_SAFEBOX_TIMES = "free_safebox_times";
    /**
     * These two keys differ only in delete versus safebox, so swapping them would put the value
     * under the other feature's key.
     */
    public static final String BUNDLE_KEY_VIP_DELETE_FREE_PICTURE = "bundle_key_vip_delete_free_picture";
    public static final String BUNDLE_KEY_VIP_SAFEBOX_FREE_PICTURE = "bundle_key_vip_safebox_free_picture";
    public static final String shortVideoClicked = "short_video_clicked";
}
