// Stand-in for the GDT SDK's com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo (a placeholder ad is
// no app ad, so the stand-in hands out none; the members are the ones the code reads).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();
}
