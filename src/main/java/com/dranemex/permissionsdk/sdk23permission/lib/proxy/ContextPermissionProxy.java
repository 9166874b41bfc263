/*
 * Implements PermissionProxy for a plain Context that need not be an Activity. Rationale is looked
 * up by reflection on the PackageManager, plain launches add FLAG_ACTIVITY_NEW_TASK, and
 * result-based launches are only reported through SafeThrowException.
 */
package com.dranemex.permissionsdk.sdk23permission.lib.proxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;

import java.lang.reflect.Method;

public class ContextPermissionProxy extends PermissionProxy {
    private final Context context;

    public ContextPermissionProxy(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        Class c = pm.getClass();
        try {
            // The method is looked up by name on the runtime PackageManager class. If it is absent
            // or the invoke throws, the empty catch falls through to return false.
            Method m = c.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!m.isAccessible())
                m.setAccessible(true);
            return (Boolean) m.invoke(pm, permission);

        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The flag is
        // added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Context has no startActivityForResult, so this reports the call and launches nothing.
        SafeThrowException.send("Unsupported operation.");
    }
}
