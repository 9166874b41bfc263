/*
 * Retrofit service with four JSON POST calls, each taking a caller-built RequestBody and returning
 * an RxJava Observable of BaseResponseInfo: reporting behaviour, reporting an infusion record,
 * reporting a user event and looking up a third-party account. Each @POST holds an absolute URL,
 * which Retrofit uses instead of the configured base URL.
 */
package com.seldeno.adlibrary.request;

import com.seldeno.adlibrary.finishpage.ad.bean.BaseResponseInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ReportApi {
    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/attr/behaviorRecord/reportBehavior")
    Observable<BaseResponseInfo> reportBehavior(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/app/infusionRecord/reportInfusionRecord")
    Observable<BaseResponseInfo> reportInfusionRecord(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/attr/behaviorRecord/reportUserEvent")
    Observable<BaseResponseInfo> reportUserEvent(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/app/phone/app/findThirdAccount")
    Observable<BaseResponseInfo> findThirdAccount(@Body RequestBody requestBody);
}
