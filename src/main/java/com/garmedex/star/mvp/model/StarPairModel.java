/*
 * Activity-scoped model that answers a pairing request by obtaining StarService from the injected
 * repository manager and returning its pairing observable for the given sign, with no state of its
 * own.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.star.mvp.model.api.StarService;
import com.garmedex.star.mvp.model.bean.StarPairList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 星座配对Model
 */
@ActivityScope
public class StarPairModel extends BaseModel implements com.garmedex.star.contract.StarPairModel {
    /**
     * Injected once per activity scope.
     */
    @Inject
    public StarPairModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StarPairList> getConstellationList(String signA) {
        // signA is forwarded as it is, with no check for null or empty; each call asks the service
        // again and returns its observable directly.
        return mRepositoryManager.obtainRetrofitService(StarService.class).getStarPairDataList(signA);
    }


}
