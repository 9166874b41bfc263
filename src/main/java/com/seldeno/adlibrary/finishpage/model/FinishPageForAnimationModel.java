/*
 * Model for the animated finish page: it implements AnimationPageModel and adds nothing beyond
 * passing the injected repository manager to BaseModel.
 */
package com.seldeno.adlibrary.finishpage.model;

import com.seldeno.adlibrary.mvp.contract.AnimationPageModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FinishPageForAnimationModel extends BaseModel implements AnimationPageModel {
    @Inject
    public FinishPageForAnimationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
