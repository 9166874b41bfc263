/*
 * Hooks this module into the app lifecycle. The preference helper is set up in attachBaseContext,
 * before any onCreate runs, and onCreate registers a RetrofitUrlManager listener. Nothing runs at
 * termination.
 */
package com.dranemex.module.picrepair.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.dranemex.module.picrepair.util.PicRepairPreferences;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.onUrlChangeListener;

import okhttp3.HttpUrl;

public class AppLifecycleCallbacks implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
        // This runs at the earliest app hook, so code in later onCreate callbacks can already use
        // these preferences; the store name and private mode are fixed here.
        PicRepairPreferences.init(base, "HealthySPUtils", Context.MODE_PRIVATE);
    }
    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // 注册 BaseURL 切换监听，回调中不做任何处理
        RetrofitUrlManager.getInstance().registerUrlChangeListener(new onUrlChangeListener() {
            @Override
            public void onUrlChangeBefore(HttpUrl oldHttpUrl, String domainName) {
            }

            @Override
            public void onUrlChanged(HttpUrl oldHttpUrl, HttpUrl newHttpUrl) {
            }
        });
    }
}
