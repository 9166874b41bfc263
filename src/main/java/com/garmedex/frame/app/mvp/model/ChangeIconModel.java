/*
 * Activity-scoped model whose injected constructor only hands the repository manager to BaseModel,
 * and which declares no request methods of its own.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.frame.app.contract.ChangeIconModelContract;

import javax.inject.Inject;

/**
 * 更换图标model
 */


@ActivityScope
public class ChangeIconModel extends BaseModel implements ChangeIconModelContract {
    @Inject
    public ChangeIconModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
