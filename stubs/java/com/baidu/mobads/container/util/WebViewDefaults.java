// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

/** The default settings a container web view is made with. */
public final class WebViewDefaults {
    public final boolean javaScriptEnabled = true;
    public final boolean domStorageEnabled = true;
    private static final WebViewDefaults DEFAULTS = new WebViewDefaults();

    private WebViewDefaults() {
    }

    public static WebViewDefaults get() {
        return DEFAULTS;
    }
}
