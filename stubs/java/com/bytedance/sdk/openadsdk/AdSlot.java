// Stand-in for the Pangle SDK's AdSlot and its Builder (called members only).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final Builder b;

    private AdSlot(Builder b) {
        this.b = b;
    }

    public String getCodeId() {
        return b.codeId;
    }

    public int getAdCount() {
        return b.adCount;
    }

    public static class Builder {
        String codeId;
        int adCount = 1;
        String mediaExtra;
        String userId;

        public Builder setCodeId(String v) {
            codeId = v;
            return this;
        }

        /**
         * This and the image size, express size, load type, orientation and mediation slot setters
         * ignore their values, while the real builder keeps them in the slot it builds.
         */
        public Builder setSupportDeepLink(boolean v) {
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float w, float h) {
            return this;
        }

        public Builder setAdCount(int v) {
            adCount = v;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType v) {
            return this;
        }

        public Builder setOrientation(int v) {
            return this;
        }

        public Builder setUserID(String v) {
            userId = v;
            return this;
        }

        public Builder setMediaExtra(String v) {
            mediaExtra = v;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot v) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
