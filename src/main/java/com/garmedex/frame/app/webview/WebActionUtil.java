/*
 * Stateless singleton that turns an intent carrying a page URL into a launch of SimpleWebActivity,
 * reusing the same intent object.
 */
package com.garmedex.frame.app.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens the web page an intent names (extra "webView") in SimpleWebActivity, keeping the
 * intent's other extras and flags.
 */
public class WebActionUtil {
    private static final WebActionUtil INSTANCE = new WebActionUtil();

    public static WebActionUtil getInstance() {
        return INSTANCE;
    }

    public void handleWebIntent(Context context, Intent intent) {
        // Null intents, and intents with a missing or empty "webView" extra, are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("webView"))) {
            return;
        }
        // setClass changes the caller's own intent object. With a non-activity context, the intent
        // must already carry FLAG_ACTIVITY_NEW_TASK, since none is added here.
        intent.setClass(context, SimpleWebActivity.class);
        context.startActivity(intent);
    }
}
