// Stand-in for the Pangle SDK's TTAdConfig and its Builder (called members only).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final Builder b;

    private TTAdConfig(Builder b) {
        this.b = b;
    }

    public String getAppId() {
        return b.appId;
    }

    public String getData() {
        return b.data;
    }

    public static class Builder {
        String appId;
        String appName;
        String data;
        TTCustomController controller;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appName(String v) {
            appName = v;
            return this;
        }

        /**
         * Like titleBarTheme, allowShowNotify, useMediation, debug and supportMultiProcess, this
         * ignores its argument, while the real builder keeps each setting for the SDK.
         */
        public Builder useTextureView(boolean v) {
            return this;
        }

        public Builder titleBarTheme(int v) {
            return this;
        }

        public Builder allowShowNotify(boolean v) {
            return this;
        }

        public Builder useMediation(boolean v) {
            return this;
        }

        public Builder debug(boolean v) {
            return this;
        }

        public Builder supportMultiProcess(boolean v) {
            return this;
        }

        public Builder customController(TTCustomController v) {
            controller = v;
            return this;
        }

        public Builder data(String v) {
            data = v;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
