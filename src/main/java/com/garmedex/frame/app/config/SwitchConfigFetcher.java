/*
 * Fetches the remote switch configuration through a lazily created shared instance.
 * fetchSwitchNetConfig builds the request body from the given SwitchBean and runs the Retrofit
 * call on the io scheduler. It then delivers the GeneralSwitchBean on the Android main thread. A
 * response whose code is "200" is cached in preferences and may seed the attribution channel
 * before it reaches the callback. Callers can pass a null callback to only refresh the cache.
 */
package com.garmedex.frame.app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.frame.app.contract.SwitchCallback;
import com.garmedex.frame.app.mvp.model.request.FrameApi;
import com.garmedex.frame.app.mvp.model.request.FrameRequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class SwitchConfigFetcher {
    /**
     * Created at most once by getInstance; the class has no other fields, so the shared instance
     * carries no per-request state.
     */
    private static SwitchConfigFetcher instance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static SwitchConfigFetcher getInstance() {
        if (instance == null) {
            synchronized (SwitchConfigFetcher.class) {
                if (instance == null) {
                    instance = new SwitchConfigFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * Each call starts an independent request with nothing to cancel it, so two quick calls can
     * each write the cache and run the callback.
     */
    @SuppressLint("CheckResult")
    public void fetchSwitchNetConfig(SwitchBean searchSwitchBean, SwitchCallback switchCallback) {
        // Returns silently without a callback if the app component is not yet available.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(CommonApplication.getInstance());
        if (appComponent == null)
            return;

        // Work is subscribed on the io scheduler and observed on the main thread, so the
        // preference write, channel save and callback all run on the main thread.
        appComponent.repositoryManager().obtainRetrofitService(FrameApi.class)
                .findSwitchConfig(FrameRequestBody.getInstance().buildRequestBody(searchSwitchBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GeneralSwitchBean>(
                        RxErrorHandler.builder()
                                .with(CommonApplication.getInstance())
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context, Throwable t) {
                                        // Network errors are only logged, and the callback is
                                        // never invoked on failure.
                                        timber.log.Timber.tag("hbq5").i("=fetchSwitchNetConfig==err==");
                                    }
                                })
                                .build()) {
                    // Runs on the main thread once per emitted response.
                    @Override
                    public void onNext(GeneralSwitchBean bean) {
                        // Any code other than "200" is dropped with no callback, and a null code
                        // throws.
                        if (bean.getCode().equals("200")) {
                            timber.log.Timber.tag("hbq5").i("fetchSwitchNetConfig==success200==");
                            // The cached switch info is replaced only by successful responses.
                            PrefsUtil.getInstance().putObject("key_switch_info", bean);
                            // The attribution channel is set from expand only the first time; an
                            // existing value is never overwritten.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && bean.getExpand() != null) {
                                AppUtils.saveAttrChannel(bean.getExpand());
                            }
                            // A null callback is allowed; the cache and attribution channel are
                            // still updated above.
                            if (switchCallback != null) {
                                switchCallback.onSwitchConfig(bean);
                            }
                        }
                    }
                });
    }
}
