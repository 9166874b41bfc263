/*
 * Receives the HTTP response for one resource download started by WebResCache.download, reads the
 * whole body into memory and hands the bytes to CacheStorage under the cache's directory.
 * StoreResultListener then turns the outcome of that store into the listener's onSuccess or
 * onError. HTTP failures go straight to onError with their own code, and any exception while
 * reading or storing reports code -1.
 */
package com.baidu.mobads.container.web;

import com.baidu.mobads.container.components.http.HttpCallback;
import com.baidu.mobads.container.components.http.HttpResponse;
import com.baidu.mobads.container.components.http.HttpTask;
import com.baidu.mobads.container.util.cache.CacheStorage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

class StoreCallback implements HttpCallback {
    final WebResCache cache;
    final WebResCache.LoadListener listener;
    final String url;

    StoreCallback(WebResCache cache, WebResCache.LoadListener listener, String url) {
        this.cache = cache;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(String message, int code) {
        if (this.listener != null) {
            this.listener.onError(message, code);
        }
    }

    @Override
    public void onResponse(HttpTask task, HttpResponse response) {
        try {
            InputStream httpInput = response.getInputStream();
            int length = response.getContentLength();
            // The content length only sizes the starting buffer. A negative or small value falls
            // back to 1024 bytes, and the stream grows as needed.
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(length, 1024));
            byte[] buffer = new byte[1024];
            while (true) {
                int count = httpInput.read(buffer);
                if (count == -1) {
                    break;
                }
                output.write(buffer, 0, count);
            }
            CacheStorage storage = CacheStorage.getInstance(this.cache.context);
            // 5242880 is 5 * 1024 * 1024, the same value WebResCache holds as maxSize for this
            // directory.
            storage.store(this.url, output.toByteArray(), this.cache.cacheDir, 5242880, false, new StoreResultListener(this));
        } catch (Throwable e) {
            if (this.listener != null) {
                this.listener.onError(e.getMessage(), -1);
            }
        }
    }
}
