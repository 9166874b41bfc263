/*
 * Presenter that fetches the user's VIP status for the photo-clearer fragment. getVipMessage takes
 * the context from the view's fragment and sends the request bean to PayConfigController. The
 * callback passes the data, with the caller's index, back to the view's updateVipData only when
 * the response code is "200". Loading is hidden after every success callback, whatever the code,
 * and after every failure. mRootView is checked for null inside the callback because the answer
 * arrives after the call returns.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.frame.app.contract.photo.PhotoClearerContractModel;
import com.garmedex.frame.app.contract.photo.PhotoClearerContractView;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoClearerFragmentPresenter extends BasePresenter<PhotoClearerContractModel, PhotoClearerContractView> {
    @Inject
    AppManager appManager;
    @Inject
    Application application;
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public PhotoClearerFragmentPresenter(PhotoClearerContractModel model, PhotoClearerContractView rootView) {
        super(model, rootView);
    }

    /**
     * The view must be attached when this is called, because the context is read from mRootView
     * before any callback. index is not used here; it is handed back unchanged so the view can
     * tell which trigger caused the refresh.
     */
    public void getVipMessage(PayCommentBean payCommentBean, int index) {
        PayConfigController.getInstance().requestVipMessage(mRootView.getFragment().getContext(), payCommentBean, new VipInfoCallback() {
            @Override
            public void updateSuccess(VipInfoList vipInfo) {
                if (vipInfo != null) {
                    timber.log.Timber.tag(Logger.acan).i("=myfragment=getVipMessage==success==" + vipInfo.toString());
                    // Any other code still falls through to hideLoading below, so the view keeps
                    // its current VIP state.
                    if (vipInfo.getCode().equals("200")) {
                        if (mRootView != null) {
                            mRootView.updateVipData(vipInfo.getData(), index);
                        }
                    }
                }
                // This sits outside the null and code checks, so a null or non-200 answer still
                // ends the loading state.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void updateFail() {
                timber.log.Timber.tag("devtag").i("=myfragment==getVipMessage==err==");
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }


}
