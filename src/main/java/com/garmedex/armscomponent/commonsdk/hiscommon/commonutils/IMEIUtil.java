/*
 * Reads IMEI, MEID and device ids from TelephonyManager for one SIM slot or the default SIM,
 * trying public API calls, reflective calls and system properties in turn. The public entry points
 * that check READ_PHONE_STATE return "" without it, and the lookups catch their own exceptions so
 * callers get a string rather than a failure. getImeiOrMeid, getImeiOnly and getMeidOnly share one
 * pattern: a version-dependent primary source, then getDeviceId(context, slotId), which tries the
 * system API before reflection. The Only variants filter that fallback by length, and getIMEI2
 * compares slot 0 and slot 1 readings to pick a second identifier.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class IMEIUtil {
    /**
     * 获取imei
     */
    public static String getDeviceId(Context context) {
        // Without READ_PHONE_STATE returns "" before any telephony call; otherwise tries the
        // system getDeviceId and falls back to reflection when that gives empty or null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = getDeviceIdFromSystemApi(context);
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceIdByReflect(context);
        }
        return imei;
    }

    public static String getDeviceIdFromSystemApi(Context context) {
        String imei = "";
        try {
            // Any Throwable, such as a SecurityException, leaves imei as ""; a null returned by
            // the call passes through as null.
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Throwable throwable) {
        }
        return imei;
    }

    public static String getDeviceIdByReflect(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // From API 21 the object returned by the hidden getDefaultSim is passed to
            // getDeviceId(int), and invoke unboxes it, so it must be an Integer. Below 21 the
            // hidden IPhoneSubInfo is reached through getSubscriberInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method method = TelephonyManager.class.getDeclaredMethod("getDefaultSim");
                Object sim = method.invoke(telephony);
                Method method2 = TelephonyManager.class.getDeclaredMethod("getDeviceId", int.class);
                // A null result makes toString throw, which the catch turns into "".
                return method2.invoke(telephony, sim).toString();
            } else {
                Class<?> c = Class.forName("com.android.internal.telephony.IPhoneSubInfo");
                Method getSubscriberInfo = TelephonyManager.class.getDeclaredMethod("getSubscriberInfo");
                getSubscriberInfo.setAccessible(true);
                Object mSubInfo = getSubscriberInfo.invoke(telephony);
                Method getDeviceId2 = c.getDeclaredMethod("getDeviceId");
                return getDeviceId2.invoke(mSubInfo).toString();
            }
        } catch (Throwable ignored) {
        }

        return "";
    }

    public static String getIMEI1(Context context) {
        return getImeiOrMeid(context, 0);
    }

    public static String getIMEI2(Context context) {
        String value = "";

        // If slot 0 gives nothing, returns "" at once. Example: slot 0 "A", slot 1 "B" gives "B".
        // If slot 1 also reads "A", slot 0 is read again and returned only if it now differs from
        // "A", else "". An empty slot 1 differs from "A", so "" is returned through the first
        // branch.
        String imei1 = getIMEI1(context);
        if (TextUtils.isEmpty(imei1)) {
            return value;
        } else {
            String imei = getImeiOrMeid(context, 0);
            String imei2 = getImeiOrMeid(context, 1);
            if (!TextUtils.equals(imei2, imei1)) {
                value = imei2;
            } else if (!TextUtils.equals(imei, imei1)) {
                value = imei;
            }
        }

        return value;
    }

    public static String getImeiOrMeid(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String imei = "";
        // 方法一、android 8.0 以上获取方式
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // From API 26, getImei(slot) is used. Between 21 and 25, a single system property
                // is read for slot 0 only; other slots go to the fallback below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = tm.getClass().getMethod("getImei", int.class);
                    imei = (String) method.invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && slotId == 0) {
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }
        } catch (Exception ignored) {
        }

        // 方法二、上方法不能获取到则在下面进行尝试
        if (TextUtils.isEmpty(imei)) {
            // This fallback is not length-filtered, so it returns whatever id getDeviceId(context,
            // slotId) reports.
            imei = getDeviceId(context, slotId);
        }

        return imei;
    }

    public static String getImeiOnly(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String imei = "";
        // 方法一、android 8.0 以上获取方式
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = tm.getClass().getMethod("getImei", int.class);
                    imei = (String) method.invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && slotId == 0) {
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }
        } catch (Exception ignored) {
        }

        // 方法二、上方法不能获取到则在下面进行尝试
        if (TextUtils.isEmpty(imei)) {
            String deviceId = getDeviceId(context, slotId);
            // Only fallback ids of 15 or more characters are accepted as IMEI; a 14-character id
            // leaves imei as "".
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 15) {
                imei = deviceId;
            }
        }

        return imei;
    }

    public static String getMeidOnly(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String meid = "";
        // 方法一、android 8.0 以上获取方式
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = tm.getClass().getMethod("getMeid", int.class);
                    meid = (String) method.invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    meid = getSystemPropertyByReflect("ril.cdma.meid");
                }
            }
        } catch (Exception ignored) {
        }

        // 方法二、上方法不能获取到则在下面进行尝试
        if (TextUtils.isEmpty(meid)) {
            String deviceId = getDeviceId(context, slotId);
            // Only an id of exactly 14 characters is taken as MEID. getDeviceId(context, slotId)
            // never returns null, because an empty or null system result falls through to
            // reflection, which returns a string or "", so length() cannot hit null.
            if (deviceId.length() == 14) {
                meid = deviceId;
            }
        }

        return meid;
    }

    /**
     * System API first, reflection when that gives empty or null; the result is never null.
     */
    public static String getDeviceId(Context context, int slotId) {
        String imei = getDeviceIdFromSystemApi(context, slotId);
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceIdByReflect(context, slotId);
        }
        return imei;
    }

    public static String getDeviceIdByReflect(Context context, int slotId) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Calls the public getDeviceId(int) reflectively; a null result throws on toString
                // and ends as "".
                Method method2 = tm.getClass().getMethod("getDeviceId", int.class);
                return method2.invoke(tm, slotId).toString();
            } else {
                return "";
            }
        } catch (Throwable ignored) {
        }

        return "";
    }

    public static String getDeviceIdFromSystemApi(Context context, int slotId) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // A Throwable leaves "", while a null result is returned as null, which
                // getDeviceId(context, slotId) then treats as empty.
                imei = tm.getDeviceId(slotId);
            }
        } catch (Throwable throwable) {
        }
        return imei;
    }

    @SuppressLint("PrivateApi")
    private static String getSystemPropertyByReflect(String key) {
        try {
            // SystemProperties is a hidden class whose static get(key, default) is called with ""
            // as the default, so a missing property and a reflection failure both give "".
            @SuppressLint("PrivateApi") Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(clazz, key, "");
        } catch (Exception e) {
        }
        return "";
    }
}
