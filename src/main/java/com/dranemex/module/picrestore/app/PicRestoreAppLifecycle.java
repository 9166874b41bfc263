/*
 * Implements the framework's app lifecycle hooks with empty bodies, so attaching the base context,
 * creation and termination do nothing for this module; PicRestoreGlobalConfiguration registers it.
 */
package com.dranemex.module.picrestore.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class PicRestoreAppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
