/*
 * Holds shared action strings and notify codes for refresh broadcasts. onReceive does nothing, so
 * listeners such as the detail screen's anonymous receiver override it.
 */
package com.dranemex.module.clean.wxclean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WxNotifyRefrshReceiver extends BroadcastReceiver {
    public static String wxRefreshAction = "wx_refresh_action";
    public static String qqRefreshAction = "qq_refresh_action";
    public static int wxNotifyCode = -2;
    public static int qqNotifyCode = -3;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
