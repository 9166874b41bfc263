/*
 * Logs one info line per activity lifecycle event, made of the activity's toString followed by the
 * event name, e.g. "MainActivity@1a2b - onActivityResumed". It only sees events once registered
 * with an Application, and the lines reach logcat only if a Timber tree is planted.
 */
package com.dranemex.module.picrepair.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/** Logs the activity lifecycle, as PicRepairFragmentLifecycleCallbacksImpl does for fragments. */
public class PicRepairActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The string is concatenated before Timber decides whether to log, so each call builds its
        // message even when no tree is planted.
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Timber.i(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
    }
}
