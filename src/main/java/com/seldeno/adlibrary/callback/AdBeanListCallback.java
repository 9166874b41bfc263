/*
 * Single-method callback that receives a list of AdStyleInfo once ready.
 */
package com.seldeno.adlibrary.callback;

import com.seldeno.adlibrary.bean.AdStyleInfo;

import java.util.List;

public interface AdBeanListCallback {

    void onBeanListReady(List<AdStyleInfo> styleInfo);

}
