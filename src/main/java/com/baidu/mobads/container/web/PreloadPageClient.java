/*
 * WebViewClient that serves a preloaded page's resources from WebResManager's cache, looked up by
 * the current page URL and the requested URL. pageUrl is set when a page starts and again on each
 * main-frame request. shouldInterceptRequest runs off the UI thread, hence the volatile field. It
 * falls back to normal loading when there is no manager, no page URL or no cached response.
 */
package com.baidu.mobads.container.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobads.container.adrequest.AdInfo;

/**
 * The page client of a preloaded landing page: answers its resources from the cached groups.
 */
class PreloadPageClient extends WebViewClient {
    final String channel;
    final String placement;
    final AdInfo ad;
    private volatile String pageUrl;

    PreloadPageClient(String channel, String placement, AdInfo ad) {
        this.channel = channel;
        this.placement = placement;
        this.ad = ad;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResManager manager = WebResManager.getInstance(view.getContext());
        if (request.isForMainFrame()) {
            pageUrl = request.getUrl().toString();
        }
        // Read once into a local so that the null check and the lookup see the same value even if
        // another thread changes pageUrl.
        String currentPageUrl = pageUrl;
        if (manager != null && currentPageUrl != null) {
            WebResourceResponse cached = manager.loadResponse(currentPageUrl, request.getUrl().toString());
            if (cached != null) {
                return cached;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
