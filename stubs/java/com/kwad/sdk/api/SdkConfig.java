// Stand-in for the Kuaishou SDK's SdkConfig and its Builder.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;

    private SdkConfig(Builder b) {
        appId = b.appId;
    }

    public static class Builder {
        String appId;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appName(String v) {
            return this;
        }

        public Builder showNotification(boolean v) {
            return this;
        }

        public Builder debug(boolean v) {
            return this;
        }

        /**
         * The controller is dropped, so this stub never consults these privacy switches.
         */
        public Builder customController(KsCustomController v) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
