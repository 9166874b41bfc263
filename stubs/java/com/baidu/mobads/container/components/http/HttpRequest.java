// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components.http;

public class HttpRequest {
    final String url;
    final int timeoutMs;

    private HttpRequest(Builder b) {
        url = b.url;
        timeoutMs = b.timeoutMs;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        String url;
        int timeoutMs = 10000;

        public Builder url(String v) {
            url = v;
            return this;
        }

        public Builder withDefaults() {
            timeoutMs = 10000;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
