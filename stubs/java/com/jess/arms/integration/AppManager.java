/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jess.arms.base.delegate.AppDelegate;
import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities, oldest first. */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** The callbacks that keep the list; AppDelegate registers them on the Application. */
    public Application.ActivityLifecycleCallbacks tracker() {
        return new AppDelegate.ActivityCallbacksAdapter() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                synchronized (activities) { activities.add(activity); }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                synchronized (activities) { activities.remove(activity); }
            }
        };
    }

    @Nullable
    public Activity findActivity(Class<?> activityClass) {
        synchronized (activities) {
            for (Activity activity : activities) {
                if (activity.getClass().equals(activityClass)) return activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> activityClass) {
        synchronized (activities) {
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity.getClass().equals(activityClass)) activity.finish();
            }
        }
    }

    @Nullable
    public Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
