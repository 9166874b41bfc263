package com.dranemex.module.clean.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.File;

/** Packages, processes and memory for the clean screens, and a few view helpers. */
public class PackageUtils {

    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** The version code of an APK file; 0 when it can't be read. */
    public static int getVersionCode(Context context, String apkPath) {
        PackageInfo info = apkPath == null ? null : context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? 0 : info.versionCode;
    }

    /** The version code of the installed package; -1 when it isn't installed. */
    public static int getInstalledVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * From Android 7 on the installer gets the APK by the app's FileProvider Uri with read
     * permission, as a file Uri in an intent throws there; before that it takes file Uris only.
     */
    public static void installApk(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = AppUtils.checkAndroidNotBelowN()
                ? FileOpenUtil.getUri(activity, new PublicCompatFile(apk.getAbsolutePath())) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The app itself and the system are never killed or listed. */
    public static boolean isIgnoredPackage(String packageName) {
        Context app = CommonApplication.getAppContext();
        return packageName == null || packageName.equals(app.getPackageName())
                || packageName.equals(app.getApplicationInfo().packageName)
                || packageName.equals("android") || packageName.startsWith("com.android.");
    }

    public static void killProcess(String packageName, int pid) {
        if (isIgnoredPackage(packageName)) return;
        getActivityManager(CommonApplication.getAppContext()).killBackgroundProcesses(packageName);
        if (pid > 0 && pid != Process.myPid()) {
            Process.killProcess(pid);
        }
    }

    /** Share of memory in use, 0 to 100. */
    public static int getMemoryUsagePercent() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        getActivityManager(CommonApplication.getAppContext()).getMemoryInfo(mi);
        if (mi.totalMem <= 0) return 0;
        return (int) ((mi.totalMem - mi.availMem) * 100 / mi.totalMem);
    }

    public static int getMemoryUsedPercent() {
        return getMemoryUsagePercent();
    }

    /** Whether a network is connected. */
    public static boolean isAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CommonApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static void updateMemoryCleanState() {
        CleanPrefs.getInstance().putLong("clean_memory_cleaned_time", System.currentTimeMillis());
    }

    public static void resetMemoryScan() {
        CleanGarbageBackScanUtil.getInstance().clearByType("type_memory");
    }

    public static void markOptimizeDone() {
        CleanPrefs.getInstance().putLong("clean_optimize_done_time", System.currentTimeMillis());
    }

    public static void refreshOptimizeState() {
        CleanPrefs.getInstance().setOptimizeFlag(true);
    }

    /** Icon of the package, else of the APK file at path, else the given placeholder. */
    public static void loadIcon(String path, String packageName, ImageView view, int placeholder) {
        Drawable d = FileUtils.getAppIcon(view.getContext(), packageName);
        if (d == null) d = FileUtils.getAppIcon(view.getContext(), path);
        if (d != null) view.setImageDrawable(d);
        else view.setImageResource(placeholder);
    }

    public static void displayIcon(String path, String packageName, ImageView view, int placeholder) {
        loadIcon(path, packageName, view, placeholder);
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
