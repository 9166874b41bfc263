package com.garmedex.armscomponent.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

/** Opens the system's permission screens, and the app's own guide screens over them. */
public class PublicPermissionUtil {

    /**
     * Starts the guide screen after delayMillis (at once when 0), so it can show over the system
     * screen just opened. singleTop / noAnimation add the matching intent flags.
     */
    public static void startGuideActivity(Context context, Intent intent, long delayMillis,
                                          boolean singleTop, boolean noAnimation) {
        if (singleTop) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (noAnimation) intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable start = () -> context.startActivity(intent);
        if (delayMillis <= 0) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(start, delayMillis);
        }
    }

    /** The app's permission settings, where opening windows from the background is allowed. */
    public static void toSetOpenInBackgroundPermission(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoUsageAccessPermissions() {
        open(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Drawing over other apps. */
    public static void gotoOtherSoftPermissions(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoBatteryPermissions() {
        open(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    private static void open(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonApplication.getAppContext().startActivity(intent);
    }
}
