/*
 * Activity-scoped model that supplies the detail title data by asking the repository manager for
 * the StarService Retrofit client and returning its getStarDetalTitleData call as an Observable of
 * StarDetailTreeItemData.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.star.mvp.model.api.StarService;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 星座标签Model
 */
@ActivityScope
public class StarDetailActivityModel extends BaseModel implements com.garmedex.star.contract.StarDetailActivityModel {
    @Inject
    public StarDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is fetched from the repository manager on every call, so this model keeps no
     * client of its own.
     */
    public Observable<StarDetailTreeItemData> getDetailTitleList() {
        return mRepositoryManager.obtainRetrofitService(StarService.class).getStarDetalTitleData();
    }
}
