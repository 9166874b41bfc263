/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Receives messages; the stand-in never receives any by itself. Default: no notification. */
public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
        // The notification is built and then discarded, so nothing is shown, unlike the real
        // handler, which posts it.
        getNotification(context, message);
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
