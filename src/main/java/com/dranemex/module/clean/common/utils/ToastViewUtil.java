package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Makes the module's short messages. */
public class ToastViewUtil {
    public static Toast create(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
