/*
 * Retrofit service with two JSON POST calls returning RxJava Observables: one reports ad
 * information with an untyped response, one fetches AdControllerInfo. Each @POST holds an absolute
 * URL, which Retrofit uses in place of the base URL.
 */
package com.seldeno.adlibrary.request;

import com.seldeno.adlibrary.bean.AdControllerInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdReportApi {
    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/attr/advertStatistic/reportAdvertInfo")
    Observable<Object> reportAdvertInfo(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json")
    @POST("https://backend.example/api/app/advertSwitch/app/findAdvertInfo")
    Observable<AdControllerInfo> findAdvertInfo(@Body RequestBody requestBody);
}
