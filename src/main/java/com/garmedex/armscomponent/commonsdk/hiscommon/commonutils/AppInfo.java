/*
 * Plain holder for one installed app's name, package name, version name, version code and icon,
 * filled through setters and read back through getters. No value is checked, and a field never set
 * reads as null, or 0 for the version code.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.graphics.drawable.Drawable;

/**
 * desc:应用信息
 */
public class AppInfo {
    //应用的名称
    private String AppName;
    //应用的包名
    private String PackageName;
    //应用的版本名称 例如：2.0.1
    private String VersionName;
    //应用的版本号码 例如：15
    private int VersionCode;
    //应用的图标
    private Drawable AppIcon;

    public Drawable getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        AppIcon = appIcon;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }
}
