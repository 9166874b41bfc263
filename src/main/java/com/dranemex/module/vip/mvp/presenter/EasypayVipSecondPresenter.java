/*
 * Presenter for the full VIP screen. It passes package-list, membership-info and order requests to
 * the PayConfigController singleton and sends each asynchronous result back to the VipFullView.
 * Each public method reads mRootView.getActivity() before issuing its request, so the view must be
 * attached at call time. Callbacks check mRootView again because the view can detach before a
 * response arrives. Package lists go to showVipTypes or showVipTypeCards, membership info goes to
 * updateVipItem with the caller's source value, and payment outcomes go to showPopUp or onVipBack.
 */
package com.dranemex.module.vip.mvp.presenter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.b.VipListCallback;
import com.dranemex.mgpay.b.PayCallback;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.module.vip.contract.VipTypeView;
import com.dranemex.module.vip.contract.VipFullView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class EasypayVipSecondPresenter extends BasePresenter<VipTypeView, VipFullView> {
    /**
     * Dagger supplies the contract's model and view here, and the methods below reach the view
     * through the base class as mRootView.
     */
    @Inject
    public EasypayVipSecondPresenter(VipTypeView model, VipFullView rootView) {
        super(model, rootView);
    }

    /**
     * 请求会员套餐列表信息
     */
    public void requestVipPackageInfo(int productType, String showPosition, PayCommentBean payCommentBean) {
        // payCommentBean is dereferenced for this log, so a null bean throws before any request is
        // sent.
        Timber.tag("wocao").d("EasypayVipSecondPresenter  requestVipPackageInfo   : "+payCommentBean.getShowMode());
        // This call has no null guard on mRootView, unlike the callbacks below.
        PayConfigController.getInstance().requestVipPackages(mRootView.getActivity(),productType,showPosition,payCommentBean,new VipListCallback() {
            @Override
            public void updateFail() {
                // A failed package request only ends loading, with no toast, unlike the membership
                // requests further down.
                if (null != mRootView) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void updateSuccess(List<VipTypeList.VipTypeListBean>  result) {
                // The list is handed over exactly as delivered, with no null or empty check in
                // this presenter.
                if (null != mRootView) {
                    mRootView.showVipTypes(result);
                }
            }
        });

    }

    /**
     * 以 closeDiscount 模式请求会员套餐列表信息
     */
    public void requestDiscountPackageInfo(int productType, String showPosition, PayCommentBean payCommentBean) {
        // This overwrites showMode on the caller's bean, and the change stays for any later
        // request that reuses the same bean.
        payCommentBean.setShowMode("closeDiscount");
        // The log prints the mode after the overwrite above, so it always shows closeDiscount.
        Timber.tag("wocao").d("EasypayVipSecondPresenter  requestDiscountPackageInfo   : "+payCommentBean.getShowMode());
        PayConfigController.getInstance().requestVipPackages(mRootView.getActivity(),productType,showPosition,payCommentBean,new VipListCallback() {
            @Override
            public void updateFail() {
                // Failure handling matches the normal package request and leaves the card view
                // unchanged.
                if (null != mRootView) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void updateSuccess(List<VipTypeList.VipTypeListBean>  result) {
                if (null != mRootView) {
                    // Discount results go to the card view, not to showVipTypes, so the two
                    // requests update different parts of the screen.
                    mRootView.showVipTypeCards(result);
                }
            }
        });

    }


    /**
     * 请求消耗类会员信息
     * @param payCommentBean 请求消息体
     * @param from 请求来源
     */
    public void requestConsumeVipMsg(String apiRequestUrl, PayCommentBean payCommentBean, int from) {
        // apiRequestUrl is logged under the label functionName and passed to requestConsumeVip as
        // the endpoint to query.
        Timber.tag("mgpay").d("EasypayVipSecondPresenter  requestConsumeVipMsg functionName  : " + apiRequestUrl+" requestFromType "+from);
        PayConfigController.getInstance().requestConsumeVip(mRootView.getActivity(),apiRequestUrl,payCommentBean,new VipInfoCallback() {
            @Override
            public void updateFail() {
                Timber.tag("mgpay").e("EasypayVipSecondPresenter requestConsumeVipMsg updateFail   : ");
                // The toast comes before the view check, so it appears even if the screen has
                // already gone.
                ToastUtils.showShort("会员信息更新失败");
                if (null != mRootView)
                    mRootView.hideLoading();
            }

            @Override
            public void updateSuccess(VipInfoList result) {
                Timber.tag("mgpay").d("EasypayVipSecondPresenter requestConsumeVipMsg updateSuccess   : ");
                // from is passed back to updateVipItem so the view can tell which entry triggered
                // the refresh.
                if (null != result && null != result.getData() && result.getCode().equals("200") && mRootView != null) {
                    mRootView.updateVipItem(result.getData(),from);
                }
                // Loading is hidden after every success callback, including a response whose code
                // is not "200" or whose data is null.
                if (null != mRootView) {
                    mRootView.hideLoading();
                }

            }
        });


    }

    /**
     * 请求常规会员信息
     * @param payCommentBean 请求消息体
     * @param from 请求来源
     */
    public void requestNormalVipMsg(PayCommentBean payCommentBean, int from) {
        // Membership info for the full VIP screen, tagged with from in the same way as the consume
        // request.
        Timber.tag(Logger.hbq).d("requestVipData   : ");
        // Normal membership info comes from requestVipMessage instead of requestConsumeVip, but
        // both feed the same updateVipItem path.
        PayConfigController.getInstance().requestVipMessage(mRootView.getActivity(),payCommentBean,new VipInfoCallback() {
            @Override
            public void updateFail() {
                Timber.tag("mgpay").e("EasypayVipSecondPresenter requestNormalVipMessage updateFail   : ");
                ToastUtils.showShort("会员信息更新失败");
                if (null != mRootView)
                    mRootView.hideLoading();
            }

            @Override
            public void updateSuccess(VipInfoList result) {
                Timber.tag("mgpay").d("EasypayVipSecondPresenter requestNormalVipMessage updateSuccess   : ");
                // result and its data are checked before getCode(), but equals is called on the
                // code itself, so a null code here would throw.
                if (null != result && null != result.getData() && result.getCode().equals("200") && mRootView != null) {
                    mRootView.updateVipItem(result.getData(),from);
                }
                if (null != mRootView) {
                    mRootView.hideLoading();
                }

            }
        });
    }

    /**
     * 下单，调用支付方法
     */
    public void requestPayData(Activity activity, String packageId, String functionName, String packageType, PayCommentBean payCommentBean,int payFrom) {
        // payFrom is forwarded from the caller, and the caller tag names this presenter.
        PayConfigController.getInstance().requestMgPayConfig(activity,packageId,functionName,packageType,payFrom,"EasypayVipSecondPresenter",payCommentBean,new PayCallback() {
            @Override
            public void cancel() {
                // A cancelled payment hides loading and then calls onVipBack, so the user leaves
                // the purchase state without a message.
                if (null != mRootView) {
                    mRootView.hideLoading();
                    mRootView.onVipBack();
                }
                Timber.tag("mgpay").e("EasypayVipSecondPresenter  cancel   : ");
            }

            @Override
            public void failed(int code, @Nullable String msg) {
                if (null != mRootView) {
                    mRootView.hideLoading();
                    mRootView.onVipBack();
                }
                // Neither the failure code nor msg is shown or logged. The user sees only a fixed
                // failure toast.
                ToastUtils.showShort("支付失败");
                Timber.tag("mgpay").e("EasypayVipSecondPresenter  failed   : ");
            }

            @Override
            public void success(PayList.PayListBean payListBean) {
                // The success log is inside the guard, so nothing is logged when the view has
                // detached.
                if (null != mRootView) {
                    mRootView.hideLoading();
                    // Pay type "3" becomes a boolean flag for the pop-up, and any other value
                    // gives false.
                    mRootView.showPopUp(payListBean.getOrderNo(), payListBean.isSignVip(), "3".equals(payListBean.getPayType()));
                    Timber.tag("mgpay").d("EasypayVipSecondPresenter  success   : ");
                }
            }
        });

    }

}
