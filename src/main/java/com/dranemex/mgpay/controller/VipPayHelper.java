/*
 * Process-wide helper that drives the VIP coupon flow and its network calls. startCouponFlow
 * builds the common request data and calls fetchSceneCoupon, whose result goes to
 * CouponCheckCallback; that callback may call fetchVipTypeList, whose result goes to
 * CouponSelectCallback. Both fetches send a PayCommentBean as JSON through ApiService, run on the
 * RxJava io scheduler and deliver callbacks on the Android main thread. Request errors are routed
 * to the callback's onFailure. openRewardOrFullVideo is the shared fallback whenever no coupon
 * offer is shown.
 */
package com.dranemex.mgpay.controller;

import android.content.Context;

import com.seldeno.adlibrary.utils.VideoAdHelper;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import com.dranemex.mgpay.c.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipPayHelper {

    /**
     * Created eagerly at class load, so getInstance normally returns this object directly.
     */
    private static VipPayHelper instance = new VipPayHelper();
    /**
     * Shared result buffer: each fetchVipTypeList call clears it first and then hands this same
     * list object to its callback, so any held reference is emptied by the next fetch.
     */
    private List<VipTypeList.VipTypeListBean> vipTypeList = new ArrayList<>();

    private VipPayHelper() {

    }

    public static VipPayHelper getInstance() {
        if (instance == null) {
            synchronized (VipPayHelper.class) {
                if (instance == null) {
                    instance = new VipPayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True only for the four VIP popup values; for example, vip_pop_comefrome_home gives true, and
     * null gives false because equals is called on the literals.
     */
    public static boolean isVipPopSource(String toType) {
        return "vip_pop_comefrome_vip_message".equals(toType) ||
            "vip_pop_comefrome_myframe".equals(toType) ||
            "vip_pop_comefrome_home".equals(toType) ||
            "vip_pop_comefrome_home_pay".equals(toType);
    }

    /**
     * Serialises the bean with JsonUtils and marks the body as UTF-8 JSON.
     */
    private RequestBody buildRequestBody(PayCommentBean payCommentBean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(payCommentBean));
    }

    public void fetchVipTypeList(PayCommentBean payCommentBean, VipTypeListCallback callback) {
        vipTypeList.clear();
        // The Retrofit service comes from the application's AppComponent; when there is none, the
        // method returns without sending a request.
        AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getAppContext());
        if (appComponent == null) {
            return;
        }
        appComponent
            .repositoryManager()
            .obtainRetrofitService(ApiService.class)
            .fetchVipList(buildRequestBody(payCommentBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new ErrorHandleSubscriber<VipTypeList>(RxErrorHandler.builder()
                    .with(CommonApplication.getAppContext())
                    .responseErrorListener(new ResponseErrorListener() {
                        @Override
                        public void handleResponseError(Context context, Throwable t) {
                            callback.onFailure();
                        }
                    })
                    .build()) {
                    @Override
                    public void onNext(VipTypeList vipTypeLists) {
                        timber.log.Timber.tag("function_req").d("FunctionReportUtils FunctionInfo onNext  adCode : " + vipTypeLists);
                        // The whole response is cached under all_vipTypeList before its data list
                        // is copied into the shared buffer.
                        PrefsUtil.getInstance().putObject("all_vipTypeList", vipTypeLists);
                        vipTypeList.addAll(vipTypeLists.getData());
                        callback.onSuccess(vipTypeList);
                    }
                }
            );
    }

    /**
     * Uses the same request pattern as fetchVipTypeList, but hands the response's single data bean
     * to the callback and never touches the shared list.
     */
    public void fetchSceneCoupon(PayCommentBean payCommentBean, VipSecuritiesCallback vipSecuritiesCallback) {
        AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getAppContext());
        if (appComponent == null) return;
        appComponent
            .repositoryManager()
            .obtainRetrofitService(ApiService.class)
            .fetchSceneCoupon(buildRequestBody(payCommentBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new ErrorHandleSubscriber<VipSecuritiesTypeList>(RxErrorHandler.builder()
                    .with(CommonApplication.getAppContext())
                    .responseErrorListener(new ResponseErrorListener() {
                        @Override
                        public void handleResponseError(Context context, Throwable t) {
                            vipSecuritiesCallback.onFailure();
                            timber.log.Timber.tag("function_req").d("AdReportUtils reportAdInfo handleResponseError   : " + t.getMessage());
                        }
                    })
                    .build()) {
                    @Override
                    public void onNext(VipSecuritiesTypeList sceneCoupon) {
                        timber.log.Timber.tag("function_req").d("FunctionReportUtils FunctionInfo onNext  adCode : " + sceneCoupon);
                        // CouponCheckCallback treats a null bean from getData as no coupon and
                        // takes the video fallback.
                        vipSecuritiesCallback.onSuccess(sceneCoupon.getData());
                    }
                }
            );
    }

    /**
     * uMengStr becomes the callback's pageFunction and pageStyle becomes its fullCode; the other
     * arguments keep their names.
     */
    public void startCouponFlow(final boolean showAds, final String uMengStr, final String source, final String toType, final String pageStyle) {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        fetchSceneCoupon(payCommentBean, new CouponCheckCallback(this, showAds, uMengStr, toType, source, pageStyle));
    }

    /**
     * Does nothing when showAds is false. Otherwise, VIP popup sources play a video ad through
     * VideoAdHelper with pageStyle as the code, and every other source opens the reward or full
     * video activity with pageStyle as key_for_full_code.
     */
    public void openRewardOrFullVideo(String toType, String pageStyle, Boolean showAds) {
        if (showAds) {
            if (isVipPopSource(toType)) {
                VideoAdHelper adHelper = new VideoAdHelper();
                adHelper.showVideoAd(CommonApplication.getAppContext(), 3, pageStyle);
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                    .withString("key_for_full_code", pageStyle)
                    .navigation(CommonApplication.getAppContext());
            }
        }
    }
}
