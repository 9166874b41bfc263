/*
 * Every method first checks on(), which reads BACKDOOR_LOG and LogUtils.DEBUG_ENABLE at each call,
 * so flipping either flag applies to the next line logged. d, i and e prefix the message with
 * subTag and a space. exi joins its parts and logs them at info level.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.util.Log;

/**
 * The project's developer log: tags named for the developers who use them, and calls that join
 * their parts into one line. Writes only while BACKDOOR_LOG or LogUtils.DEBUG_ENABLE is set.
 */
public class Logger {
    public static final String TAG = "Logger";
    public static final String ZYTAG = "zytag";
    public static final String acan = "acan";
    public static final String zhp = "zhp";
    public static final String hbq = "hbq";
    public static final String ljl = "ljl";

    /** Switched on at run time to let the log through. */
    public static boolean BACKDOOR_LOG = false;

    private static boolean on() {
        return BACKDOOR_LOG || LogUtils.DEBUG_ENABLE;
    }

    /** Logs every part, each after "--", under the tag. */
    public static void exi(String tag, Object... parts) {
        if (!on() || parts == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // The first part is also prefixed, and null parts print as null: (1, null) gives
            // --1--null.
            sb.append("--").append(part);
        }
        Log.i(tag, sb.toString());
    }

    public static void d(String tag, String subTag, String msg) {
        if (on()) {
            Log.d(tag, subTag + " " + msg);
        }
    }

    public static void i(String tag, String subTag, String msg) {
        if (on()) {
            Log.i(tag, subTag + " " + msg);
        }
    }

    public static void e(String tag, String subTag, String msg) {
        if (on()) {
            Log.e(tag, subTag + " " + msg);
        }
    }

    /** A caught exception, logged with the place it was caught. */
    public static void iCatch(String tag, String subTag, String msg, Throwable e) {
        if (on()) {
            // Logs at info level, with the throwable's stack trace attached by Log.
            Log.i(tag, subTag + " " + msg, e);
        }
    }
}
