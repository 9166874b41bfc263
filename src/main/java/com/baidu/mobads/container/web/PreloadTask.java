/*
 * Preloads an ad's click-through page into a web view for WebViewPool and appends it to the pool's
 * entries list, so that a later takeFromCache call can hand it out by URL. When the list has
 * reached maxEntries, the oldest entry is evicted first. Its view, if still reachable, is reset
 * and reused; otherwise a view is obtained from the pool.
 */
package com.baidu.mobads.container.web;

import android.content.Context;

import com.baidu.mobads.container.ContainerWebView;
import com.baidu.mobads.container.adrequest.AdInfo;

class PreloadTask implements Runnable {
    final Context context;
    final AdInfo adInfo;
    final WebViewPool pool;
    final String channel;
    final String placement;

    PreloadTask(WebViewPool pool, Context context, AdInfo adInfo, String channel, String placement) {
        this.pool = pool;
        this.context = context;
        this.adInfo = adInfo;
        this.channel = channel;
        this.placement = placement;
    }

    @Override
    public void run() {
        ContainerWebView webView = null;
        // Index 0 is the oldest entry because new entries are always appended at the end.
        if (this.pool.entries.size() >= this.pool.maxEntries) {
            // The evicted view is cleaned up and then reused when it is still reachable.
            WebViewPool.PoolEntry oldEntry = this.pool.entries.remove(0);
            webView = this.pool.unwrap(oldEntry.webViewRef);
            this.pool.destroyWebView(webView);
        }
        if (webView == null) {
            webView = this.pool.obtainWebView(this.context, true);
        }
        if (webView != null) {
            // Passing true turns off automatic window opening by JavaScript while the page loads
            // unseen.
            this.pool.configureWebView(webView, this.context, true);
            String url = this.adInfo.getClickThroughUrl();
            webView.setPageClient(new PreloadPageClient(this.channel, this.placement, this.adInfo));
            webView.setPageCallback(new PreloadPageCallback());
            webView.loadUrl(url);
            // The key is the exact URL given to loadUrl, and takeFromCache matches it with equals.
            this.pool.entries.add(new WebViewPool.PoolEntry(url, webView));
        }
    }
}
