/*
 * Builds an observable of the ad control config for one ad code by wrapping the code in a request
 * body and calling the reporting API's lookup through a Retrofit service from the repository
 * manager.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.request.AdReportApi;
import com.seldeno.adlibrary.request.AdRequestBodyFactory;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model that fetches the ad control config for one ad code from the reporting API.
 */
@ActivityScope
public class AdRewardModel extends BaseModel implements AdRewardModelContract {


    @Inject
    public AdRewardModel(IRepositoryManager repositoryManager) {
        // The superclass keeps the manager as mRepositoryManager, which getAdControllerInfo reads.
        super(repositoryManager);
    }


    @Override
    public Observable<AdControllerInfo> getAdControllerInfo(String testAdCode) {
        // The service is requested from the repository manager on each call, and the ad code goes
        // through the shared request body factory first.
        return mRepositoryManager.obtainRetrofitService(AdReportApi.class)
                .findAdvertInfo(AdRequestBodyFactory.getInstance().createRequestBody(testAdCode));
    }

}
