/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs what the manifest's ConfigModules give: their options build the AppComponent, their
 * AppLifecycles follow the Application's, their activity callbacks are registered, and their
 * fragment callbacks are registered on every FragmentActivity's fragment manager.
 */
public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> modules;
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;
    private Application application;

    public AppDelegate(@NonNull Context context) {
        modules = new ManifestParser(context).parse();
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
            module.injectFragmentLifecycle(context, fragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.application = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) module.applyOptions(application, builder);
        appComponent = new AppComponent(application, builder.build());
        application.registerActivityLifecycleCallbacks(AppManager.getAppManager().tracker());
        application.registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller());
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(application);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // This stub throws IllegalStateException here, unlike MVPArms, whose Preconditions check
        // throws NullPointerException.
        if (appComponent == null) throw new IllegalStateException("AppComponent is created in Application.onCreate");
        return appComponent;
    }

    private final class FragmentCallbacksInstaller extends ActivityCallbacksAdapter {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof FragmentActivity)) return;
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                manager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    /** Empty activity callbacks to override selectively. */
    public static class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(@NonNull Activity activity) { }
        @Override public void onActivityResumed(@NonNull Activity activity) { }
        @Override public void onActivityPaused(@NonNull Activity activity) { }
        @Override public void onActivityStopped(@NonNull Activity activity) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
        @Override public void onActivityDestroyed(@NonNull Activity activity) { }
    }
}
