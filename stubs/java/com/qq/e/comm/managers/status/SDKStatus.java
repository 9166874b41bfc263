// Stand-in for the GDT SDK's com.qq.e.comm.managers.status.SDKStatus.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        // Fixed text here; the real SDK returns its version number.
        return "stand-in";
    }
}
