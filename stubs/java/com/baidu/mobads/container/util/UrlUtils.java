// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** Trimmed, with https for http. */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        return u.startsWith("http://") ? "https://" + u.substring(7) : u;
    }
}
