/*
 * Lifecycle hook that receives the host Application; its only job is to hand that Application to
 * PermissionApplication in onCreate, so static code can reach a Context.
 */
package com.dranemex.permissionsdk.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class PermissionAppLifecycle implements AppLifecycles {
    public PermissionAppLifecycle() {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        PermissionApplication.setApplication(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }
}
