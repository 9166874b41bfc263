// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components.http;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One GET of the request's URL, on a background thread. */
public class HttpTask {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final HttpRequest request;

    HttpTask(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(HttpCallback callback) {
        POOL.execute(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(request.url).openConnection();
                c.setConnectTimeout(request.timeoutMs);
                c.setReadTimeout(request.timeoutMs);
                int code = c.getResponseCode();
                if (code / 100 != 2) {
                    callback.onFailure("HTTP " + code, code);
                    return;
                }
                callback.onResponse(this, new HttpResponse(code, c.getContentLength(), c.getInputStream()));
            } catch (Exception e) {
                callback.onFailure(e.getMessage(), -1);
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
        });
    }
}
