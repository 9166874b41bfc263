// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components.http;

import java.io.InputStream;

public class HttpResponse {
    private final int code;
    private final int contentLength;
    private final InputStream input;

    HttpResponse(int code, int contentLength, InputStream input) {
        this.code = code;
        this.contentLength = contentLength;
        this.input = input;
    }

    public int getCode() {
        return code;
    }

    public int getContentLength() {
        return contentLength;
    }

    public InputStream getInputStream() {
        return input;
    }
}
