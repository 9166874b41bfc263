/*
 * Loads the icon from the ApplicationInfo; if loading throws a runtime exception, it returns the
 * package manager's default activity icon instead.
 */
package com.dranemex.module.clean.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** An app's icon, or the system default when it can't be loaded. */
public class AppIconUtils {
    public static Drawable getAppIcon(ApplicationInfo info, PackageManager pm) {
        try {
            return info.loadIcon(pm);
        } catch (RuntimeException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
