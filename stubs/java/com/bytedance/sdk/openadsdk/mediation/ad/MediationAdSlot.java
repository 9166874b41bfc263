// Stand-in for the Pangle mediation's MediationAdSlot and its Builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(MediationSplashRequestInfo info) {
        splashRequestInfo = info;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public static class Builder {
        private MediationSplashRequestInfo info;

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo v) {
            info = v;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(info);
        }
    }
}
