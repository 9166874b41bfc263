/*
 * Activity-scoped model that fetches the configuration for an ad slot. fetchAdConfig builds a
 * request body from the ad code with AdRequestBodyFactory and passes it to
 * AdReportApi.findAdvertInfo, using a Retrofit service from the repository manager. It returns the
 * resulting Observable without subscribing, so the request runs only when a caller subscribes.
 */
package com.garmedex.frame.app.ad.insert;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.request.AdReportApi;
import com.seldeno.adlibrary.request.AdRequestBodyFactory;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InsertPageModel extends BaseModel implements InsertPageModelContract {

    @Inject
    public InsertPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取广告配置接口
     *
     * @param adCode 广告位code
     * @return AdControllerInfo
     */
    @Override
    public Observable<AdControllerInfo> fetchAdConfig(String adCode) {
        return mRepositoryManager.obtainRetrofitService(AdReportApi.class).findAdvertInfo(AdRequestBodyFactory.getInstance().createRequestBody(adCode));
    }
}
