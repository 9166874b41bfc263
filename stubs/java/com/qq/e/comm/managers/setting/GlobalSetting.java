// Stand-in for the GDT SDK's com.qq.e.comm.managers.setting.GlobalSetting: keeps the settings.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();
    private static boolean collectAppInstallStatus = true;
    private static int personalizedState;

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> map) {
        if (map != null) {
            privacy.putAll(map);
        }
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
