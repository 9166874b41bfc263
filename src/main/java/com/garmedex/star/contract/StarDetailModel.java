/*
 * Model contract that fetches detail data for one sign name as an RxJava Observable.
 */
package com.garmedex.star.contract;

import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import io.reactivex.Observable;

public interface StarDetailModel extends com.jess.arms.mvp.IModel {

    Observable<StarDetailDataList> getConstellDetailList(String astroSign);

}
