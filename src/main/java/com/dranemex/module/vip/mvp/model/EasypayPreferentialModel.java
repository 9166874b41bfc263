/*
 * Activity-scoped model implementing VipContract with no members of its own; Dagger builds it with
 * the IRepositoryManager passed to BaseModel.
 */
package com.dranemex.module.vip.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.vip.contract.VipContract;

import javax.inject.Inject;

@ActivityScope
public class EasypayPreferentialModel extends BaseModel implements VipContract {

    @Inject
    public EasypayPreferentialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
