/*
 * Static holder for the host Application and for a target version number used by isLollipop. The
 * Application must be stored with setApplication before getApplication is called, or the getter
 * throws.
 */
package com.dranemex.permissionsdk.app;

import android.app.Application;
import android.content.Context;

/**
 * 权限SDK app
 */
public class PermissionApplication extends Application {

    /**
     * Set through setApplication, normally from PermissionAppLifecycle.onCreate.
     */
    private static Application application;

    /**
     * Public and mutable; isLollipop reads whatever value it holds at call time.
     */
    public static int targetVersion = 26;

    /**
     * 把当前Application 持有的成员变量 传出去
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        throw new NullPointerException("please inherit BaseApplication or call setApplication.");

    }

    public static void setApplication(Application application) {
        PermissionApplication.application = application;
    }

    /**
     * 判断运行版本是不是5.0
     */
    public static boolean isLollipop(){
        // With the default of 26 this returns false; it is true only when targetVersion is set to
        // 21.
        return targetVersion == 21 ;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
