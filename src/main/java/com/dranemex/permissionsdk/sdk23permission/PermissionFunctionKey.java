/*
 * Holds integer keys naming the feature that asks for a permission. Also opens this app's
 * all-files access settings page for a result.
 */
package com.dranemex.permissionsdk.sdk23permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Values of the "permission_function_key" extra: the function that asks for a permission, which
 * picks the text of the permission screens.
 */
public class PermissionFunctionKey {
    public static final int DEFAULT_KEY = 0;
    public static final int STORAGE = 1;
    public static final int FILE_ACCESS = 2;
    public static final int REPAIR = 3;
    public static final int PIC_RESTORE = 4;
    public static final int IMAGE = 5;
    public static final int OCR = 6;
    public static final int FOLDER_INFO = 7;
    public static final int FOLDER_INFO2_FUNCTION = 8;

    /**
     * Opens the system page that grants all-files access (Android 11 and later), for a result to
     * the fragment when one is given, else to the activity. Earlier versions have no such page.
     */
    public static void requestFileAccess(Activity activity, Fragment fragment, int requestCode) {
        // Below Android 11 this returns with nothing started, so no result ever arrives for
        // requestCode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package: URI points the settings page at this app. activity must be non-null even
        // when a fragment is given, because the package name comes from it.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (fragment != null) {
            // The result goes to the fragment's onActivityResult with requestCode, not to the
            // activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
