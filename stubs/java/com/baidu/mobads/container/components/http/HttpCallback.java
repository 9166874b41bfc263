// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components.http;

public interface HttpCallback {
    void onFailure(String message, int code);

    void onResponse(HttpTask task, HttpResponse response);
}
