/*
 * Reads the eCPM of the ad being shown from a mediation manager and logs every field of that ad's
 * eCPM record under the "myepcm" tag. The ad listeners pass the returned string straight into
 * exposure reports.
 */
package com.seldeno.adlibrary;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import timber.log.Timber;

/**
 * 收益管理类
 */
public class EcpmUtils {

    /**
     * Returns null when the manager is null or has no show-eCPM record yet, so callers must accept
     * null. When a record exists, it is logged first and then its eCPM string is returned.
     */
    public static String getShowEcpmValue(MediationBaseManager mediationManager) {
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
                return showEcpm.getEcpm();
            }
        }
        return null;
    }

    //adn ecpm 信息
    public static void logEcpmInfo(MediationAdEcpmInfo mediationAdEcpmInfo) {
        // Expects a non-null record, because each getter is called directly. One debug entry lists
        // the SDK name, slot id, price, bidding type, level tag and its parse error, request id,
        // ad type and custom data.
        Timber.tag("myepcm").d(
                "ToutiaoAdUtils EcpmInfo: "
                        + "\n" + "adn名称 SdkName: " + mediationAdEcpmInfo.getSdkName()
                        + ",\n" + "代码位Id SlotId: " + mediationAdEcpmInfo.getSlotId()
                        + ",\n" + "广告价格 Ecpm: " + mediationAdEcpmInfo.getEcpm()
                        + ",\n" + "广告竞价类型 ReqBiddingType: " + mediationAdEcpmInfo.getReqBiddingType()
                        + ",\n" + "多阶底价标签 LevelTag: " + mediationAdEcpmInfo.getLevelTag()
                        + ",\n" + "多阶底价标签解析失败原因 ErrorMsg: " + mediationAdEcpmInfo.getErrorMsg()
                        + ",\n" + "adn请求Id RequestId: " + mediationAdEcpmInfo.getRequestId()
                        + ",\n" + "广告类型 RitType: " + mediationAdEcpmInfo.getRitType()
                        + ",\n" + "开发者传入的自定义数据 customData: " + mediationAdEcpmInfo.getCustomData()
        );
    }

}
