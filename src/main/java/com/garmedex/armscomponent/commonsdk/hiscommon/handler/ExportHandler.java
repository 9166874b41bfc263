package com.garmedex.armscomponent.commonsdk.hiscommon.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler tied to an activity without keeping it alive: messages reach the callback
 * only while the activity is there and not finishing. Made without an activity (null), it is tied
 * to none and always delivers.
 */
public class ExportHandler extends Handler {
    private final WeakReference<Activity> activityRef;
    private final ExportMessageCallback callback;

    public ExportHandler(Activity activity) {
        this(activity, null);
    }

    public ExportHandler(Activity activity, ExportMessageCallback callback) {
        super(Looper.getMainLooper());
        this.activityRef = activity == null ? null : new WeakReference<>(activity);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if ((activityRef != null && (activity == null || activity.isFinishing())) || callback == null) {
            return;
        }
        callback.handleMessage(msg);
    }
}
