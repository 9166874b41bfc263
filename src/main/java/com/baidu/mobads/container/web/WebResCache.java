/*
 * Keeps web page resources on disk in the "web_res" directory of CacheStorage and serves them back
 * as WebResourceResponse objects. loadResource reports a CacheEntry at once when the URL already
 * has a cached path. Otherwise it starts an asynchronous download, and StoreCallback stores the
 * bytes and then reports the entry. getResponse later turns an entry into a file stream, finding
 * the file through the cache index or by joining the root path with the entry's file name.
 */
package com.baidu.mobads.container.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.baidu.mobads.container.components.http.HttpClient;
import com.baidu.mobads.container.components.http.HttpRequest;
import com.baidu.mobads.container.log.LogUtils;
import com.baidu.mobads.container.util.cache.CacheInfo;
import com.baidu.mobads.container.util.cache.CacheResult;
import com.baidu.mobads.container.util.cache.CacheStorage;

import java.io.File;
import java.io.FileInputStream;

public class WebResCache {
    final String cacheDir;
    Context context;
    private final int maxSize = 5242880;

    /**
     * Describes one cached resource: its source URL, its storage file name and a MIME type guessed
     * from the URL.
     */
    public static class CacheEntry {
        private String mimeType = "";
        private String path = "";
        private String url = "";

        public CacheEntry(String url, String path) {
            this.path = path;
            this.url = url;
            this.mimeType = guessMimeType(url);
        }

        public String getPath() {
            return this.path;
        }

        public String getMimeType() {
            return this.mimeType;
        }

        public String getUrl() {
            return this.url;
        }

        /**
         * A URL ending in .png gives image/png. With no extension, or if the lookup throws, the
         * result is "text/html". An extension MimeTypeMap does not know yields null.
         */
        private String guessMimeType(String url) {
            try {
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                if (!TextUtils.isEmpty(extension)) {
                    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
            return "text/html";
        }
    }

    public interface LoadListener {
        void onError(String message, int code);

        void onSuccess(CacheEntry entry);
    }

    public WebResCache(Context context) {
        // Only the application context is kept, so the cache does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.cacheDir = CacheStorage.getInstance(context).getCacheDir("web_res");
    }

    public WebResourceResponse getResponse(CacheEntry entry) {
        try {
            if (entry != null) {
                CacheInfo cacheInfo = CacheStorage.getInstance(this.context).openCache(this.cacheDir, this.maxSize);
                if (cacheInfo != null) {
                    try {
                        File file = null;
                        // Indexed caches resolve the stored name through the index. Otherwise the
                        // name is appended to the root path with no separator added.
                        if (cacheInfo.indexed) {
                            CacheResult<File> real = cacheInfo.find(entry.getPath());
                            if (real != null) {
                                file = real.getValue();
                            }
                        } else {
                            file = new File(cacheInfo.getRootPath() + entry.getPath());
                        }
                        if (file != null && file.exists()) {
                            // The charset is always declared as utf-8, whatever the resource is.
                            // The method returns null if the entry is null, the cache cannot be
                            // opened, the file is missing or any step throws.
                            return new WebResourceResponse(entry.getMimeType(), "utf-8", new FileInputStream(file));
                        }
                    } catch (Throwable e) {
                        LogUtils.logError(e);
                    }
                }
            }
        } catch (Throwable e2) {
            LogUtils.logError(e2);
        }
        return null;
    }

    public void loadResource(String url, LoadListener listener) {
        CacheStorage storage = CacheStorage.getInstance(this.context);
        String cached = storage.getCachedPath(url, this.cacheDir);
        if (TextUtils.isEmpty(cached)) {
            download(url, listener);
            return;
        }
        // The cache is opened with the same size limit as in getResponse before the entry is
        // reported, and its result is not checked.
        storage.openCache(this.cacheDir, this.maxSize);
        // In this branch the listener is called on the caller's thread before loadResource
        // returns. A download reports later, from the HTTP callback.
        listener.onSuccess(new CacheEntry(url, CacheStorage.fileNameFor(url)));
    }

    public void download(String url, LoadListener listener) {
        HttpRequest request = new HttpRequest.Builder().url(url).withDefaults().build();
        HttpClient.getInstance().newCall(request).enqueue(new StoreCallback(this, listener, url));
    }
}
