/*
 * Model contract that loads recommendation data, with no arguments, as an RxJava Observable.
 */
package com.garmedex.star.contract;

import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import io.reactivex.Observable;

public interface StarRecommendModel2 extends com.jess.arms.mvp.IModel {


    Observable<StarRecommendDataList> getStarRecommendDataList();
}
