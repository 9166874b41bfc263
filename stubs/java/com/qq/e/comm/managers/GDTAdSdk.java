// Stand-in for the GDT SDK's com.qq.e.comm.managers.GDTAdSdk: init keeps the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
