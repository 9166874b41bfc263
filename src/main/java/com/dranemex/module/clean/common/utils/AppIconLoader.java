/*
 * Finds an icon for a string that is either a package name or an APK path. It tries an installed
 * package first, then parses the file as an APK, then falls back to the system default activity
 * icon. The shared instance holds no state.
 */
package com.dranemex.module.clean.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.io.File;

/** Shows the icon of an installed package, or of an APK file given by its path. */
public class AppIconLoader {
    private static final AppIconLoader INSTANCE = new AppIconLoader();

    public static AppIconLoader getInstance() {
        return INSTANCE;
    }

    public void loadIcon(String packageNameOrApkPath, ImageView view) {
        // A null view or name draws nothing, and the view keeps its current image.
        if (view == null || packageNameOrApkPath == null) {
            return;
        }
        PackageManager pm = CommonApplication.getAppContext().getPackageManager();
        try {
            view.setImageDrawable(pm.getApplicationIcon(packageNameOrApkPath));
            return;
        } catch (PackageManager.NameNotFoundException ignored) {
            // not an installed package: maybe an APK file
        }
        if (new File(packageNameOrApkPath).isFile()) {
            PackageInfo info = pm.getPackageArchiveInfo(packageNameOrApkPath, 0);
            if (info != null && info.applicationInfo != null) {
                ApplicationInfo ai = info.applicationInfo;
                // Pointing both source fields at the file lets the icon be loaded from the
                // archive's own resources.
                ai.sourceDir = packageNameOrApkPath;
                ai.publicSourceDir = packageNameOrApkPath;
                view.setImageDrawable(AppIconUtils.getAppIcon(ai, pm));
                return;
            }
        }
        view.setImageDrawable(pm.getDefaultActivityIcon());
    }
}
