/*
 * Model contract that fetches pair data for the given main sign as an Observable.
 */
package com.garmedex.star.contract;

import com.garmedex.star.mvp.model.bean.StarPairList;

import io.reactivex.Observable;

public interface StarPairModel extends com.jess.arms.mvp.IModel {

    Observable<StarPairList> getConstellationList(String main_star);

}
