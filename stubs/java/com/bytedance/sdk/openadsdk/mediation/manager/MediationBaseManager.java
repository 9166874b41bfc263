// Stand-in for the Pangle mediation's MediationBaseManager: the show eCPM exists once shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final String slotId;
    private boolean shown;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public void markShown() {
        shown = true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        // eCPM is always "0" here, not a real price.
        return shown ? new MediationAdEcpmInfo(slotId, "0") : null;
    }
}
