/*
 * Model for the picture finish page: it implements PicPageModel and only passes the injected
 * repository manager on to BaseModel.
 */
package com.seldeno.adlibrary.finishpage.model;

import com.seldeno.adlibrary.mvp.contract.PicPageModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FinishPageForPicModel extends BaseModel implements PicPageModel {
    @Inject
    public FinishPageForPicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
