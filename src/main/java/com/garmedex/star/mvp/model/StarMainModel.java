/*
 * Fragment-scoped model that loads the main star data list: getConstellationList asks the
 * repository manager for the StarService Retrofit client and returns its getStarDataList call as
 * an Observable of StarMainDataList.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.star.mvp.model.api.StarService;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 首页星座列表Model
 */
@FragmentScope
public class StarMainModel extends BaseModel implements com.garmedex.star.contract.StarMainModel {
    @Inject
    public StarMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StarMainDataList> getConstellationList() {
        return mRepositoryManager.obtainRetrofitService(StarService.class).getStarDataList();
    }
}
