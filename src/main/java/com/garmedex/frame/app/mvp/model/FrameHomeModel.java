/*
 * Activity-scoped model that turns two request beans into network calls. Each method serializes
 * its bean into a JSON body through the FrameRequestBody singleton. It then gets the FrameApi
 * Retrofit service from the repository manager and returns that service's Observable. One call
 * yields the switch configuration and the other reports activation, yielding a VIP info list.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.frame.app.contract.FrameHomeModelContract;
import com.garmedex.frame.app.mvp.model.request.FrameApi;
import com.garmedex.frame.app.mvp.model.request.FrameRequestBody;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FrameHomeModel extends BaseModel implements FrameHomeModelContract {
    @Inject
    public FrameHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GeneralSwitchBean> requestSwitchConfig(SwitchBean switchBean) {
        // The body is built as soon as this method runs, but the request only goes out once the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(FrameApi.class).findSwitchConfig(
            FrameRequestBody.getInstance().buildRequestBody(switchBean));
    }

    @Override
    public Observable<VipInfoList> reportActivation(PayCommentBean payCommentBean) {
        return mRepositoryManager.obtainRetrofitService(FrameApi.class).activate(
            FrameRequestBody.getInstance().buildRequestBody(payCommentBean));
    }
}
