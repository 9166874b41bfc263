/*
 * Drives the home screen's network work: fetching the general switch configuration, reporting
 * activation, and restoring VIP information. The first two calls use the model's Observables. Each
 * request runs on an io thread with retries, shows the loading view on subscribe, and is bound to
 * the view's lifecycle. Loading is hidden in the error listener and at the end of onNext. Switch
 * results are saved as a PrefsUtil flag and the attribution channel and then passed to the view; a
 * successful activation sets a PrefsUtil flag. VIP recovery goes through PayConfigController's
 * callback API instead, using a PayCommentBean filled with the common HTTP fields.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.frame.app.contract.FrameHomeModelContract;
import com.garmedex.frame.app.contract.FrameHomeView;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.b.VipInfoCallback;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 软件首页Presenter
 */

@ActivityScope
public class FrameHomePresenter extends BasePresenter<FrameHomeModelContract, FrameHomeView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    AppManager appManager;
    @Inject
    Application application;

    /**
     * The model and view are handed to BasePresenter, which keeps them as mModel and mRootView for
     * the requests below.
     */
    @Inject
    public FrameHomePresenter(FrameHomeModelContract model, FrameHomeView rootView) {
        super(model, rootView);
    }

    /**
     * The disposable is unused; only the loading view is shown.
     */
    private void showSwitchLoading(Disposable disposable) throws Exception {
        // Called from doOnSubscribe, which the later subscribeOn(mainThread) moves to the main
        // thread, so the view is touched on the UI thread.
        mRootView.showLoading();
    }

    /**
     * Same as showSwitchLoading; it is the doOnSubscribe target for reportActivation.
     */
    private void showActivationLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 开关配置查询接口
     */
    public void requestSwitchConfig(SwitchBean switchBean) {
        // The first subscribeOn(io) wins for the request itself, while the later
        // subscribeOn(mainThread) puts doOnSubscribe, and so showLoading, on the main thread.
        mModel.requestSwitchConfig(switchBean)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(2, 3))
            .doOnSubscribe(disposable -> showSwitchLoading(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<GeneralSwitchBean>(RxErrorHandler.builder()
                .with(mRootView.getActivity())
                .responseErrorListener(new ResponseErrorListener() {
                    // Runs only after RetryWithDelay(2, 3) has also failed, that is three attempts
                    // with 3-second waits between them. It logs and hides loading, and the stored
                    // switch flag is left unchanged.
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        Timber.tag("dev12").i("=getSwitch22 ===err==" + t.getMessage());
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }
                ).build()) {
                // Runs on the main thread because of observeOn(mainThread), so the view calls
                // inside need no extra thread switch.
                @Override
                public void onNext(GeneralSwitchBean e) {
                    // Loading is hidden whatever the code is; a non-200 reply just skips the
                    // config update.
                    if (e != null && e.getCode().equals("200")) {
                        // The attribution channel is saved only once, while none is stored yet.
                        if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && e.getExpand() != null) {
                            // For example, if an attribution channel is already stored, a new
                            // expand value from the server is ignored.
                            AppUtils.saveAttrChannel(e.getExpand());
                        }
                        List<GeneralSwitchBean.GeneralSwitchBeanInfo> beanList = e.getData();
                        // getData() must not be null on a 200 reply, or this loop throws.
                        for (GeneralSwitchBean.GeneralSwitchBeanInfo info : beanList) {
                            // Only the entry with code "open_gdt_adfilter_ad" is read. A status of
                            // "1" stores true, and "0" or any other value stores false. If that
                            // code appears more than once, the last entry's status is the one that
                            // stays stored.
                            if (info.getCode().equals("open_gdt_adfilter_ad")) {
                                //接口返回 开启是1    关闭是0
                                PrefsUtil.getInstance().putBoolean("open_gdt_adfilter_ad", "1".equals(info.getStatus()) ? true : false);
                            }
                        }
                        if (mRootView != null) {
                            // Called after the preference and channel are written, so the view can
                            // read the updated values while it handles the bean.
                            mRootView.onGeneralSwitchLoaded(e);
                        }
                    }
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }
            });
    }


    /**
     * 上报激活
     */
    public void reportActivation(PayCommentBean payCommentBean) {
        // Returns early because the subscriber below needs both the model and the view's activity.
        if (mModel == null || mRootView == null) {
            return;
        }
        // Uses the same threading as requestSwitchConfig, but RetryWithDelay(1, 3) allows two
        // attempts in all, one fewer than the switch request.
        mModel.reportActivation(payCommentBean)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(1, 3))
            .doOnSubscribe(disposable -> showActivationLoading(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<VipInfoList>(RxErrorHandler.builder()
                .with(mRootView.getActivity())
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // After both attempts fail, loading is hidden first and then the error is
                        // logged.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        Timber.tag("dev12").i("=reportActivation ===err==" + t.getMessage());
                    }
                }
                ).build()) {
                @Override
                public void onNext(VipInfoList e) {
                    // Assumes a non-null code; the flag is stored only on 200 so a failed report
                    // can be sent again.
                    if (e.getCode().equals("200")) {
                        Timber.tag("dev123").i("=reportActivation ===200==");
                        // This class only ever sets the flag to true; nothing here clears it.
                        PrefsUtil.getInstance().putBoolean("key_reportActivation", true);
                    }
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }
            });
    }

    /**
     * 恢复Vip信息
     */
    public void requestRecoveryVipMessage() {
        // The common HTTP fields are filled into the bean before it is sent.
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        // Needs a live view here, since the activity is read with no null check.
        PayConfigController.getInstance().requestVipMessage(mRootView.getActivity(), payCommentBean, new VipInfoCallback() {
            // A failed recovery only logs and hides loading; the view keeps whatever VIP data it
            // already shows.
            @Override
            public void updateFail() {
                Timber.tag("mgpay").e("=FrameHomePresenter===requestRecoveryVipMessage==err==");
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void updateSuccess(VipInfoList vipInfoList) {
                Timber.tag("mgpay").d("==FrameHomePresenter==requestRecoveryVipMessage==success==");
                // A null result skips the data update, but the code still falls through to hide
                // loading below.
                if (vipInfoList != null) {
                    // Data reaches the view only on code 200, but loading is hidden in every
                    // success case.
                    if (vipInfoList.getCode().equals("200")) {
                        if (mRootView != null) {
                            // Only the list from getData() is passed on; the code and the rest of
                            // VipInfoList stay here.
                            mRootView.updateVipData(vipInfoList.getData());
                        }
                    }
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });

    }
}
