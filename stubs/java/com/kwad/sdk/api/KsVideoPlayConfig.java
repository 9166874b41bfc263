// Stand-in for the Kuaishou SDK's KsVideoPlayConfig and its Builder.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static class Builder {
        /**
         * Both options are dropped; the built config carries none.
         */
        public Builder videoSoundEnable(boolean v) {
            return this;
        }

        public Builder showLandscape(boolean v) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
