/*
 * Model contract that returns the whole list as an Observable and takes no arguments.
 */
package com.garmedex.star.contract;

import com.garmedex.star.mvp.model.bean.StarMainDataList;

import io.reactivex.Observable;

public interface StarMainModel extends com.jess.arms.mvp.IModel {


    Observable<StarMainDataList> getConstellationList();
}
