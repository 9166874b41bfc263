/*
 * Decides whether an insert ad may be shown for an ad code and reports the outcome through an
 * AdConfigCallback. loadInsertAd either reads AdConfigCache directly or asks the model for fresh
 * configuration, saving newer server data to that cache and falling back to the cached copy when
 * the request errors or returns a non-200 code. Every decision ends with
 * AdConfigCache.isAdShowable, and each finished path calls at most one callback method, skipping
 * it when the callback is null. The network path does its work on the io scheduler and delivers
 * results on the main thread.
 */
package com.garmedex.frame.app.ad.insert;

import timber.log.Timber;
import android.content.Context;
import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.callback.AdConfigCallback;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

@ActivityScope
public class InsertPagePresenter extends BasePresenter<InsertPageModelContract, InsertPageView> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public InsertPagePresenter(InsertPageModelContract model, InsertPageView rootView) {
        super(model, rootView);
    }

    /**
     * 拉取插屏广告配置信息
     *
     * @param adCode     广告位id
     * @param isRequest  true: 发起网络请求获取配置信息，失败时取本地备份   false：直接取本地缓存的配置信息
     * @param callback 数据回调接口
     */
    public void loadInsertAd(final String adCode, final boolean isRequest, final AdConfigCallback callback) {

        // Cache-only path: no request is made, and the callback runs synchronously on the caller's
        // thread.
        if (!isRequest) {
            final AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adCode, false);
            // A missing entry, or one without data, means the slot has no configuration, so the
            // showable check is skipped.
            if (adControllerInfo == null || adControllerInfo.getData() == null) {
                LogUtils.e("MainAd", "插屏广告无配置！");//资源位未开启 无展示逻辑
                if (callback != null) {
                    callback.failToFetchConfigInfo(adCode);
                }
                return;
            }
            // The entry exists but the ad may still be blocked, in which case failure is reported
            // even though a configuration was found.
            if (AdConfigCache.getInstance().isAdShowable(adCode)) {
                if (callback != null) {
                    callback.showConfigInfo(adControllerInfo, adCode);
                }
            } else {
                if (callback != null) {
                    callback.failToFetchConfigInfo(adCode);
                }
            }
            return;
        }

        // The view's activity is read now, while the subscriber is built, so the presenter must
        // still hold its view when this runs.
        mModel.fetchAdConfig(adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AdControllerInfo>(RxErrorHandler
                        .builder()
                        .with(mRootView.getActivity())
                        .responseErrorListener(new ResponseErrorListener() {
                            @Override
                            public void handleResponseError(Context context, Throwable t) {
                                Logger.exi("MainAd", "InsertPagePresenter  handleResponseError   : " + t.getMessage());
                                AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adCode, true);
                                if (adControllerInfo == null || adControllerInfo.getData() == null) {
                                    LogUtils.e("MainAd", "insert 后台异常 激励视频广告无配置！");//资源位未开启 无展示逻辑
                                    if (callback != null) {
                                        callback.failToFetchConfigInfo(adCode);
                                    }
                                    return;
                                }
                                if (AdConfigCache.getInstance().isAdShowable(adCode)) {
                                    if (callback != null) {
                                        callback.showConfigInfo(adControllerInfo, adCode);
                                    }
                                } else {//已达到上限
                                    LogUtils.e("MainAd", "insert 后台异常 超过显示次数限制！");
                                    if (callback != null) {
                                        callback.failToFetchConfigInfo(adCode);
                                    }
                                }
                            }
                        })
                        .build()
                ) {

                    @Override
                    public void onNext(AdControllerInfo adControllerInfo) {

                        // A null item is tolerated: it skips logging and falls through to the
                        // local-backup branch below.
                        if (adControllerInfo != null) {
                            Timber.tag("MainAd").d("InsertPagePresenter  success 后台数据 返回对象 : " + adControllerInfo.getData());
                        }

                        // Only code 200 counts as a server success; any other code, or a null
                        // reply, is treated like a failed request.
                        if (adControllerInfo != null && adControllerInfo.getCode() == 200) {


                            // The expand value is stored as the attribution channel only while
                            // none is saved yet, so the first successful reply sets it and later
                            // ones leave it unchanged.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && adControllerInfo.getExpand() != null) {
                                AppUtils.saveAttrChannel(adControllerInfo.getExpand());
                            }
                            // The cached entry is read before any write so its timestamps can be
                            // compared with the server's.
                            AdControllerInfo eventAdControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adCode, false);

                            if (adControllerInfo.getData() != null) {
                                Timber.tag("MainAd").d("InsertPagePresenter  onNext 后台数据 adCode : " + adControllerInfo.getData().toString());
                                // With no cached entry the reply is stored at once, so a first
                                // response is cached even when its timestamps are empty.
                                if (eventAdControllerInfo == null) {
                                    AdConfigCache.getInstance().putAdControllerInfo(adCode, adControllerInfo);
                                }

                                String updateTime = adControllerInfo.getData().getUpdateTime();
                                String updateAdPlaceTime = adControllerInfo.getData().getUpdateAdPlaceTime();

                                // Empty defaults make any non-empty server timestamp count as
                                // changed when the cache has no data to compare.
                                String eventUpdateTime = "";
                                String eventUpdateAdPlaceTime = "";

                                if (eventAdControllerInfo != null && eventAdControllerInfo.getData() != null) {
                                    eventUpdateTime = eventAdControllerInfo.getData().getUpdateTime();
                                    eventUpdateAdPlaceTime = eventAdControllerInfo.getData().getUpdateAdPlaceTime();
                                }
                                //更新时间有变化时保存后台配置
                                if (!TextUtils.isEmpty(updateTime)
                                        && !TextUtils.isEmpty(updateAdPlaceTime)) {
                                    // Both server timestamps must be non-empty, and either one
                                    // differing from the cached pair overwrites the cache; for
                                    // example, cached updateTime "A" and server "B" with matching
                                    // place times saves the new reply, while equal pairs keep the
                                    // old entry. If the server sends an empty timestamp, an
                                    // existing cache entry is kept.
                                    if (!updateTime.equals(eventUpdateTime)
                                            || !updateAdPlaceTime.equals(eventUpdateAdPlaceTime)) {
                                        AdConfigCache.getInstance().putAdControllerInfo(adCode, adControllerInfo);
                                    }
                                }

                                // The callback gets the server object even when the cache kept an
                                // older entry.
                                if (AdConfigCache.getInstance().isAdShowable(adCode)) {
                                    if (callback != null) {
                                        callback.showConfigInfo(adControllerInfo, adCode);
                                    }
                                } else {
                                    Logger.d("MainAd", "MainAd", "isTime2AdShowCount false ");
                                    if (callback != null) {
                                        callback.failToFetchConfigInfo(adCode);
                                    }
                                }
                            } else {
                                // A 200 reply without data writes null under this ad code before
                                // reporting failure.
                                AdConfigCache.getInstance().putAdControllerInfo(adCode, null);
                                Logger.d("MainAd", "MainAd", "adControllerInfo.getData() ==null ");
                                if (callback != null) {
                                    callback.failToFetchConfigInfo(adCode);
                                }
                            }

                        } else {
                            // Non-200 or null reply: same fallback as the error listener, reading
                            // the cache with the flag set to true.
                            AdControllerInfo localAdControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adCode, true);
                            Timber.tag("MainAd").d("InsertPagePresenter  onNext 本地数据  adCode : " + adCode + " data : " + localAdControllerInfo);
                            //接口失败，取本地备份
                            if (localAdControllerInfo != null && localAdControllerInfo.getData() != null) {
                                if (AdConfigCache.getInstance().isAdShowable(adCode)) {
                                    if (callback != null) {
                                        callback.showConfigInfo(localAdControllerInfo, adCode);
                                    }
                                } else {
                                    Logger.d("MainAd", "MainAd", "native isTime2AdShowCount false ");
                                    if (callback != null) {
                                        callback.failToFetchConfigInfo(adCode);
                                    }
                                }
                            } else {
                                Logger.d("MainAd", "MainAd", "native data ==null ");
                                if (callback != null) {
                                    callback.failToFetchConfigInfo(adCode);
                                }
                            }
                        }
                    }
                });
    }
}
