/*
 * Sends Lottie debug, warning and error messages to the shared SdkLogger instance, which is
 * fetched once when the class loads. Each method forwards to the matching d, w or e level, with or
 * without a throwable.
 */
package com.component.lottie.log;

import com.baidu.mobads.container.util.SdkLogger;

public class LottieLogger {
    private static final SdkLogger LOGGER = SdkLogger.getInstance();

    public static void logDebug(String message) {
        LOGGER.d(message);
    }

    public static void logDebug(String message, Throwable error) {
        LOGGER.d(message, error);
    }

    public static void logWarning(String message) {
        LOGGER.w(message);
    }

    public static void logWarning(String message, Throwable error) {
        LOGGER.w(message, error);
    }

    public static void logError(String message, Throwable error) {
        LOGGER.e(message, error);
    }
}
