/*
 * Reports either fetched AdControllerInfo with a message, or a failure message.
 */
package com.seldeno.adlibrary.callback;

import com.seldeno.adlibrary.bean.AdControllerInfo;

public interface AdConfigCallback {

    void showConfigInfo(AdControllerInfo controllerInfo, String msg);


    void failToFetchConfigInfo(String msg);

}
