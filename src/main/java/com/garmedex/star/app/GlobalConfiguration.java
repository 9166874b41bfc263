/*
 * Supplies the framework's configuration hooks. It installs a global HTTP handler and appends one
 * app, one activity and one fragment lifecycle observer to the lists the framework passes in. The
 * framework calls these methods and later runs what they registered. The handler hands every
 * request and response back unchanged, so it adds no headers and does no parsing.
 */
package com.garmedex.star.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过此接口可以给框架配置一些参数
 */
public class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        /* 全局 http 处理: 请求和响应均原样返回 */
        builder.globalHttpHandler(new GlobalHttpHandler() {
            @NonNull
            @Override
            public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
                // Returning the same request lets the chain go on as if no handler were set; any
                // rewrite placed here reaches each request passed through this handler.
                return request;
            }

            @NonNull
            @Override
            public Response onHttpResultResponse(@Nullable String baseUrl, @NonNull Interceptor.Chain chain, @NonNull Response response) {
                return response;
            }
        });
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // Appends rather than replaces, because the list can already hold other callbacks.
        list.add(new StarFragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> list) {
        // StarAppLifecycle initializes SharedPreferencesManager in attachBaseContext;
        // StarSignSelectDialog reads and writes through that manager.
        list.add(new StarAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
        // Registered next to the fragment callbacks, so activity and fragment events are observed
        // together.
        list.add(new StarActivityLifecycleCallbacksImpl());
    }

}
