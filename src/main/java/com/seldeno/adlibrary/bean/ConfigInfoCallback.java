/*
 * Reports the result of fetching a config: the loaded AdControllerInfo with fromPlace on success,
 * or only fromPlace on failure.
 */
package com.seldeno.adlibrary.bean;

/**
 * 广告位配置信息获取结果回调
 */
public interface ConfigInfoCallback {
    void showConfigInfo(AdControllerInfo controllerInfoList, String fromPlace);
    void failToFetchConfigInfo(String fromPlace);
}
