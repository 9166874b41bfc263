/*
 * Configures and starts TTAdSdk with mediation enabled and hands out its ad manager. init builds a
 * config for the app id, calls TTAdSdk.init and then start, and reports the start result through
 * the optional InitCallback. getAdManager runs init first whenever the initialized flag is still
 * false. The custom controller allows alist and location only for non-market channels, and it
 * supplies the stored OAID.
 */
package com.seldeno.adlibrary;

import android.content.Context;
import android.util.Log;

import com.seldeno.adlibrary.utils.AdNoticeUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class TTAdSdkHelper {

    public interface InitCallback {
        void onSuccess();

        void onFail();
    }

    private static TTAdConfig buildAdConfig(String appId) {

        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(AdNoticeUtils.getAppName())
                .titleBarTheme(-1)
                .allowShowNotify(true)
                .useMediation(true)
                .debug(false)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        if (!HttpCommonDataUtil.isMarketChannel(HttpCommonDataUtil.getChannelId())) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        // Returns null when no OAID has been saved under key_oaid.
                        return PrefsUtil.getInstance().getString("key_oaid", null);
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        //非市场渠道才允许使用位置信息
                        if (!HttpCommonDataUtil.isMarketChannel(HttpCommonDataUtil.getChannelId())) {
                            return true;
                        }
                        return false;
                    }

                }).build();
    }

    /**
     * Set as soon as init has called start, whether that start later succeeds or fails.
     */
    private static volatile boolean initialized;

    public static void init(Context context, String appId, final InitCallback callback) {

        TTAdSdk.init(context, buildAdConfig(appId));

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.i("MainAd" ,"TTAdSdk  fail 失敗原因  " + msg);
                if (callback != null) {
                    callback.onFail();
                }
            }
        });

        initialized = true;
    }

    public static TTAdManager getAdManager(String appId) {
        Log.i("devtag" ,"get: " + appId);
        if (!initialized) {
            synchronized (TTAdSdkHelper.class) {
                // Falls back to the application context and no callback, so the outcome of a start
                // triggered here is only logged, and only on failure.
                init(CommonApplication.getInstance(), appId, null);
            }
        }
        // Returned right away, without waiting for the start callback.
        return TTAdSdk.getAdManager();
    }

}
