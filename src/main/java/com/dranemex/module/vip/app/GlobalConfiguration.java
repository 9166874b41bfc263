/*
 * Supplies this module's settings to the framework's ConfigModule mechanism. The framework passes
 * in a builder for its global options and lists that it fills with lifecycle callbacks and later
 * dispatches events to. Each method only sets an option or appends one object, and the methods
 * share no state.
 */
package com.dranemex.module.vip.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ================================================
 * 本 Module 的全局配置: 配置框架的网络处理, 并注入 Application、Activity 和 Fragment 的生命周期回调
 * <p/>
 */

public class GlobalConfiguration implements ConfigModule {

  /**
   * 给框架配置 OkHttp 的全局请求和响应处理, 此处请求和响应均原样返回
   */
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {

    builder.globalHttpHandler(new GlobalHttpHandler() {
      @Override
      @NonNull
      public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // The request goes back to the chain untouched, so no headers or body are changed before
        // sending.
        return request;
      }

      @Override
      @NonNull
      public Response onHttpResultResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // url may be null and is not read; the response is returned without its body being read,
        // so later readers can still consume it.
        return response;
      }
    });

  }

  /**
   * 注入 {@link FragmentManager.FragmentLifecycleCallbacks}, 配置 Fragment 的生命周期
   */
  @Override
  public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
    list.add(new VipFragmentLifecycleCallbacksImpl());
  }

  /**
   * 注入 {@link Application.ActivityLifecycleCallbacks}, 配置 Activity 的生命周期
   */
  @Override
  public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
    list.add(new ToolbarActivityLifecycleCallbacks());
  }

  @Override
  public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> list) {
    // Appends this module's application lifecycle hooks and leaves any entries already in the list
    // in place.
    list.add(new VipAppConfiguration());
  }
}
