/*
 * Retrofit service with two JSON POST endpoints given as absolute URLs, so the client's base URL
 * does not apply to them. Each takes a prebuilt RequestBody and returns an RxJava Observable of
 * the decoded response.
 */
package com.garmedex.frame.app.mvp.model.request;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FrameApi {
    @Headers({"Content-Type:application/json"})
    @POST("https://api.app-backend.example/api/app-service/switch/app/findSwitchConfig")
    public Observable<GeneralSwitchBean> findSwitchConfig(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("https://api.app-backend.example/api/app-service/phone/app/activation")
    public Observable<VipInfoList> activate(@Body RequestBody requestBody);
}
