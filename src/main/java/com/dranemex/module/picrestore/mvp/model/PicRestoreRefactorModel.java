/*
 * Fetches a PayList from the remote service by name, looking up the Retrofit PicService through
 * the repository manager on every call.
 */
package com.dranemex.module.picrestore.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.picrestore.mvp.model.api.PicService;
import com.dranemex.module.picrestore.mvp.contract.RefactorModelContract;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PicRestoreRefactorModel extends BaseModel implements RefactorModelContract {

    @Inject
    public PicRestoreRefactorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Retrofit with RxJava returns a cold Observable, so nothing is sent until something
     * subscribes; name becomes the name query parameter.
     */
    public Observable<PayList> getPayList(String name) {
        return mRepositoryManager.obtainRetrofitService(PicService.class).getPayDataList(name);
    }
}
