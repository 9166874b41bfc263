/*
 * Restores VIP information for this fragment by asking PayConfigController for it. The data from a
 * reply with code 200 goes to a callback supplied by the caller, together with the caller's
 * force-refresh flag, rather than to the view. The view is used only to hide loading once the
 * request succeeds or fails. The model is only handed to BasePresenter and is not called here.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.frame.app.contract.MyFragmentModelContract;
import com.garmedex.frame.app.contract.MyFragmentRecoveryCallback;
import com.garmedex.frame.app.contract.MyFragmentView;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.b.VipInfoCallback;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyFragmentPresenter extends BasePresenter<MyFragmentModelContract, MyFragmentView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    AppManager appManager;
    @Inject
    Application application;
    /**
     * Unused by the methods here and start empty.
     */
    List<SwitchBean.SwitchBeanInfo> switchInfoList = new ArrayList<>();
    List<GeneralSwitchBean.GeneralSwitchBeanInfo> generalSwitchInfoList = new ArrayList<>();

    /**
     * The model and view are handed to BasePresenter, which keeps them as mModel and mRootView.
     */
    @Inject
    public MyFragmentPresenter(MyFragmentModelContract model, MyFragmentView rootView) {
        super(model, rootView);
    }


    /**
     * 恢复Vip信息
     */
    public void requestRecoveryVipMessage(PayCommentBean payCommentBean, boolean isForceRefresh, MyFragmentRecoveryCallback callback) {
        // Stops early when the view is gone; the callback itself is not null-checked, so the
        // caller must pass one.
        if (mRootView == null) {
            return;
        }
        // Uses the app context, so the request does not hold on to an activity.
        PayConfigController.getInstance().requestVipMessage(CommonApplication.getAppContext(), payCommentBean, new VipInfoCallback() {
            @Override
            public void updateFail() {
                // On failure the callback is not called, so the caller's VIP data stays as it was;
                // only loading is hidden.
                Timber.tag("mgpay").e("=myfragment=requestRecoveryVipMessage==err==");
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void updateSuccess(VipInfoList vipInfoList) {
                Timber.tag("mgpay").d("=myfragment=requestRecoveryVipMessage==success==");
                // A null result or a code other than "200" skips the callback. For example, a
                // reply with code "500" only hides loading.
                if (vipInfoList != null) {
                    if (vipInfoList.getCode().equals("200")) {
                        // Passes on isForceRefresh so the caller can decide how to refresh.
                        callback.updateVipData(vipInfoList.getData(), isForceRefresh);

                    }
                }
                // Runs after the callback, so the caller handles the new data before loading is
                // hidden.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });

    }
}
