/*
 * Keeps one lazily built IWXAPI for the application context and rebuilds it only when the app id
 * changes. Both methods are synchronized, so switching the id and building the api cannot
 * interleave.
 */
package com.dranemex.wechatpay.util;

import android.content.Context;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the one IWXAPI of the app (WeChat Open SDK), registered under the app id of the last
 * order (or of setAppId).
 */
public class WeChatApi {
    private static final WeChatApi INSTANCE = new WeChatApi();
    private IWXAPI api;
    private String appId;

    public static WeChatApi getInstance() {
        return INSTANCE;
    }

    public synchronized void setAppId(String appId) {
        // A null or unchanged id keeps the current api. A new id drops it, so the next getWXApi
        // creates and registers one under that id.
        if (appId != null && !appId.equals(this.appId)) {
            this.appId = appId;
            api = null;
        }
    }

    public synchronized IWXAPI getWXApi() {
        // If setAppId never received a non-null id, the api is created and registered with a null
        // appId.
        if (api == null) {
            Context context = CommonApplication.getAppContext();
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
        return api;
    }
}
