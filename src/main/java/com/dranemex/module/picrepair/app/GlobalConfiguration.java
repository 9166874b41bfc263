/*
 * Plugs the module into the arms framework's global setup. applyOptions adds an HTTP hook that
 * logs each outgoing request and each response's status message under the "Http_Log" tag. The
 * three inject methods each append one of this module's lifecycle callback objects to the list the
 * framework passes in: one for activities, one for fragments and one for the app.
 */
package com.dranemex.module.picrepair.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.integration.ConfigModule;

import timber.log.Timber;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalConfiguration implements ConfigModule {

    /**
     * 注册全局 Http 处理器，打印每次请求和响应的信息
     * @param context {@link Context}
     * @param builder {@link p.b_2}
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Both hooks hand back the same object they received, so the calls go on as they came in
        // and the handler only observes traffic.
        builder.globalHttpHandler(new GlobalHttpHandler() {
            @NonNull
            @Override
            public Response onHttpResultResponse(@Nullable String s, @NonNull Interceptor.Chain chain, @NonNull Response response) {
                // Response.message() is the HTTP status text, such as "OK", not the body, so no
                // body is read or consumed here.
                Timber.tag("Http_Log").d(response.message());
                return response;
            }

            @NonNull
            @Override
            public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
                // Only the Request's toString() is logged, so no request body is read here.
                Timber.tag("Http_Log").d(request.toString());
                return request;
            }
        });
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new PicRepairFragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> list) {
        list.add(new AppLifecycleCallbacks());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new PicRepairActivityLifecycleCallbacksImpl());
    }

}
