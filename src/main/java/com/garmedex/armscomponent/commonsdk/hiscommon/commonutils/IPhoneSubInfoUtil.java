/*
 * Gathers the device's IMEI and IMSI values from several telephony sources into one map, then
 * derives sorted comma-joined strings, plain lists and a single "smallest" identifier from it.
 * getMap is the hub. It queries the public TelephonyManager, internal IPhoneSubInfo binder
 * services, MSimTelephonyManager and indexed TelephonyManager methods through reflection, and
 * merges every pair through updateMap. getImeiAndSaveSharedFile stores the chosen identifier in a
 * hidden file under the external storage "Android/" directory and prefers the stored value on
 * later calls; getUnionIdBySD and saveUnionIdToSd read and write a sibling file in the same
 * directory. Each source sits in its own try/catch, so a missing hidden API drops only that
 * source.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 获取全部的IMEI工具类，
 */
public class IPhoneSubInfoUtil {

    public static final String TAG = "IPhoneSubInfoUtil";


    /**
     * Case-insensitive ordering for identifier lists, so joined output does not depend on HashMap
     * iteration order.
     */
    public static class StringComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            // Throws NullPointerException when lhs is null, which is why the joining methods turn
            // null entries into the text "null" before sorting.
            return lhs.compareToIgnoreCase(rhs);
        }
    }

    /**
     * Overwrites the same .agguser file that getImeiAndSaveSharedFile reads, so that method
     * returns this value on its next call instead of computing one; failures are only logged.
     */
    public static void forceRefeshImei(String imei) {

        try {
            File externalFile = Environment.getExternalStorageDirectory();
            String filePath = File.separator + "Android/";
            String fileName = ".agguser";
            FileUtil.writeFile(externalFile + filePath, fileName, imei);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds the union of getMap's keys with IMEIUtil's slot 0 and slot 1 IMEI and slot 0 MEID,
     * sorts it case-insensitively and joins it with commas. Example: keys {"862B","861A"} plus
     * imei0 "861A" give ["862B","861A"], sorted and joined to "861A,862B"; with no values at all
     * the result is "".
     */
    public static String getAllImei(Context context) {

        StringBuilder sb = new StringBuilder();
        List<String> imeiList = new ArrayList();
        Map<String, String> map = (Map<String, String>) getMap(context);
        Set<Map.Entry<String, String>> set = map.entrySet();

        for (Map.Entry<String, String> entry : set) {
            // HashMap permits a null key, so it is written as the literal "null" to keep the
            // comparator from failing.
            if (entry.getKey() == null) {
                imeiList.add("null");
            } else {
                imeiList.add(entry.getKey());
            }
        }

        // All three IMEIUtil lookups share one try, so an exception on slot 0 also skips slot 1
        // and the MEID, while the keys already gathered are kept.
        try {
            String imei0 = IMEIUtil.getImeiOnly(context, 0);
            if (!TextUtils.isEmpty(imei0)) {
                // contains uses exact equals, so two values that differ only in letter case are
                // both kept.
                if (!imeiList.contains(imei0)) {
                    imeiList.add(imei0);
                }
            }
            String imei1 = IMEIUtil.getImeiOnly(context, 1);
            if (!TextUtils.isEmpty(imei1)) {
                if (!imeiList.contains(imei1)) {
                    imeiList.add(imei1);
                }
            }

            String meid0 = IMEIUtil.getMeidOnly(context, 0);
            if (!TextUtils.isEmpty(meid0)) {
                if (!imeiList.contains(meid0)) {
                    imeiList.add(meid0);
                }
            }
        } catch (Exception e) {
        }

        Collections.sort(imeiList, new StringComparator());

        // The flag puts a comma before every item except the first, so a one-item list yields just
        // that item.
        boolean bFirst = true;
        for (String item : imeiList) {
            if (!bFirst) {
                sb.append(",");
            }
            bFirst = false;
            sb.append(item);
        }
        String mImei = sb.toString();
        LogUtils.loge(TAG, "getAllImei()" + mImei);

        return mImei;
    }

    /**
     * 获取全部IMSI，排序后以逗号分隔
     *
     * @param context
     * @return
     */
    public static String getAllImsi(Context context) {

        // Same join as getAllImei but over the map's values, the IMSIs, with no extra sources and
        // no de-duplication: two IMEIs sharing one IMSI list it twice.
        StringBuilder sb = new StringBuilder();
        List<String> imsiList = new ArrayList<>();

        Map<String, String> map = getMap(context);
        Set<Entry<String, String>> set = map.entrySet();

        for (Entry<String, String> entry : set) {
            // A value is null when a source reported an IMEI without an IMSI; it appears in the
            // output as "null".
            if (entry.getValue() == null) {
                imsiList.add("null");
            } else {
                imsiList.add(entry.getValue());
            }
        }
        Collections.sort(imsiList, new StringComparator());

        boolean bFirst = true;
        for (String item : imsiList) {
            if (!bFirst) {
                sb.append(",");
            }
            bFirst = false;
            sb.append(item);
        }
        String mImsi = sb.toString();
        LogUtils.logd(TAG, "getAllImsi()" + mImsi);

        return mImsi;
    }

    /**
     * 获取 Android 10 以下获取imei的
     *
     * @param ctx
     * @return
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context ctx) {
        // On API levels above Q this returns null without touching TelephonyManager; on Q and
        // below, any exception, including a SecurityException for a missing permission, also
        // yields null.
        String mDeviceId = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            mDeviceId = null;
        } else {
            try {
                mDeviceId = ((TelephonyManager) ctx.getSystemService(ctx.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                mDeviceId = null;
            }
        }
        return mDeviceId;
    }

    /**
     * 获取IMEI并保存到共享文件 下
     *
     * @param context
     * @return
     */

    public static synchronized String getImeiAndSaveSharedFile(Context context) {

        // 先判断有没有读取sd权限，没有则返回最小的IMEI
        if (CommonAppUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The directory is the external storage root plus "/Android/", and the file is that
            // directory plus ".agguser"; the same strings are rebuilt in each method that touches
            // the file.
            File externalFile = Environment.getExternalStorageDirectory();
            String filePath = File.separator + "Android/";
            String fileName = ".agguser";

            File file = new File(externalFile + filePath);

            // The mkdirs result is ignored; if the directory cannot be made, the later write
            // throws and is only logged.
            if (!file.exists()) {
                file.mkdirs();
            }

            File userFile = new File(externalFile + filePath + fileName);
            // When the file exists, its content wins; only empty or unreadable content leads to a
            // new computation and a rewrite.
            if (userFile.exists()) {
                boolean bWriteFile = false;

                String agguser = "";
                try {
                    agguser = FileUtil.readFile(externalFile + filePath, fileName);
                } catch (IOException e) {
                    LogUtils.e(TAG, e.getMessage());
                }
                if (TextUtils.isEmpty(agguser)) {
                    bWriteFile = true;
                    agguser = getSmallestImei(context);
                    // getSmallestImei signals "nothing found" with the literal "null", which is
                    // replaced by getFakeImei before writing; with the shown getFakeImei that is
                    // an empty string, so a later call finds the file empty and computes again.
                    if ("null".equals(agguser)) {
                        agguser = getFakeImei();
                    }
                }
                if (bWriteFile) {
                    try {
                        FileUtil.writeFile(externalFile + filePath, fileName, agguser);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                // Returns the stored value even when a fresh computation would differ, keeping the
                // identifier stable between calls.
                return agguser;
            } else {
                // No file yet: compute once, substitute for the "null" sentinel, and create the
                // file with the result.
                String mImei = getSmallestImei(context);
                if ("null".equals(mImei)) {
                    mImei = getFakeImei();
                }
                try {
                    FileUtil.writeFile(externalFile + filePath, fileName, mImei);
                } catch (Exception e) {
                    LogUtils.e(TAG, e.getMessage());
                }
                return mImei;
            }
        } else {
            // Without storage permission nothing is stored, and the "null" sentinel is returned as
            // is, without the fake substitution.
            LogUtils.loge(TAG, "getImeiAndSaveSharedFile() 没用 存储权限，确保保存到共享文件。");
            return getSmallestImei(context);
        }
    }

    /**
     * Returns null when read permission is missing, when the .aggUnionId file is absent, or when
     * reading throws; otherwise it returns whatever FileUtil.readFile gives.
     */
    public static String getUnionIdBySD(Context context) {
        // 先判断有没有读取sd权限，没有则返回unionId = null

        if (!CommonAppUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return null;
        }

        File externalFile = Environment.getExternalStorageDirectory();
        String filePath = File.separator + "Android/";
        String fileName = ".aggUnionId";

        // 判断是否存在该文件
        boolean isUnionIdFileExist = new File(externalFile + filePath + fileName).exists();
        String unionId = null;
        if (isUnionIdFileExist) {
            try {
                unionId = FileUtil.readFile(externalFile + filePath, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return unionId;
    }

    /**
     * Unlike getUnionIdBySD, no permission is checked here; a write failure is logged at warning
     * level and not reported to the caller.
     */
    public static void saveUnionIdToSd(String unionId) {
        File externalFile = Environment.getExternalStorageDirectory();
        String filePath = File.separator + "Android/";
        String fileName = ".aggUnionId";

        File file = new File(externalFile + filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        try {
            FileUtil.writeFile(externalFile + filePath, fileName, unionId);
        } catch (Exception e) {
            LogUtils.logw(TAG, e.getMessage());
        }
    }

    /**
     * Keys come in HashMap iteration order, unsorted and unmodified, so a null key stays null
     * here.
     */
    public static List<String> getImeiList(Context context) {

        List<String> list = new ArrayList<String>();
        Map<String, String> map = getMap(context);
        Set<Entry<String, String>> set = map.entrySet();

        for (Entry<String, String> entry : set) {
            list.add(entry.getKey());
        }
        LogUtils.loge(TAG, "getImeiList()" + list.toString());

        return list;
    }

    /**
     * One value per map key, in the same iteration order as getImeiList, so index i of both lists
     * belongs to the same pair; values may be null.
     */
    public static List<String> getImsiList(Context context) {

        List<String> list = new ArrayList<String>();
        Map<String, String> map = getMap(context);
        Set<Entry<String, String>> set = map.entrySet();

        for (Entry<String, String> entry : set) {
            list.add(entry.getValue());
        }
        LogUtils.loge(TAG, "getImsiList()" + list.toString());

        return list;
    }

    /**
     * Returns a new map on every call, never null, and empty when every source fails. Source order
     * matters because updateMap keeps the first non-empty IMSI seen for an IMEI.
     */
    public static Map<String, String> getMap(Context context) {

        long start = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The public API is queried only with READ_PHONE_STATE, avoiding the SecurityException
            // that getDeviceId throws without it.
            if (CommonAppUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                String imei = tm.getDeviceId();
                String imsi = tm.getSubscriberId();
                if (!TextUtils.isEmpty(imei)) {
                    updateMap("API", map, imei, imsi);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        try {
            List<Object> listIPhoneSubInfo = new ArrayList<Object>();

            // getMethod returns null for a missing method, and invoking null throws
            // NullPointerException; the catch below then skips the whole binder-based block.
            Class<?> cServiceManager = Class.forName("android.os.ServiceManager");
            Method mListService = getMethod(cServiceManager, "listServices");
            Method mGetService = getMethod(cServiceManager, "getService", String.class);

            Class<?> IPhoneSubInfo = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
            Method asInterface = getMethod(IPhoneSubInfo, "asInterface", IBinder.class);

            // Every registered service whose name contains "iphonesubinfo" is turned into an
            // IPhoneSubInfo proxy through Stub.asInterface.
            String[] services = (String[]) mListService.invoke(null);
            for (String service : services) {
                if ((service != null) && (service.contains("iphonesubinfo"))) {
                    Log.e(TAG, "getMap(listServices) found " + service + " service");
                    Object iPhoneSubInfoObject = asInterface.invoke(null, mGetService.invoke(null, service));
                    listIPhoneSubInfo.add(iPhoneSubInfoObject);
                }
            }

            // The fixed names are tried only when listing found nothing; getService gives null for
            // an absent name, and those are skipped.
            if (listIPhoneSubInfo.size() < 1) {
                String[] BLACKBOX = {"iphonesubinfo", "iphonesubinfo1", "iphonesubinfo2", "iphonesubinfo3", "iphonesubinfo4", "iphonesubinfo5"};
                // 未列出服务时，按固定服务名逐个尝试
                for (String service : BLACKBOX) {
                    Object iPhoneSubInfoObject = mGetService.invoke(null, service);
                    if (iPhoneSubInfoObject != null) {
                        LogUtils.loge(TAG, "getMap(blackbox) found " + service + " service");
                        listIPhoneSubInfo.add(asInterface.invoke(null, iPhoneSubInfoObject));
                    }
                }
            }

            Class<?> cIPhoneSubInfo = Class.forName("com.android.internal.telephony.IPhoneSubInfo");
            Method mGetDeviceId = getMethod(cIPhoneSubInfo, "getDeviceId");
            Method mGetSubscriberId = getMethod(cIPhoneSubInfo, "getSubscriberId");

            //获取双卡IMEI和IMSI
            Method mGetDualDeviceId = getMethod(cIPhoneSubInfo, "getDualDeviceId", int.class);
            Method mGetDualSubscriberId = getMethod(cIPhoneSubInfo, "getDualSubscriberId", int.class);

            for (Object iPhoneSubInfoObject : listIPhoneSubInfo) {
                String deviceId = (String) mGetDeviceId.invoke(iPhoneSubInfoObject);
                String subscriberId = (String) mGetSubscriberId.invoke(iPhoneSubInfoObject);
                if (!TextUtils.isEmpty(deviceId)) {
                    updateMap("IPhoneSubInfo.getMethod", map, deviceId, subscriberId);
                }

                if (mGetDualDeviceId != null && mGetDualSubscriberId != null) {
                    // Slot indexes 0 to 4 are tried; an exception at any index ends this try
                    // block, so the remaining services are not read either.
                    for (int i = 0; i < 5; i++) {
                        deviceId = (String) mGetDualDeviceId.invoke(iPhoneSubInfoObject, i);
                        subscriberId = (String) mGetDualSubscriberId.invoke(iPhoneSubInfoObject, i);
                        if ((null != deviceId) && (deviceId.length() > 0)) {
                            updateMap("IPhoneSubInfo.getDualMethod", map, deviceId, subscriberId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.loge(TAG, e.getMessage());
        }

        //MSimTelephonyManager , 多卡IMEI
        try {
            Class<?> msimClass = Class.forName("android.telephony.MSimTelephonyManager");
            // The initial 2 is always replaced by getPhoneCount before the loop; if that call
            // fails, the block is abandoned instead.
            int phoneCount = 2;
            Method tc_getDefault = getMethod(msimClass, "getDefault");
            Method tc_getPhoneCount = getMethod(msimClass, "getPhoneCount");
            Method tc_getDeviceId = getMethod(msimClass, "getDeviceId", int.class);
            Method tc_getSubscriberId = getMethod(msimClass, "getSubscriberId", int.class);
            Object instance = tc_getDefault.invoke(null);
            phoneCount = (Integer) tc_getPhoneCount.invoke(instance);
            for (int i = 0; i < phoneCount; i++) {
                String deviceId = (String) tc_getDeviceId.invoke(instance, i);
                String subscriberId = (String) tc_getSubscriberId.invoke(instance, i);
                if (!TextUtils.isEmpty(deviceId)) {
                    updateMap("MSimTelephonyManager", map, deviceId, subscriberId);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        // Runs only on API 21 and above, since KITKAT_WATCH is 20, using the indexed
        // getDeviceId(int) and getSubscriberId(int) found by reflection.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            //双卡,TelephonyManager
            try {
                Class<?> TelephonyManager = Class.forName("android.telephony.TelephonyManager");
                int phoneCount = 2;
                Method tc_getDefault = getMethod(TelephonyManager, "getDefault");
                Method tc_getPhoneCount = getMethod(TelephonyManager, "getPhoneCount");
                Method tc_getDeviceId = getMethod(TelephonyManager, "getDeviceId", int.class);
                Method tc_getSubscriberId = getMethod(TelephonyManager, "getSubscriberId", int.class);
                Object instance = tc_getDefault.invoke(null);
                phoneCount = (Integer) tc_getPhoneCount.invoke(instance);
                for (int i = 0; i < phoneCount; i++) {
                    String deviceId = (String) tc_getDeviceId.invoke(instance, i);
                    String subscriberId = (String) tc_getSubscriberId.invoke(instance, i);
                    if (!TextUtils.isEmpty(deviceId)) {
                        updateMap("SDK_INT>20", map, deviceId, subscriberId);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }

        // Elapsed time covers every source above, most of which are reflective calls.
        long end = System.currentTimeMillis();
        LogUtils.loge(TAG, "IPhoneSubInfoUtil getMap 方法运行时间：" + (end - start) + "ms");

        return map;
    }

    /**
     * Reads the per-SIM constants GEMINI_SIM_1 and GEMINI_SIM_2 from the internal Phone class and
     * queries both SIMs along two reflective routes, each in its own try, merging into a map
     * created for this call.
     */
    static void mtk(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> phoneClass = Class.forName("com.android.internal.telephony.Phone");
            Field field = phoneClass.getField("GEMINI_SIM_1");
            field.setAccessible(true);
            int sim1 = (Integer) field.get(null);
            field = phoneClass.getField("GEMINI_SIM_2");
            field.setAccessible(true);
            int sim2 = (Integer) field.get(null);

            Class<TelephonyManager> telephonyManagerClass = TelephonyManager.class;
            // getDeclaredMethod finds only methods declared directly on TelephonyManager, not
            // inherited ones; if it is absent, this first route is skipped entirely.
            java.lang.reflect.Method mtk_imei = telephonyManagerClass.getDeclaredMethod("getDeviceIdGemini", int.class);
            String imeiSIM1 = (String) mtk_imei.invoke(tm, sim1);
            String imeiSIM2 = (String) mtk_imei.invoke(tm, sim2);

            java.lang.reflect.Method mtk_imsi = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini", int.class);
            String imsiSIM1 = (String) mtk_imsi.invoke(tm, sim1);
            String imsiSIM2 = (String) mtk_imsi.invoke(tm, sim2);

            if (!TextUtils.isEmpty(imeiSIM1)) {
                updateMap("MTK1", map, imeiSIM1, imsiSIM1);
            }
            if (!TextUtils.isEmpty(imeiSIM2)) {
                updateMap("MTK1", map, imeiSIM2, imsiSIM2);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        try {
            Class<?> phoneClass = Class.forName("com.android.internal.telephony.Phone");
            Field field = phoneClass.getField("GEMINI_SIM_1");
            field.setAccessible(true);
            int sim1 = (Integer) field.get(null);
            field = phoneClass.getField("GEMINI_SIM_2");
            field.setAccessible(true);
            int sim2 = (Integer) field.get(null);
            // Second route: getDefault(int) is expected to give a TelephonyManager per SIM, which
            // is then queried through the public getters.
            java.lang.reflect.Method getDefaultGemini = TelephonyManager.class.getMethod("getDefault", int.class);
            TelephonyManager tm1 = (TelephonyManager) getDefaultGemini.invoke(tm, sim1);
            TelephonyManager tm2 = (TelephonyManager) getDefaultGemini.invoke(tm, sim2);

            // Without READ_PHONE_STATE the method returns here, dropping the data of both SIMs
            // from this route.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String imeiSIM1 = tm1.getDeviceId();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String imeiSIM2 = tm2.getDeviceId();

            String imsiSIM1 = tm1.getSubscriberId();
            String imsiSIM2 = tm2.getSubscriberId();

            if (!TextUtils.isEmpty(imeiSIM1)) {
                updateMap("MTK2", map, imeiSIM1, imsiSIM1);
            }
            if (!TextUtils.isEmpty(imeiSIM2)) {
                updateMap("MTK2", map, imeiSIM2, imsiSIM2);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * Looks up public methods only, inherited ones included; it returns null instead of throwing,
     * so callers either null-check, as the dual-SIM path does, or rely on their surrounding catch.
     */
    private static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            // An empty varargs array, which is what a call with no types passes, takes the
            // no-argument lookup.
            if (parameterTypes == null || parameterTypes.length == 0) {
                return cls.getMethod(name);
            } else {
                return cls.getMethod(name, parameterTypes);
            }
        } catch (NoSuchMethodException e) {
            LogUtils.loge(TAG, e.getMessage());

            return null;
        }
    }

    /**
     * The first non-empty IMSI stored for an IMEI wins; an entry with a null or empty IMSI may be
     * replaced. Example: ("A", null) then ("A", "460") stores "460", and a later ("A", "461") is
     * ignored. The method label is used only in the log line.
     */
    private static void updateMap(String method, Map<String, String> map, String imei, String imsi) {
        LogUtils.loge(TAG, "updateMap(" + method + ") IMEI:" + imei + " -> IMSI:" + imsi);
        if (map.containsKey(imei)) {
            String value = map.get(imei);
            if (!TextUtils.isEmpty(value)) {
                LogUtils.loge(TAG, "updateMap() already have valid value, not updating");
                return;
            }
        }
        map.put(imei, imsi);
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getPattern() {
        // Joins manufacturer, model and release with "|" and then strips all spaces; for example
        // "ABC", "X 1" and "10" become "ABC|X1|10".
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER + "|");
        sb.append(Build.MODEL + "|");
        sb.append(Build.VERSION.RELEASE);
        String mPattern = sb.toString();
        mPattern = mPattern.replace(" ", "");
        return mPattern;
    }

    /**
     * Tries IMEIUtil.getDeviceId first; only when that is null or empty does it build the full map
     * and take its smallest key, ignoring case. Example: keys "862" and "861" give "861".
     */
    public static String getSmallestImei(Context context) {
        String imei = IMEIUtil.getDeviceId(context);
        if (TextUtils.isEmpty(imei)) {
            Map<String, String> map = getMap(context);
            Set<Entry<String, String>> set = map.entrySet();
            for (Entry<String, String> entry : set) {
                // The null test lets the first key seed the minimum, and each later key replaces
                // it only when it compares lower.
                if (imei == null || entry.getKey().compareToIgnoreCase(imei) < 0) {
                    imei = entry.getKey();
                }
            }
        }
        // The literal "null" is the sentinel that getImeiAndSaveSharedFile tests for before
        // substituting getFakeImei.
        if (imei == null) {
            imei = "null";
        }
        LogUtils.loge(TAG, "getSmallestImei()" + imei);

        return imei;
    }

    /**
     * Both branches return an empty string, so the result is the same on every API level.
     */
    public static String getFakeImei() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String fakeImei = "";
            return fakeImei;
        } else {
            return "";
        }
    }

}
