/*
 * Small app helpers: a self-permission check through PackageManager, launching another installed
 * app by package name with a toast when that fails, a URL decoder that returns an empty string
 * instead of throwing, and a shared mutable oaid string.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class CommonAppUtils {

    // 检查本应用是否已获得某个权限
    public static boolean checkPermission(Context context, String permission) {
        // Asks about this app's own package name, so it reports grants held by the caller only.
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 根据第三方应用包名启动该应用
     *
     * @param context
     * @param packageName 三方应用包名
     */
    public static void openAppByPackName(Context context, String packageName) {
        Intent intent = null;
        PackageManager packageManager = null;
        // The launch intent is looked up while holding the lock on the shared PackageManager from
        // CommonApplication, so lookups through this method run one at a time.
        synchronized (CommonApplication.getAppPackageManager()) {
            packageManager = CommonApplication.getAppPackageManager();
            intent = packageManager.getLaunchIntentForPackage(packageName);
        }
        // A null intent means the package has no launchable activity or is not installed; that
        // case and a failed start show the same toast.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ArmsUtils.makeText(context, "应用启动失败...");
            }
        } else {
            ArmsUtils.makeText(context, "应用启动失败...");
        }
    }

    /**
     * URL解码，传入为空或解码失败时返回空串
     *
     * @param url
     * @return
     */

    public static String toURLDecoder(String url) {
        if (null == url || url.equals(""))
            return "";

        try {

            // The string is re-encoded with the platform default charset and read back as UTF-8
            // before decoding. So %20 and + become spaces and %C3%A9 becomes é, while malformed
            // escapes such as %zz throw and end as an empty string.
            return URLDecoder.decode(new String(url.getBytes(), StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
    }

    /**
     * Public mutable static with no initial value, so it reads null until something assigns it.
     */
    public static String oaid;
}
