/*
 * Single-method callback that receives one AdStyleInfo once it is ready.
 */
package com.seldeno.adlibrary.callback;

import com.seldeno.adlibrary.bean.AdStyleInfo;

public interface AdBeanCallback {

    void onBeanReady(AdStyleInfo styleInfo);

}
