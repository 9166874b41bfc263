/*
 * Switches the launcher icon by enabling one activity alias and disabling the rest. getAlias maps
 * a selection index to an alias suffix. changeIcon records that choice in preferences, then sets
 * the enabled state of every alias so only the matching one stays on, without killing the app.
 */
package com.garmedex.frame.app.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class AppIconSwitcher {
    /**
     * Suffixes appended to the package name to form alias component names; index 0 is the default
     * icon, and a position past the end falls back to it.
     */
    static String[] aliasSuffixes = {
            ".defaultAlias",
            ".calculatorAlias",             //    计算器
            ".notepadAlias",                //    记事本
            ".compassAlias",                //    指南针
            ".weatherAlias",                //    天气
            ".calendarAlias",               //    日历
            ".PDFreadingAlias",             //    PDF阅读
            ".headlinesAlias",              //    头条资讯
            ".mapAlias",                    //    地图
            ".videoAlias",                  //   视频
            ".robotAlias",                  //   机器人
            ".musicAlias",                  //   音乐
    };

    public static String getAlias(int positon) {
        // Positions at or beyond the array length fall back to the default, e.g. position 12 with
        // 12 entries returns ".defaultAlias".
        if (positon < aliasSuffixes.length) {
            return aliasSuffixes[positon];
        }
        return aliasSuffixes[0];
    }

    public static void changeIcon(Context context, String alias) {
        Toast.makeText(context, "应用Icon已生效，10秒后生效", Toast.LENGTH_SHORT).show();
        PrefsUtil.getInstance().putString("current_alias_key", alias);
        // The status flag records whether any non-default icon is in effect.
        if (!alias.equals(".defaultAlias")) {
            PrefsUtil.getInstance().putBoolean("changeicon_status", true);
        } else {
            PrefsUtil.getInstance().putBoolean("changeicon_status", false);
        }
        PackageManager packageManager = context.getPackageManager();
        // Each alias is set explicitly on every call, so the previously chosen alias is disabled
        // without needing to know which it was.
        for (int i = 0; i < aliasSuffixes.length; i++) {
            if (aliasSuffixes[i].equals(alias)) {
                packageManager.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + aliasSuffixes[i]),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                continue;
            }
            packageManager.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + aliasSuffixes[i]),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
