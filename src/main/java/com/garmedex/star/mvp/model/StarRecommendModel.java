/*
 * Supplies the hot recommendation list to the MVP layer by asking the injected repository manager
 * for the Retrofit StarService and passing back its observable unchanged.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.star.mvp.model.api.StarService;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 热门推荐Model
 */
@ActivityScope
public class StarRecommendModel extends BaseModel implements com.garmedex.star.contract.StarRecommendModel2 {
    /**
     * Injected once per activity scope.
     */
    @Inject
    public StarRecommendModel(IRepositoryManager repositoryManager) {
        // The base class keeps the manager, and getStarRecommendDataList later reads it as
        // mRepositoryManager.
        super(repositoryManager);
    }

    /**
     * The service is looked up through the manager on every call rather than held in a field of
     * this model.
     */
    @Override
    public Observable<StarRecommendDataList> getStarRecommendDataList() {
        // Returns the recommendation request observable from StarService with no local caching.
        return mRepositoryManager.obtainRetrofitService(StarService.class).getStarRecommendDataList();
    }
}
