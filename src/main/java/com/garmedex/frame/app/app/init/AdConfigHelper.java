/*
 * Startup task that initialises TTAdSdk on the main thread and then sets its personalised-ad
 * switch. The app id is read from preferences, and the built-in AdAppIds value is used if none is
 * stored. The user's ad-recommend preference becomes a one-entry JSON array that is passed to
 * TTAdSdk.updateAdConfig.
 */
package com.garmedex.frame.app.app.init;

import com.seldeno.adlibrary.TTAdSdkHelper;
import com.seldeno.adlibrary.utils.AdAppIds;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigHelper extends InitTask {

    @Override
    public boolean runOnMainThread() {
        // This task runs on the main thread.
        return true;
    }

    @Override
    public String getTaskName() {
        return "InitTouTiaoAdTask 头条广告sdk ";
    }

    @Override
    public void run() {
        Logger.i(Logger.TAG,"MainAd"," InitTouTiaoAdTask oaid @@@: "+ PrefsUtil.getInstance().getString("key_oaid",null));
        // An app id stored from the network under toutiao_appid_from_net takes priority over the
        // built-in default.
        final String  toutiaoAppId = PrefsUtil.getInstance().getString("toutiao_appid_from_net", AdAppIds.toutiaoAppId);

        // The init callbacks only log the result; updateAdConfig below is called right after
        // init() returns, without waiting for either callback.
        TTAdSdkHelper.init(context, toutiaoAppId, new TTAdSdkHelper.InitCallback() {
            @Override
            public void onFail() {
                LogUtils.i("MainAd","InitTouTiaoAdTask run   失敗： "+toutiaoAppId);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("MainAd","InitTouTiaoAdTask run   成功 "+toutiaoAppId);
            }
        });

        //如果需要控制是否使用个性化推荐，使用TTAdConfig的updateAdConfig方法，这里传1则不关闭个性化推荐，传0则关闭个性化推荐
        boolean b = PrefsUtil.getInstance().getBoolean(CommonConstants.adRecommendKey, true);
        // The preference defaults to true, and true maps to 1 (personalised ads left on) while
        // false maps to 0.
        int  csjRecommend=b?1:0;
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsJson(csjRecommend)).build());
    }

    // 构造ad_config数据
    public static String buildPersonalAdsJson(int personalAdsType) {
        try {
            JSONObject personalAdsJsonObject = new JSONObject();
            personalAdsJsonObject.put("name", "personal_ads_type");
            personalAdsJsonObject.put("value", String.valueOf(personalAdsType));

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(personalAdsJsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
