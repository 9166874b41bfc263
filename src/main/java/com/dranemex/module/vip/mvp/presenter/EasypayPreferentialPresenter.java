/*
 * Drives a VIP pop-up screen by starting a payment-config request and a VIP-info request through
 * the shared PayConfigController singleton, then routing each callback outcome to the view. Every
 * payment outcome hides the view's loading state. Cancel and failure also dismiss the pop-up, and
 * failure adds a toast. Success hands the order details to showPop. The VIP-info flow updates the
 * view only on a valid result and always clears loading when the view exists. Each callback checks
 * mRootView for null before touching it, because the view reference can be gone by the time the
 * asynchronous result arrives.
 */
package com.dranemex.module.vip.mvp.presenter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.b.PayCallback;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.module.vip.contract.VipContract;
import com.dranemex.module.vip.contract.VipPopView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * note: VIP弹出页面 presenter层
 */
@ActivityScope
public class EasypayPreferentialPresenter extends BasePresenter<VipContract, VipPopView> {
    @Inject
    public EasypayPreferentialPresenter(VipContract model, VipPopView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the caller's package, function and type arguments on, together with a fixed 1 and the
     * screen tag "EasypayPreferentialActivity". The outcome comes back only through the anonymous
     * PayCallback, not as a return value.
     */
    public void requestPayData(Activity activity, String packageId, String functionName, String packageType, PayCommentBean payCommentBean, String showMode) {
        PayConfigController.getInstance().requestMgPayConfig(activity, packageId, functionName, packageType, 1, "EasypayPreferentialActivity", payCommentBean, new PayCallback() {
            @Override
            public void cancel() {
                // Cancel ends the flow quietly: loading is cleared and the pop-up closed, but no
                // toast is shown, unlike failure.
                if (null != mRootView) {
                    mRootView.hideLoading();
                    mRootView.onPopDismiss();
                }
                Timber.tag("mgpay").e("EasypayPreferentialPresenter  cancel   : ");
            }

            @Override
            public void failed(int code, @Nullable String msg) {
                if (null != mRootView) {
                    mRootView.hideLoading();
                    mRootView.onPopDismiss();
                }
                // The toast runs even when the view is already null, so the user still learns of
                // the failure.
                ToastUtils.showShort("支付失败");
                Timber.tag("mgpay").e("EasypayPreferentialPresenter  failed   : ");
            }

            @Override
            public void success(PayList.PayListBean payListBean) {
                if (null != mRootView) {
                    mRootView.hideLoading();
                    // The third argument is true only for pay type exactly "3": a pay type of "3"
                    // gives true, while "2" or null gives false. payListBean is assumed non-null
                    // here.
                    mRootView.showPop(payListBean.getOrderNo(), payListBean.isSignVip(), "3".equals(payListBean.getPayType()));
                    Timber.tag("mgpay").d("EasypayPreferentialPresenter  success   : ");
                }
            }
        });
    }

    public void requestVipData(PayCommentBean payCommentBean) {
        // mRootView is dereferenced here without a check, so this must be called while the view is
        // still attached.
        PayConfigController.getInstance().requestVipMessage(mRootView.getActivity(), payCommentBean, new VipInfoCallback() {
            @Override
            public void updateFail() {
                Timber.tag("mgpay").e("EasypayPreferentialPresenter requestNormalVipMessage updateFail   : ");
                if (null != mRootView)
                    mRootView.hideLoading();
                ToastUtils.showShort("会员信息更新失败");
            }

            @Override
            public void updateSuccess(VipInfoList result) {
                Timber.tag("mgpay").d("EasypayPreferentialPresenter requestNormalVipMessage updateSuccess   : ");
                // A view update needs a non-null result with data and code "200". Any other code,
                // such as "500", skips the update but still falls through to hide loading below.
                if (null != result && null != result.getData() && result.getCode().equals("200") && mRootView != null) {
                    mRootView.updateVipData(result.getData());
                }
                if (null != mRootView) {
                    mRootView.hideLoading();
                }
            }
        });
    }

}
