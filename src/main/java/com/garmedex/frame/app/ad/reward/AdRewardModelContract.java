/*
 * Model contract that turns an ad code string into an observable stream of ad controller info.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AdRewardModelContract extends IModel {

    Observable<AdControllerInfo> getAdControllerInfo(String testAdCode);
}
