/*
 * Reports whether each permission group the app uses is granted right now, reading every answer
 * live with nothing cached. Runtime groups go through granted, which needs every member of the
 * group. Special access uses its own system check: all-files access, drawing over other apps,
 * exemption from battery optimization and usage stats. Nothing is requested here; callers ask
 * elsewhere, then call these checks again.
 */
package com.dranemex.permissionsdk.sdk23permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dranemex.permissionsdk.app.PermissionApplication;

/**
 * The permission groups the app asks for, and whether each is granted now.
 */
public class PermissionChecker2 {
    /**
     * Both read and write are listed, so granted treats storage as granted only when both are.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    /**
     * Fine and coarse must both be granted, so a device that granted only coarse location reads as
     * not granted.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** The groups the guide page names, by the guide shown (MainPermissionSDK23GuideActivity.launch). */
    public static final String[] TYPE_LOCK = STORAGE;
    /**
     * TYPE_LOCK, TYPE_DETAIL and TYPE_LOCK_AND_DETAIL refer to the very same array as STORAGE, so
     * contains on any of them matches exactly the two storage permissions.
     */
    public static final String[] TYPE_DETAIL = STORAGE;
    public static final String[] TYPE_LOCK_AND_DETAIL = STORAGE;

    /**
     * Each check fetches the context from PermissionApplication.getApplication() again rather than
     * keeping it.
     */
    private static Context context() {
        return PermissionApplication.getApplication();
    }

    /**
     * Linear scan: a null array gives false, and a null permission matches nothing. Because the
     * call is p.equals, a null element inside the array throws NullPointerException.
     */
    public static boolean contains(String[] permissions, String permission) {
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (p.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All-or-nothing: stops at the first permission not granted. Example: LOCATION with only
     * coarse granted fails on fine and returns false. An empty argument list returns true.
     */
    private static boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission() {
        return granted(STORAGE);
    }

    /** True while some of the storage permissions are still to be asked for. */
    public static boolean hasNormalPermissions() {
        // The result is inverted. With read granted and write not, granted(STORAGE) is false, so
        // this returns true.
        return !granted(STORAGE);
    }

    /** True while the phone permission is still to be asked for. */
    public static boolean hasPhonePermissions() {
        return !granted(PHONE);
    }

    public static boolean hasCameraPermission() {
        return granted(CAMERA);
    }

    public static boolean hasDeviceInformationPermission() {
        return granted(PHONE);
    }

    public static boolean hasLocationPermission() {
        return granted(LOCATION);
    }

    public static boolean hasSportPermission() {
        // Below Android 10 the short-circuit returns true without calling granted, since
        // ACTIVITY_RECOGNITION is not a runtime permission there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public static boolean hasCalendarPermission() {
        // Read and write calendar are both required.
        return granted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** All-files access on Android 11 and later, the storage permissions before. */
    public static boolean hasFileAccessPermission() {
        // From Android 11 the storage runtime permissions are not consulted at all. Example:
        // READ_EXTERNAL_STORAGE granted but no manager access gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return hasStoragePermission();
    }

    public static boolean hasOtherSoftTopPermission() {
        return Settings.canDrawOverlays(context());
    }

    public static boolean hasBatteryPermission() {
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not exempt.
        return pm != null && pm.isIgnoringBatteryOptimizations(context().getPackageName());
    }

    public static boolean hasUsageAccessPermission() {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        // Checks the usage-stats app op for this process's uid and package. Only MODE_ALLOWED
        // counts, so any other mode, MODE_DEFAULT included, reads as not granted.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context().getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
