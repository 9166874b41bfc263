/*
 * Manages reusable ContainerWebView instances in two collections. The pool queue holds up to
 * maxPoolSize blank, prewarmed views. obtainWebView takes one of them when preload is enabled, and
 * otherwise creates a view, scheduling a prewarm to refill the pool. The entries list holds views
 * that PreloadTask has already loaded with an ad's click-through URL, and takeFromCache hands one
 * out on an exact URL match. Each view wraps its context in a MutableContextWrapper, so an idle
 * view can point at the application context and a view in use at the caller's context.
 */
package com.baidu.mobads.container.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.container.ContainerWebView;
import com.baidu.mobads.container.adrequest.AdInfo;
import com.baidu.mobads.container.util.DeviceUtils;
import com.baidu.mobads.container.util.WebViewDefaults;
import com.baidu.mobads.container.util.network.NetworkState;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewPool {
    private static final String TAG = WebViewPool.class.getSimpleName();
    private static volatile WebViewPool instance = null;
    /**
     * PreloadTask evicts from index 0 once the size reaches maxEntries; takeFromCache removes
     * matched entries.
     */
    final CopyOnWriteArrayList<PoolEntry> entries = new CopyOnWriteArrayList<>();
    private volatile Handler mainHandler;
    private int maxPoolSize = 2;
    int maxEntries = 3;
    private boolean preloadEnabled = false;
    private boolean prefetchEnabled = false;
    private boolean supported = false;
    /**
     * Soft references let the garbage collector reclaim idle views under memory pressure, so every
     * reader must handle a cleared reference.
     */
    private final ConcurrentLinkedQueue<SoftReference<ContainerWebView>> pool = new ConcurrentLinkedQueue<>();

    private WebViewPool() {
        // Build.VERSION_CODES.O is API 26. Below it, both setters force preload and prefetch off
        // because they AND their argument with this flag.
        this.supported = DeviceUtils.getInstance(null).getSdkInt() >= Build.VERSION_CODES.O;
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    public void setPreloadEnabled(boolean value) {
        this.preloadEnabled = value && this.supported;
    }

    public void setMaxPoolSize(int maxSize) {
        // No bound is checked; a value of 0 or less means prewarm and recycle never add a view.
        this.maxPoolSize = maxSize;
    }

    public boolean isPreloadEnabled() {
        return this.preloadEnabled;
    }

    public void setPrefetchEnabled(boolean value) {
        this.prefetchEnabled = value && this.supported;
    }

    public void setMaxEntries(int maxSize) {
        this.maxEntries = maxSize;
    }

    public boolean canPrefetch(Context context) {
        // Prefetch needs both the flag and NetworkState's approval for the given context.
        return this.prefetchEnabled && NetworkState.allowsPrefetch(context);
    }

    public ContainerWebView createWebView(Context context, boolean isBrowser) {
        ContainerWebView.Options options = new ContainerWebView.Options();
        options.nonBrowser = !isBrowser;
        // Only views created here get the MutableContextWrapper that recycle requires before
        // pooling a view.
        return ContainerWebView.create(new MutableContextWrapper(context), WebViewDefaults.get(), true, true, options);
    }

    public void prewarm(Context context) {
        // The size check runs before the task is posted, so several quick calls can each create a
        // view; recycle's own capacity check then leaves the extras unpooled.
        if (isPreloadEnabled() && this.pool.size() < this.maxPoolSize) {
            final Context appContext = context.getApplicationContext();
            postToMain(new Runnable() {
                @Override
                public void run() {
                    ContainerWebView webView = WebViewPool.this.createWebView(appContext, true);
                    // Passing false turns on automatic window opening by JavaScript before the
                    // view is pooled.
                    WebViewPool.this.configureWebView(webView, appContext, false);
                    if (webView != null) {
                        WebViewPool.this.recycle(webView);
                    }
                }
            });
        }
    }

    public ContainerWebView obtainWebView(Context context, boolean isBrowser) {
        if (context == null) {
            return null;
        }
        // Only browser requests use the pool. When no live pooled view is found, a refill is
        // scheduled and this call gets a new view.
        if (isBrowser && isPreloadEnabled()) {
            ContainerWebView webView = pollPooled();
            if (webView != null) {
                return attachContext(webView, context);
            }
            prewarm(context);
        }
        return createWebView(context, isBrowser);
    }

    /**
     * Re-points the wrapper to the caller, makes the view visible and clears history
     * left from earlier use.
     */
    private ContainerWebView attachContext(ContainerWebView webView, Context context) {
        if (webView == null) {
            return null;
        }
        Context curr = webView.getContext();
        if (curr instanceof MutableContextWrapper) {
            ((MutableContextWrapper) curr).setBaseContext(context);
        }
        webView.setVisibility(View.VISIBLE);
        webView.clearHistory();
        return webView;
    }

    /**
     * Rotates the head first: a live reference goes back to the tail and a cleared one is dropped.
     * This purges at most one cleared reference per call. webView is pooled only below capacity and
     * only if its context is a MutableContextWrapper.
     */
    private void recycle(ContainerWebView webView) {
        if (webView != null) {
            if (!this.pool.isEmpty()) {
                SoftReference<ContainerWebView> ref = this.pool.poll();
                ContainerWebView old = unwrap(ref);
                if (old != null) {
                    this.pool.offer(ref);
                }
            }
            if (this.pool.size() < this.maxPoolSize) {
                Context context = webView.getContext();
                if (context instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
                    this.pool.offer(new SoftReference<>(webView));
                }
            }
        }
    }

    /**
     * Polls at most as many references as were queued at the start, dropping cleared ones, and
     * returns the first live view, which leaves the queue. For example, [cleared, live, live]
     * removes two references, returns the second and leaves one.
     */
    private ContainerWebView pollPooled() {
        if (!this.pool.isEmpty()) {
            int count = this.pool.size();
            for (int i = 0; i < count; i++) {
                SoftReference<ContainerWebView> ref = this.pool.poll();
                ContainerWebView pooled = unwrap(ref);
                if (pooled != null) {
                    return pooled;
                }
            }
            return null;
        }
        return null;
    }

    ContainerWebView unwrap(SoftReference<ContainerWebView> ref) {
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    public void prefetch(final Context context, final String productType, final String adProductType, final AdInfo target) {
        // productType and adProductType become PreloadTask's channel and placement.
        if (context != null && target != null && canPrefetch(context)) {
            postToMain(new PreloadTask(this, context, target, productType, adProductType));
        }
    }

    public ContainerWebView takeFromCache(Context context, String url) {
        // Only the prefetch flag is checked here; network state matters only when prefetching
        // starts.
        if (context == null || TextUtils.isEmpty(url) || !this.prefetchEnabled) {
            return null;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            PoolEntry entry = this.entries.get(i);
            if (url.equals(entry.url)) {
                // The entry is removed even if its view was reclaimed. In that case attachContext
                // and configureWebView ignore the null and the method returns null.
                this.entries.remove(entry);
                ContainerWebView webView = unwrap(entry.webViewRef);
                attachContext(webView, context);
                configureWebView(webView, context, false);
                return webView;
            }
        }
        return null;
    }

    /**
     * isCache true turns off automatic window opening by JavaScript and false turns it on; an
     * exception from the settings is printed and ignored.
     */
    final void configureWebView(ContainerWebView webView, Context context, boolean isCache) {
        if (webView != null) {
            try {
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(!isCache);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the view without calling destroy(): stops loading, blanks content, detaches clients,
     * hides it and removes it from its parent. PreloadTask relies on this to reuse an
     * evicted view.
     */
    public void destroyWebView(ContainerWebView webView) {
        if (webView != null) {
            try {
                webView.stopLoading();
                // Loading empty HTML replaces the page content without destroying the view.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.setDownloadListener(null);
                webView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void clearPool() {
        try {
            // Only views that are still reachable are reset; the queue is then emptied either way.
            for (SoftReference<ContainerWebView> ref : this.pool) {
                destroyReference(ref);
            }
            this.pool.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearCache() {
        try {
            Iterator<PoolEntry> it = this.entries.iterator();
            while (it.hasNext()) {
                PoolEntry entry = it.next();
                destroyReference(entry.webViewRef);
            }
            this.entries.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void ensureHandler() {
        // Double-checked locking on the class monitor; the volatile field keeps a half-built
        // handler from being seen.
        if (this.mainHandler == null) {
            synchronized (WebViewPool.class) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
    }

    private void postToMain(Runnable task) {
        ensureHandler();
        this.mainHandler.post(task);
    }

    private void destroyReference(SoftReference<ContainerWebView> sr) {
        ContainerWebView webView;
        if (sr != null && (webView = sr.get()) != null) {
            destroyWebView(webView);
        }
    }

    /**
     * Pairs a preloaded URL with a soft reference to the view that loaded it.
     */
    static class PoolEntry {
        String url;
        SoftReference<ContainerWebView> webViewRef;

        PoolEntry(String url, ContainerWebView webView) {
            this.url = url;
            this.webViewRef = new SoftReference<>(webView);
        }
    }
}
