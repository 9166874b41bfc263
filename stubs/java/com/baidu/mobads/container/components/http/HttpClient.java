// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components.http;

public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public HttpTask newCall(HttpRequest request) {
        return new HttpTask(request);
    }
}
