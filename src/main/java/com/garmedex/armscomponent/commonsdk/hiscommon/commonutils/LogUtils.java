/*
 * Gates Android Log and Timber output behind two static flags. DEBUG_ENABLE turns on every method,
 * while LOG_STATUS turns on most of them and is changed through setLogStatus, which also saves it
 * to preferences. The flags are shared mutable statics read on each call, so a change affects all
 * callers at once.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.text.TextUtils;
import android.util.Log;

import timber.log.Timber;

public class LogUtils {
    public static boolean DEBUG_ENABLE = false;
    public static boolean LOG_STATUS = false;
    public static final String RECEIVER_LOG_STATUS = "receiver_log_status";

    public static void d(String TAG, String msg) {

        // && binds tighter than ||, so with DEBUG_ENABLE set even an empty message is logged,
        // while LOG_STATUS alone needs a non-empty one.
        if (DEBUG_ENABLE || getLogStatus() && !TextUtils.isEmpty(msg)) {
            Log.d(TAG, msg);
        }

    }


    public static void e(String TAG, String msg) {
        if (DEBUG_ENABLE || getLogStatus()) {
            // A null or empty message becomes two spaces, so an error call still leaves a line.
            if (TextUtils.isEmpty(msg)) {
                msg = "  ";
            }
            Log.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (DEBUG_ENABLE || getLogStatus() && !TextUtils.isEmpty(msg)) {
            Log.i(TAG, msg);
        }
    }

    public static final String TAG = "tqcx";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    /**
     * Only DEBUG_ENABLE turns this on. Each argument follows "--", so exi("T", "a", 1) logs
     * "--a--1", and null elements appear as "null".
     */
    public static void exi(String tag, Object... obj) {
        if (!DEBUG_ENABLE) {
            return;
        }
        if (null == obj) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object objTemp : obj) {
            sb.append("--");
            sb.append(objTemp);
        }
        Log.i(tag, sb.toString());
    }


    public static boolean getLogStatus() {
        return LOG_STATUS;
    }

    public static void setLogStatus(boolean status) {
        LOG_STATUS = status;
        // The flag changes in memory first and is then written under RECEIVER_LOG_STATUS through
        // PrefsUtil.
        PrefsUtil.getInstance().putBoolean(RECEIVER_LOG_STATUS, status);
    }

    public static void logd(String tag, String msg) {
        if (DEBUG_ENABLE || getLogStatus() && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void loge(String msg, Object... args) {
        if (DEBUG_ENABLE || (getLogStatus() && !TextUtils.isEmpty(msg))) {
            Timber.e(msg, args);
        }
    }

    public static void logi(String msg, Object... args) {
        if (DEBUG_ENABLE || (getLogStatus())) {
            Timber.i(msg, args);
        }
    }

    /**
     * logv and logw ignore LOG_STATUS.
     */
    public static void logv(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Timber.v(msg, args);
        }
    }

    public static void logw(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Timber.w(msg, args);
        }
    }

    public static void logwtf(String msg, Object... args) {
        if (DEBUG_ENABLE || (getLogStatus())) {
            Timber.wtf(msg, args);
        }
    }

    public static void logd(String msg) {
        if (DEBUG_ENABLE || (getLogStatus() && !TextUtils.isEmpty(msg))) {
            // Goes to the arms library's LogUtils.debugInfo instead of Timber or Log.
            com.jess.arms.utils.LogUtils.debugInfo(msg);
        }
    }

    public static void loge(Throwable cause, String msg, Object... args) {
        if (DEBUG_ENABLE || (getLogStatus() && !TextUtils.isEmpty(msg))) {
            Timber.e(cause, msg, args);
        }
    }
}
