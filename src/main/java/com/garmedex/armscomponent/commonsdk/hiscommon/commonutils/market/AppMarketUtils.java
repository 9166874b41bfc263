package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in the device's app market. */
public class AppMarketUtils {

    public static void gotoMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
