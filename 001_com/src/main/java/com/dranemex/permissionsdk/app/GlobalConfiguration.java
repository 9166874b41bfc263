package com.dranemex.permissionsdk.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.p;
import com.jess.arms.base.f.e_2;
import com.jess.arms.integration.h;

import java.util.List;

/**
 * 通过实现 {@link h} 给框架提供全局配置信息
 */

public final class GlobalConfiguration implements h {
    /**
     * Adds nothing to the builder.
     */
    @Override
    public void a(Context context, p.b_2 builder) {

    }

    /**
     * Registers a fragment lifecycle callback whose destroy hook does nothing.
     */
    @Override
    public void b(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }

    @Override
    public void c(Context context, List<e_2> list) {
        // This lifecycle stores the Application in PermissionApplication, so getApplication works
        // only after it has run.
        list.add(new PermissionAppLifecycle());
    }

    @Override
    public void d(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
