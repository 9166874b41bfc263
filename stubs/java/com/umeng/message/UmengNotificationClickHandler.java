/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

/** What a tap on a push notification does, by after_open; the defaults do what the SDK's do. */
public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage message) {
        if ("go_activity".equals(message.after_open)) openActivity(context, message);
        else if ("go_url".equals(message.after_open)) openUrl(context, message);
        else if ("go_custom".equals(message.after_open)) dealWithCustomAction(context, message);
        else launchApp(context, message);
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing here; the real handler starts the activity named in the message's activity
     * field.
     */
    public void openActivity(Context context, UMessage message) {
    }

    public void openUrl(Context context, UMessage message) {
        if (message.url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
