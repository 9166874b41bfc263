/*
 * Sets up this module at app startup. Before the application is created, attachBaseContext creates
 * a private preferences store named "VipSPUtils". Later, onCreate registers a listener with the
 * global Retrofit URL manager.
 */
package com.dranemex.module.vip.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.dranemex.module.vip.popup.SharedPrefsManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.onUrlChangeListener;

import okhttp3.HttpUrl;

/**
 * Module-level app hooks: prepares preferences early and registers a URL change listener on
 * create.
 */
public class VipAppConfiguration implements AppLifecycles {
    /**
     * This runs before onCreate, so the preferences store is ready before any later startup code
     * reads it.
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
        //初始化本模块的 SharedPreferences
        SharedPrefsManager.init(base, "VipSPUtils", Context.MODE_PRIVATE);

    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }

    /**
     * Each call builds and registers a new anonymous listener instance.
     */
    @Override
    public void onCreate(@NonNull Application application) {
        //添加全局 Url 变化监听器
        RetrofitUrlManager.getInstance().registerUrlChangeListener(new onUrlChangeListener() {

            @Override
            public void onUrlChangeBefore(HttpUrl oldUrl, String domainName) {

            }


            @Override
            public void onUrlChanged(HttpUrl oldUrl, HttpUrl newUrl) {



            }

        });
    }
}
