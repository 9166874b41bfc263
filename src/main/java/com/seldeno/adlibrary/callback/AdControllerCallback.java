/*
 * Lifecycle callback for a controlled ad: configuration loaded or updated, ad ready, shown,
 * clicked and closed, each with its AdControllerInfo and the last three with the view as an
 * Object, plus an error message.
 */
package com.seldeno.adlibrary.callback;

import com.seldeno.adlibrary.bean.AdControllerInfo;

public interface AdControllerCallback {

    void onAdConfigLoaded(AdControllerInfo controllerInfo);

    void onAdConfigUpdated(AdControllerInfo controllerInfo);

    void onAdReady(AdControllerInfo controllerInfo);

    void onAdShown(AdControllerInfo controllerInfo, Object view);

    void onAdClicked(AdControllerInfo controllerInfo, Object view);

    void onAdClosed(AdControllerInfo controllerInfo, Object view);

    void onAdError(String msg);
}
