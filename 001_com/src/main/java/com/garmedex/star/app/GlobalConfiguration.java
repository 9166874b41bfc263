package com.garmedex.star.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.p;
import com.jess.arms.base.f.e_2;
import com.jess.arms.integration.h;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过此接口可以给框架配置一些参数
 */
public class GlobalConfiguration implements h {


    @Override
    public void a(@NonNull Context context, @NonNull p.b_2 builder) {
        /* 全局 http 处理: 请求和响应均原样返回 */
        builder.t(new com.jess.arms.b.b_2() {
            @NonNull
            @Override
            public Request b(@NonNull Interceptor.Chain chain, @NonNull Request request) {
                return request;
            }

            @NonNull
            @Override
            public Response a(@Nullable String baseUrl, @NonNull Interceptor.Chain chain, @NonNull Response response) {
                return response;
            }
        });
    }

    @Override
    public void b(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // Appended, not replaced, so callbacks registered by other configurations still run.
        list.add(new StarFragmentLifecycleCallbacksImpl());
    }

    @Override
    public void c(@NonNull Context context, @NonNull List<e_2> list) {
        // Registers the app lifecycle hooks; the preferences store is initialised from its
        // attachBaseContext.
        list.add(new StarAppLifecycle());
    }

    @Override
    public void d(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
        // Activity callbacks are added to the shared list alongside any others.
        list.add(new StarActivityLifecycleCallbacksImpl());
    }

}
