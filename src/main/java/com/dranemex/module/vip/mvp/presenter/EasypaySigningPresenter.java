/*
 * Presenter for the signing screen that fetches the user's VIP information through the
 * PayConfigController singleton and pushes it into the VipInfoView. A failed update hides loading
 * and shows a toast. A successful update forwards the data only when the response is valid, and
 * always clears loading when the view exists. mRootView must be present when the request starts,
 * because its activity is read before any callback.
 */
package com.dranemex.module.vip.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.vip.contract.VipInfoView;
import com.dranemex.module.vip.contract.VipListView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class EasypaySigningPresenter extends BasePresenter<VipListView, VipInfoView> {
    /**
     * Created empty for each presenter instance and never filled in the code shown here.
     */
    List<VipTypeList.VipTypeListBean> mDatas = new ArrayList<>();

    @Inject
    public EasypaySigningPresenter(VipListView model, VipInfoView rootView) {
        super(model, rootView);
    }

    public void requestNormalVipInfo(PayCommentBean payCommentBean) {
        // getActivity() is called on mRootView with no null check, so the view must still be
        // attached when this runs.
        PayConfigController.getInstance().requestVipMessage(mRootView.getActivity(), payCommentBean, new com.dranemex.mgpay.b.VipInfoCallback() {
            @Override
            public void updateFail() {
                Timber.tag("mgpay").d("EasypaySigningPresenter requestNormalVipMessage updateFail   : ");
                if (null != mRootView)
                    mRootView.hideLoading();
                ToastUtils.showShort("会员信息更新失败");
            }

            @Override
            public void updateSuccess(VipInfoList result) {
                Timber.tag("mgpay").d("EasypaySigningPresenter requestNormalVipMessage updateSuccess   : ");
                // Only a non-null result carrying data and code "200" reaches updateVipData.
                // Loading is hidden afterwards in every case where the view exists.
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
