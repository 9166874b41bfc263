// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.nativecpu.common;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mobads.container.util.UrlSender;

/** Sends the data-collection (DC) log URL of an event, with its key, value and number added. */
public final class DcLogger {
    private static final DcLogger INSTANCE = new DcLogger();

    public static DcLogger getInstance() {
        return INSTANCE;
    }

    public void log(String dcUrl, String key, String value, float number) {
        sendLog(dcUrl, key, value, number);
    }

    public void sendLog(String dcUrl, String key, String value, float number) {
        if (TextUtils.isEmpty(dcUrl)) {
            return;
        }
        Uri.Builder b = Uri.parse(dcUrl).buildUpon();
        if (!TextUtils.isEmpty(key)) {
            b.appendQueryParameter(key, String.valueOf(value));
        }
        b.appendQueryParameter("num", String.valueOf(number));
        UrlSender.send(b.build().toString());
    }
}
