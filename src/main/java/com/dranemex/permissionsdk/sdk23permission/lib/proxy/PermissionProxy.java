/*
 * Abstract host for a permission request, letting callers check rationale, get a Context and
 * launch intents without knowing whether an Activity or Context backs them.
 */
package com.dranemex.permissionsdk.sdk23permission.lib.proxy;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionProxy {
    public PermissionProxy() {
    }

    public abstract boolean shouldShowRationale(String permission);

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);
}
