// Stand-in for the Kuaishou SDK's KsScene and its Builder.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        /**
         * The url is ignored in this stub, unlike the SDK's builder, which sets it on the scene.
         */
        public Builder setBackUrl(String url) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
