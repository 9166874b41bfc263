/*
 * Keeps a static reference to itself, set in both attachBaseContext and onCreate, and exposes it
 * through several getters. The getters all return that same object under different static types.
 * After BaseApplication's onCreate has built the app component, the shared image loader's strategy
 * is set to Glide. Every getter returns null if called before attachBaseContext has run.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.glide.GlideImageLoader;
import com.jess.arms.base.BaseApplication;

/**
 * The app's one Application (the manifest's android:name). BaseApplication runs the ConfigModules
 * listed in the manifest and their AppLifecycles; this class also starts ARouter and hands the
 * Application to the code that asks for it statically.
 */
public class CommonApplication extends BaseApplication {
    private static CommonApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        // Set first: the modules' attachBaseContext hooks may already ask for the context.
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        instance = this;
        // ARouter first: the modules' AppLifecycles look up their services through it.
        ARouter.init(this);
        super.onCreate();
        // The images of every module load through Glide.
        getAppComponent().imageLoader().setLoadImgStrategy(new GlideImageLoader());
    }

    public static CommonApplication getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static PackageManager getAppPackageManager() {
        // Throws NullPointerException if called before attachBaseContext has set instance.
        return instance.getPackageManager();
    }
}
