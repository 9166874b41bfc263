/*
 * Forwards package manager queries through CommonApplication's static getter, so none of these
 * work before the application is attached. The name list is built from the first call's flags and
 * then kept. Later calls get a copy whatever flags they pass, so installs or removals after that
 * first call are not reflected.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.util.ArrayList;
import java.util.List;

/** Installed apps, asked of the package manager in one place (and kept for the string list). */
public class GetInstallAppUtils {
    private static List<String> packageNames;

    public static List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        return CommonApplication.getAppPackageManager().queryIntentActivities(intent, flags);
    }

    public static List<ApplicationInfo> getInstalledApplications(int flags) {
        return CommonApplication.getAppPackageManager().getInstalledApplications(flags);
    }

    public static List<PackageInfo> getInstalledPackages(int flags) {
        return CommonApplication.getAppPackageManager().getInstalledPackages(flags);
    }

    /** Package names of the installed packages, read once and then kept. */
    public static synchronized List<String> getInstalledPackagesStringByCache(int flags) {
        if (packageNames == null) {
            List<String> names = new ArrayList<>();
            for (PackageInfo info : getInstalledPackages(flags)) {
                names.add(info.packageName);
            }
            packageNames = names;
        }
        // Returning a copy lets callers change their list without touching the cache.
        return new ArrayList<>(packageNames);
    }
}
