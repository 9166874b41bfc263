/*
 * Receives the request, success (with ad count) and failure (with code) events for an ad slot
 * request.
 */
package com.seldeno.adlibrary.load;

import com.seldeno.adlibrary.bean.AdSlotInfo;

public interface AdLoadListener {

    /**
     * 请求广告时回调
     */
    void request(AdSlotInfo params);

    /**
     * 广告请求成功时回调
     */
    void success(AdSlotInfo params, int adNums);


    /**
     *  请求广告失败时回调
     */
    void fail(AdSlotInfo params, String code);

}
