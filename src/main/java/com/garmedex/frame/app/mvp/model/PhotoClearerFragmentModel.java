/*
 * Empty model for the photo-clearer screen. It only passes the injected repository manager to
 * BaseModel and adds no data methods, so the presenter's VIP request goes straight to
 * PayConfigController.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.frame.app.contract.photo.PhotoClearerContractModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoClearerFragmentModel extends BaseModel implements PhotoClearerContractModel {

    @Inject
    public PhotoClearerFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
