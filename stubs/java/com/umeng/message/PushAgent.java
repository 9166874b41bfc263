/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

/**
 * The push client. There is no push service here: register() reports failure, no notification is
 * built, and only the click handler is kept (the app's taps go through it).
 */
public class PushAgent {
    private static PushAgent instance;
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setResourcePackageName(String name) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    /**
     * The handler is dropped here, so no incoming message ever reaches it; the real agent hands
     * received messages to this handler.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "no push service on this machine");
    }

    public void onAppStart() {
    }
}
