/*
 * Logs every activity lifecycle callback at info level through Timber and does nothing else, so
 * registering it only adds log lines.
 */
package com.garmedex.star.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * {@link Application.ActivityLifecycleCallbacks} of the star module: logs each activity's life,
 * like {@link StarFragmentLifecycleCallbacksImpl} does for fragments ("Star -").
 */
public class StarActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Each message starts with the activity's toString, with no separator before "Star -". For
     * example, "MainActivity@1a2bStar - onActivityCreated".
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Logged whether or not savedInstanceState is null; the bundle itself is not read.
        Timber.i(activity + "Star - onActivityCreated");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Timber.i(activity + "Star - onActivityStarted");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Resume and pause fire on every return to and departure from the foreground, so these
        // lines repeat often.
        Timber.i(activity + "Star - onActivityResumed");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.i(activity + "Star - onActivityPaused");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.i(activity + "Star - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Only logged; nothing is written to outState.
        Timber.i(activity + "Star - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The last line logged for an activity instance.
        Timber.i(activity + "Star - onActivityDestroyed");
    }
}
