/*
 * Fragment-scoped model that answers a detail-list request by asking the injected repository
 * manager for the StarService instance and returning that service's detail-list observable; it
 * keeps no state beyond the manager held by BaseModel.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.star.mvp.model.api.StarService;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 星座列表详情Model
 */
@FragmentScope
public class StarDetailModel extends BaseModel implements com.garmedex.star.contract.StarDetailModel {
    /**
     * Injected once per fragment scope.
     */
    @Inject
    public StarDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<StarDetailDataList> getConstellDetailList(String date){
        // The string argument is handed to the service unchanged; nothing is checked, cached or
        // transformed here, so each call asks the service for a new observable.
        return mRepositoryManager.obtainRetrofitService(StarService.class).getStarDetailDataList(date);
    }

}
