/*
 * Fetches one ad slot's configuration from the server and reports it through a ConfigInfoCallback,
 * with a locally cached copy as a fallback. A request runs on an IO thread, and onNext or the
 * error listener then handles the result on the main thread. A usable response is written to
 * AdConfigCache before the callback is called. When the request fails or the response code is not
 * 200, the cached copy is used if it has data with an app id; otherwise failToFetchConfigInfo is
 * reported.
 */
package com.garmedex.frame.app.ad;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.ConfigInfoCallback;
import com.seldeno.adlibrary.request.AdReportApi;
import com.seldeno.adlibrary.request.AdRequestBodyFactory;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class AdManager {


        /**
         * Lazily created shared instance; getInstance() checks for null once outside the lock and
         * again inside it, so concurrent first callers build only one AdManager.
         */
        private static AdManager instance;

        public static AdManager getInstance() {
            if (instance == null) {
                synchronized (AdManager.class) {
                    if (instance == null) {
                        instance = new AdManager();
                    }
                }
            }
            return instance;
    }

    /**
     * 获取单个广告位的配置
     */
    @SuppressLint("CheckResult")
    public void fetchAdConfig(Context context, String adCode, ConfigInfoCallback callback) {
        // The request goes through the app component's repository manager, so context must be one
        // that ArmsUtils can resolve to an AppComponent.
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        Timber.tag(Logger.acan).d("AdNetConfigControler  fetchAdNetConfig appComponent  : " + appComponent + " context " + context);

        // Subscribing on Schedulers.io() and observing on the main thread means every callback
        // method below runs on the main thread.
        appComponent.repositoryManager()
                .obtainRetrofitService(AdReportApi.class)
                .findAdvertInfo(AdRequestBodyFactory.getInstance().createRequestBody(adCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AdControllerInfo>(RxErrorHandler.builder()
                        .with(context)
                        .responseErrorListener(new ResponseErrorListener() {
                            @Override
                            public void handleResponseError(Context context, Throwable t) {
                                // Network or transport errors land here instead of in onNext; the
                                // cached config then stands in for the server's.
                                Timber.tag(Logger.acan).d("AdNetConfigControler  handleResponseError   : " + t.getMessage());

                                //获取本地缓存的配置数据
                                AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adCode, true);
                                // A cache entry counts only if it has data with a non-null app id;
                                // anything less is reported as a failure. A null callback silently
                                // drops the result.
                                if (adControllerInfo != null && adControllerInfo.getData() != null && adControllerInfo.getData().getAppId() != null) {
                                    if (callback != null) {
                                        callback.showConfigInfo(adControllerInfo, adCode);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.failToFetchConfigInfo(adCode);
                                    }
                                }
                            }
                        }).build()) {
                    @Override
                    public void onNext(AdControllerInfo adControllerInfo) {
                        if (adControllerInfo != null) {
                            Timber.tag(Logger.acan).d("AdNetConfigControler  onNext 后台数据 返回对象 : " + adControllerInfo.getData() + " adCode " + adCode);
                        }
                        // Only code 200 is treated as a server answer; for example, code 500 with
                        // a cached entry whose app id is set still calls showConfigInfo with that
                        // cached entry.
                        if (adControllerInfo != null && adControllerInfo.getCode() == 200) {
                            // The attribution channel is saved only while none is stored yet, so
                            // the first successful response that carries an expand value sets it.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && adControllerInfo.getExpand() != null) {
                                AppUtils.saveAttrChannel(adControllerInfo.getExpand());
                            }

                            if (adControllerInfo.getData() != null) {
                                // The cache is updated before the callback, so any code the
                                // callback runs that reads AdConfigCache already sees this
                                // response.
                                AdConfigCache.getInstance().putAdControllerInfo(adCode, adControllerInfo);
                                Timber.tag(Logger.acan).d("AdNetConfigControler  onNext 后台数据 adCode : " + adControllerInfo.getData().toString());
                                if (callback != null) {
                                    callback.showConfigInfo(adControllerInfo, adCode);
                                }
                            } else {
                                // A 200 response without data overwrites the cache entry with
                                // null, so a later fallback for this ad code finds nothing usable.
                                AdConfigCache.getInstance().putAdControllerInfo(adCode, null);
                                if (callback != null) {
                                    callback.failToFetchConfigInfo(adCode);
                                }
                            }
                        } else {
                            // A non-200 or null response reuses the same cache fallback rule as
                            // the error listener.
                            AdControllerInfo adControllerInfoCache = AdConfigCache.getInstance().getAdControllerInfo(adCode, true);
                            if (adControllerInfoCache != null && adControllerInfoCache.getData() != null && adControllerInfoCache.getData().getAppId() != null) {
                                if (callback != null) {
                                    callback.showConfigInfo(adControllerInfoCache, adCode);
                                }
                            } else {
                                if (callback != null) {
                                    callback.failToFetchConfigInfo(adCode);
                                }
                            }
                        }
                    }
                });
    }

}
