// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import java.net.HttpURLConnection;
import java.net.URL;

/** Sends a tracking URL (GET, answer ignored) on a background thread. */
public final class UrlSender {
    private UrlSender() {
    }

    public static void send(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        ThreadUtils.post(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                ErrorLogger.getInstance().log(e.getMessage());
            }
        });
    }
}
