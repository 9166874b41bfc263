/*
 * Hooks into the application lifecycle through the framework. attachBaseContext opens the private
 * preferences store named "StarSPUtils", and onCreate registers a base-URL change listener with
 * RetrofitUrlManager. attachBaseContext runs before onCreate and before any activity starts, so
 * preferences are ready before any dialog uses them.
 */
package com.garmedex.star.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.garmedex.star.cache.SharedPreferencesManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.onUrlChangeListener;

import okhttp3.HttpUrl;

/**
 * ================================================
 * {@link AppLifecycles} 可以监听应用程序的生命周期
 * 可以在 {@link #onCreate(Application)} 初始化三方库的一些操作
 * <p>
 * ================================================
 */
public class StarAppLifecycle implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {

        // Must come before any SharedPreferencesManager.getInstance() call, such as the reads and
        // writes of "star_defale_name" in StarSignSelectDialog; MODE_PRIVATE limits the file to
        // this app.
        SharedPreferencesManager.init(base, "StarSPUtils", Context.MODE_PRIVATE);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

        //这里可以做第三方SDK初始化操作。
        RetrofitUrlManager.getInstance().registerUrlChangeListener(new onUrlChangeListener() {
            @Override
            public void onUrlChangeBefore(HttpUrl oldUrl, String domain) {
                //通知 Retrofit 将要切换 baseurl 了
            }

            @Override
            public void onUrlChanged(HttpUrl matchUrl, HttpUrl newUrl) {
                //可以做一些新旧 domain 切换之后的事情
            }
        });
    }
}
