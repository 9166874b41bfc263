/*
 * Assembles the common request parameters that getHttpCommentBean copies onto a HttpCommentBean.
 * App identifiers come from string resources, device details from Build and system services, and
 * VIP fields from an object stored in PrefsUtil. getHttpCommentBean first reloads isAgreement from
 * preferences; each device getter checks that flag and returns a fixed fallback instead of reading
 * the device when it is false. OAID, Android ID and IMEI are each cached in PrefsUtil with their
 * own timestamp key, and DateUtil.isTodayDay on that timestamp decides whether a getter queries
 * afresh or returns the stored value. getImei2 keeps a separate in-memory cache limited to one
 * lookup per hour.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.garmedex.armscomponent.commonsdk.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

import timber.log.Timber;

public class HttpCommonDataUtil {
    /**
     * Gate read by the device getters. It starts true and setAgreement only sets it true; only
     * getHttpCommentBean can make it false, so gated getters called before that method has run go
     * past the gate and read the device.
     */
    public static boolean isAgreement = true;

    public static void setAgreement() {
        isAgreement = true;
    }

    public static boolean isAgreement() {
        return isAgreement;
    }

    /**
     * In-memory IMEI2 cache filled by getImei2; volatile, so a value written on one thread is
     * visible to others.
     */
    public static volatile String imei2;

    /**
     * Wall-clock millis of the last getImei2 lookup; it starts at 0, so the first call always
     * queries.
     */
    public static long common_last_get_imei2_time;

    /**
     * isAgreement is reloaded first, and is false when the preference is absent, because the
     * device getters below check it. Every value is read before any setter runs, and the bean is
     * filled in place with nothing returned.
     */
    public static void getHttpCommentBean(HttpCommentBean httpCommentBean) {
        isAgreement = PrefsUtil.getInstance().getBoolean("key_agree_protocol", false);
        String coId = getCoid();
        String ncoId = getNcoId();
        String channelId = getChannelId();
        String packName = getPackName();
        String versionName = getVersionName();
        String versionCode = getVersionCode();
        String oaId = getOaId();
        String systemVer = getSystemVer();
        String androidId = getAndroidId();
        String brand = getBrand();
        String deviceModel = getDeviceModel();
        String imei = getImei();
        String simStatus = getSimStatus();
        String phoneId = getPhoneId();
        String activationChannel = getActivationChannel();
        String activationTime = getActivationTime();
        String attrChannel = AppUtils.getAttrChannel();
        String vipStatus = getVipStatus();

        httpCommentBean.setCoId(coId);
        httpCommentBean.setNcoId(ncoId);
        httpCommentBean.setChannelId(channelId);
        httpCommentBean.setPackName(packName);
        httpCommentBean.setVersionName(versionName);
        httpCommentBean.setVersionCode(versionCode);
        httpCommentBean.setOaId(oaId);
        httpCommentBean.setSystemVer(systemVer);
        httpCommentBean.setAndroidId(androidId);
        httpCommentBean.setBrand(brand);
        httpCommentBean.setDeviceModel(deviceModel);
        httpCommentBean.setImei(imei);
        httpCommentBean.setPhoneId(phoneId);
        // The SIM value goes to setHasSimStatus as "1", "0" or "unknown".
        httpCommentBean.setHasSimStatus(simStatus);
        httpCommentBean.setActivationChannel(activationChannel);
        httpCommentBean.setActivationTime(activationTime);
        httpCommentBean.setAttrChannel(attrChannel);
        httpCommentBean.setVip(vipStatus);
    }

    // 是否是市场渠道号
    public static boolean isMarketChannel(String channelId) {
        // Comparing from the literal side means a null channelId returns false rather than
        // throwing; exactly five ids match.
        return "10001".equals(channelId) || "10002".equals(channelId) || "10003".equals(channelId) || "10004".equals(channelId) || "10012".equals(channelId);
    }

    public static String getPhoneId() {
        // Returns whatever is stored under key_phoneId, or null when nothing is; this class never
        // writes that key.
        String sp_phoneId = PrefsUtil.getInstance().getString("key_phoneId", null);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  sp_phoneId  : " + sp_phoneId);
        return sp_phoneId;
    }

    /**
     * The coid, ncoid, channel id and version getters read build resources through
     * CommonApplication's context and are not gated by isAgreement.
     */
    public static String getCoid() {
        String appCoid = CommonApplication.getContext().getResources().getString(R.string.coid);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  getCoid   : " + appCoid);
        return appCoid;
    }

    public static String getNcoId() {
        String appNcoid = CommonApplication.getContext().getResources().getString(R.string.ncoid);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  ncoId   : " + appNcoid);

        return appNcoid;
    }

    public static String getChannelId() {
        String appChannelid = CommonApplication.getContext().getResources().getString(R.string.channel_id);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  channelId   : " + appChannelid);

        return appChannelid;
    }

    public static String getPackName() {
        // Fixed literal, not read from the Context.
        String packName = "com.example.app";
        Timber.tag("hbqTag").d("HttpCommonDataUtil  packName   : " + packName);

        return packName;
    }

    public static String getVersionName() {
        String versionName = CommonApplication.getContext().getResources().getString(R.string.version_name);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  versionName   : " + versionName);

        return versionName;
    }

    public static String getVersionCode() {
        String versionCode = CommonApplication.getContext().getResources().getString(R.string.version_code);
        Timber.tag("hbqTag").d("HttpCommonDataUtil  versionCode   : " + versionCode);

        return versionCode;
    }

    public static String getOaId() {
        // Gated: returns "unknown" without touching the cache.
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }
        String saveOaid = null;
        String sp_oaid;
        // Timestamp of the last stored non-empty OAID, 0 when none was stored.
        Long sp_oaid_time = PrefsUtil.getInstance().getLong("key_oaid_time", 0);
        // OaidHelper is queried again only when DateUtil.isTodayDay accepts the stored time. A
        // non-empty result refreshes both timestamp and cached value; an empty one is returned
        // without overwriting the cache. Otherwise the cached OAID, possibly null, is returned.
        if (DateUtil.isTodayDay(sp_oaid_time)) {
            try {
                sp_oaid = OaidHelper.getInstance().getOaid();
                if (!TextUtils.isEmpty(sp_oaid)) {
                    PrefsUtil.getInstance().putLong("key_oaid_time", System.currentTimeMillis());
                    PrefsUtil.getInstance().putString("key_oaid", sp_oaid);
                }
                Timber.tag("hbqTag").d("HttpCommonDataUtil  sp_oaid111   : " + sp_oaid +
                        " time " + (System.currentTimeMillis() - sp_oaid_time));

                return sp_oaid;
            } catch (Exception e1) {
                // A failing lookup yields an empty string, distinct from the null returned when no
                // OAID was cached.
                return "";
            }
        } else {
            saveOaid = PrefsUtil.getInstance().getString("key_oaid", null);
            Timber.tag("hbqTag").d("HttpCommonDataUtil  sp_oaid222   : " + saveOaid);
        }

        return saveOaid;
    }

    public static String getSystemVer() {
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }
        String systemVersion = Build.VERSION.RELEASE;
        Timber.tag("hbqTag").d("HttpCommonDataUtil  android.os.Build.VERSION.RELEASE   : " + systemVersion);

        return systemVersion;
    }

    public static String getAndroidId() {
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }
        String androidId;
        String saveAndroidId = null;
        // Same timestamp-driven cache as getOaId, except that on the querying branch a non-empty
        // cached value is returned first and the setting is read only when the cache is empty.
        Long sp_androidid_time = PrefsUtil.getInstance().getLong("key_androidid_time", 0);

        if (DateUtil.isTodayDay(sp_androidid_time)) {
            try {
                saveAndroidId = PrefsUtil.getInstance().getString("key_androidid", null);
                if (TextUtils.isEmpty(saveAndroidId)) {
                    // Looks the value up through Settings.System using the ANDROID_ID key name; it
                    // is cached only when non-empty, so an empty result is returned but not
                    // stored.
                    androidId = Settings.System.getString(CommonApplication.getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    if (!TextUtils.isEmpty(androidId)) {
                        PrefsUtil.getInstance().putLong("key_androidid_time", System.currentTimeMillis());
                        PrefsUtil.getInstance().putString("key_androidid", androidId);
                    }
                    Timber.tag("hbqTag").d("HttpCommonDataUtil  androidId11   : " + androidId);
                    return androidId;
                } else {
                    return saveAndroidId;
                }
            } catch (Exception e1) {
                // Any exception from preferences or the settings lookup yields "".
                return "";
            }
        } else {
            saveAndroidId = PrefsUtil.getInstance().getString("key_androidid", null);
            Timber.tag("hbqTag").d("HttpCommonDataUtil  androidId22   : " + saveAndroidId);
        }

        return saveAndroidId;
    }

    public static String getBrand() {
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }
        String brand = Build.BRAND;

        Timber.tag("hbqTag").d("HttpCommonDataUtil  brand   : " + brand);

        return brand;
    }

    public static String getDeviceModel() {
        if (!HttpCommonDataUtil.isAgreement) {
            // Unlike the other gated getters, which return "unknown", this one returns an empty
            // string.
            return "";
        }
        String model = Build.MODEL;
        Timber.tag("hbqTag").d("HttpCommonDataUtil  Build.MODEL   : " + model);

        return model;
    }


    public static String getImei() {
        if (!HttpCommonDataUtil.isAgreement) {
            // Returns null when not agreed, where the sibling getters return "unknown".
            return null;
        }
        String imei = null;

        String saveImei = null;
        Long sp_imei_time = PrefsUtil.getInstance().getLong("key_imei_time", 0);
        // On the querying branch the timestamp and value are written unconditionally. An empty
        // IMEI is stored as ""; if IPhoneSubInfoUtil throws, imei stays null and that null is
        // passed to putString.
        if (DateUtil.isTodayDay(sp_imei_time)) {
            try {
                imei = IPhoneSubInfoUtil.getSmallestImei(CommonApplication.getContext());
                if (TextUtils.isEmpty(imei)) {
                    imei = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            PrefsUtil.getInstance().putLong("key_imei_time", System.currentTimeMillis());
            PrefsUtil.getInstance().putString("key_imei", imei);
            Timber.tag("hbqTag").d("HttpCommonDataUtil  imei1  : " + imei);
        } else {
            // Returns the stored IMEI, or null when none was ever stored.
            saveImei = PrefsUtil.getInstance().getString("key_imei", null);
            Timber.tag("hbqTag").d("HttpCommonDataUtil  imei2  : " + saveImei);

            return saveImei;
        }

        return imei;
    }

    public static String getImei2() {
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }

        // 60 * 60 * 1000 = 3,600,000 ms, so the device is asked at most once an hour. The
        // timestamp is set before the lookup, so an empty result still blocks a retry for that
        // hour, and the cached imei2 is returned meanwhile.
        if (System.currentTimeMillis() - common_last_get_imei2_time >= 60 * 60 * 1000) {
            Logger.exi("jeff", "BaseHttpParamUtils-getImei2-519  --getImei2--");
            common_last_get_imei2_time = System.currentTimeMillis();

            // A non-empty cached value is kept for good; the literal string "null" is treated like
            // an empty one and triggers a new IMEIUtil.getIMEI2 lookup.
            if (TextUtils.isEmpty(imei2) || "null".equals(imei2)) {
                imei2 = IMEIUtil.getIMEI2(CommonApplication.getContext());
            }
        }

        return imei2;
    }

    public static String getSimStatus() {
        if (!HttpCommonDataUtil.isAgreement) {
            return "unknown";
        }
        boolean simStata = AppUtils.getSimStata(CommonApplication.getContext());
        String isHasSim;
        if (simStata) {
            isHasSim = "1"; // 有
        } else {
            isHasSim = "0"; // 无
        }

        Timber.tag("hbqTag").d("HttpCommonDataUtil  getSimStatus   : " + isHasSim);

        return isHasSim;
    }

    private static String getActivationChannel() {
        // Each VIP getter reloads key_normal_vip_info on its own; a missing object or field gives
        // null.
        VipInfoList.VipInfoListBean vipInfo = PrefsUtil.getInstance().getObject("key_normal_vip_info", VipInfoList.VipInfoListBean.class);
        String activationChannel = null;
        if (vipInfo != null && vipInfo.getActivationChannel() != null) {
            activationChannel = vipInfo.getActivationChannel();
        }

        Timber.tag("hbqTag").d("HttpCommonDataUtil  activationChannel  : " + activationChannel);

        return activationChannel;
    }

    private static String getVipStatus() {
        VipInfoList.VipInfoListBean vipInfo = PrefsUtil.getInstance().getObject("key_normal_vip_info", VipInfoList.VipInfoListBean.class);
        // Sent as the bean's vip field; null when no VIP info is stored.
        String isVip = null;
        if (vipInfo != null && vipInfo.getVip() != null) {
            isVip = vipInfo.getVip();
        }

        Timber.tag("hbqTag").d("HttpCommonDataUtil  vipStatus  : " + isVip);

        return isVip;
    }

    private static String getActivationTime() {
        VipInfoList.VipInfoListBean vipInfo = PrefsUtil.getInstance().getObject("key_normal_vip_info", VipInfoList.VipInfoListBean.class);
        String activationTime = null;
        if (vipInfo != null && vipInfo.getActivationTime() != null) {
            activationTime = vipInfo.getActivationTime();
        }
        Timber.tag("hbqTag").d("HttpCommonDataUtil  activationTime  : " + activationTime);

        return activationTime;
    }

}
