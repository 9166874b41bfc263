/*
 * Model contract the presenter calls to request an ad's configuration by its ad code.
 */
package com.garmedex.frame.app.ad.insert;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface InsertPageModelContract extends IModel {
    Observable<AdControllerInfo> fetchAdConfig(String adCode);
}
