package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Sends the user to the system's permission settings of this app. */
public class Target26Helper {

    public static void openSystemPermissionManager(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
