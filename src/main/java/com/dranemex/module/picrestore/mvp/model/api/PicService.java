/*
 * Retrofit interface with one GET call returning a PayList; its Domain-Name header carries
 * PicApi.PIC_DOMAIN_NAME, and the name argument is sent as a query parameter.
 */
package com.dranemex.module.picrestore.mvp.model.api;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PicService {
    @Headers({"Domain-Name: " + PicApi.PIC_DOMAIN_NAME})
    @GET("nora-constellation/constellation/findPair")
    Observable<PayList> getPayDataList(@Query("name") String name);

}
