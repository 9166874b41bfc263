// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobads.container.util.WebViewDefaults;

/** The SDK's web view: a WebView with a page client (WebViewClient) and page callback (WebChromeClient). */
public class ContainerWebView extends WebView {
    public static class Options {
        public boolean nonBrowser;
    }

    protected ContainerWebView(Context context) {
        super(context);
    }

    public static ContainerWebView create(Context context, WebViewDefaults defaults, boolean hardwareAccelerated,
                                          boolean clearCache, Options options) {
        ContainerWebView v = new ContainerWebView(context);
        v.getSettings().setJavaScriptEnabled(defaults.javaScriptEnabled);
        v.getSettings().setDomStorageEnabled(defaults.domStorageEnabled);
        if (clearCache) {
            v.clearCache(true);
        }
        return v;
    }

    public void setPageClient(WebViewClient client) {
        setWebViewClient(client);
    }

    public void setPageCallback(WebChromeClient callback) {
        setWebChromeClient(callback);
    }
}
