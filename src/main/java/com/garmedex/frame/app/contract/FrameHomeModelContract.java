/*
 * MVP model contract for the home screen, with two requests that each return an RxJava Observable.
 * Reporting activation with a PayCommentBean yields a VipInfoList, and a SwitchBean request yields
 * a GeneralSwitchBean.
 */
package com.garmedex.frame.app.contract;

import com.jess.arms.mvp.IModel;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;

import io.reactivex.Observable;

public interface FrameHomeModelContract extends IModel {
    Observable<VipInfoList>  reportActivation(PayCommentBean requestBody);
    Observable<GeneralSwitchBean>  requestSwitchConfig(SwitchBean requestBody);
}
