package com.dranemex.module.clean.common.utils;

import android.util.Log;

/** Debug log lines of the clean module. */
public class LoggerUtils {
    public static void log(String tag, String message) { Log.d(tag, message); }

    public static void logMessages(String[] parts) { Log.d("clean", String.join(" ", parts)); }

    public static void print(String tag, int a, int b) { Log.d(tag, a + " " + b); }
}
