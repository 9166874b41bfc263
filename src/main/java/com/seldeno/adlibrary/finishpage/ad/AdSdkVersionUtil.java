/*
 * Returns the version strings of two ad SDKs: one is read from SDKStatus at runtime, and the other
 * is a fixed literal.
 */
package com.seldeno.adlibrary.finishpage.ad;

import com.qq.e.comm.managers.status.SDKStatus;

public class AdSdkVersionUtil {

    /**
     * 获取广点通版本号
     */
    public static String getGdtSdkVersion(){
        return SDKStatus.getIntegrationSDKVersion();
    }

    /**
     * 获取穿山甲版本号
     */
    public static String getTTSdkVersion(){
        // A hard-coded string that does not come from the SDK itself.
        return "6.1.2.5";
    }
}
