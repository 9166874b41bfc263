/*
 * Implements PermissionProxy on top of an Activity, so rationale checks and launches go through
 * that Activity. The launch methods skip the call when the held activity is null.
 */
package com.dranemex.permissionsdk.sdk23permission.lib.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ActivityPermissionProxy extends PermissionProxy {
    private final Activity activity;

    public ActivityPermissionProxy(Activity activity) {
        WeakReference<Activity> wf = new WeakReference<>(activity);
        this.activity = wf.get();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Runtime permission rationale exists only from API 23 (M), so older devices report false
        // without asking the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return activity.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        if (activity != null) {
            // Launching from an Activity needs no extra task flag, unlike the Context-based proxy.
            activity.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
