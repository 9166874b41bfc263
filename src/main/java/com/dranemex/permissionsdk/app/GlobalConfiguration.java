/*
 * Supplies this module's hooks for the framework's global configuration. Only the app-lifecycle
 * hook does real work: it adds PermissionAppLifecycle, whose onCreate stores the Application that
 * PermissionApplication.getApplication later returns. The options, fragment and activity hooks add
 * nothing, or only an empty callback.
 */
package com.dranemex.permissionsdk.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 通过实现 {@link ConfigModule} 给框架提供全局配置信息
 */

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // Without this, getApplication throws until setApplication is called some other way.
        list.add(new PermissionAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
