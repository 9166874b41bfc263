/*
 * Retrofit interface for the VIP payment backend with six POST calls, each sending a caller-built
 * JSON RequestBody and returning an RxJava Observable of the parsed response bean. Every call uses
 * an absolute URL, so for these endpoints Retrofit ignores the base URL it was built with. Callers
 * choose the threads; VipPayHelper uses fetchVipList and fetchSceneCoupon.
 */
package com.dranemex.mgpay.c;

import com.seldeno.adlibrary.finishpage.ad.bean.BaseResponseInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @POST("https://api.vippay.example/api/pay-app/vipProduct/app/list")
    @Headers("Content-Type:application/json")
    Observable<VipTypeList> fetchVipList(@Body RequestBody requestBody);

    @POST("https://api.vippay.example/api/pay-app/vipRecord/buyVip")
    @Headers("Content-Type:application/json")
    Observable<PayList> buyVip(@Body RequestBody requestBody);

    /**
     * Returns the scene coupon response that VipPayHelper.fetchSceneCoupon unwraps with getData
     * before CouponCheckCallback checks the coupon's expiry.
     */
    @POST("https://api.vippay.example/api/pay-app/couponUser/app/sceneCoupon")
    @Headers("Content-Type:application/json")
    Observable<VipSecuritiesTypeList> fetchSceneCoupon(@Body RequestBody requestBody);

    @POST("https://api.vippay.example/api/pay-app/consumeVip/app/findConsumeVip")
    @Headers("Content-Type:application/json")
    Observable<VipInfoList> findConsumeVip(@Body RequestBody requestBody);

    @POST("https://api.vippay.example/api/pay-app/phone/app/findInfo")
    @Headers("Content-Type:application/json")
    Observable<VipInfoList> findPhoneInfo(@Body RequestBody requestBody);

    @POST("https://api.vippay.example/api/pay-app/exchangeRecord/app/userExchange")
    @Headers("Content-Type:application/json")
    Observable<BaseResponseInfo> postUserExchange(@Body RequestBody requestBody);

}
