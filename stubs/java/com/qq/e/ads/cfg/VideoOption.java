// Stand-in for the GDT SDK's com.qq.e.ads.cfg.VideoOption (called members only).
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    private VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
    }

    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public static final class Builder {
        boolean autoPlayMuted = true;
        int autoPlayPolicy;
        boolean detailPageMuted;
        boolean needCoverImage = true;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            needCoverImage = need;
            return this;
        }

        /**
         * Only the two auto-play settings reach the option here; detail-page muting and the
         * cover-image choice stay in the builder.
         */
        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
