/*
 * Activity-scoped model whose injected constructor only passes the repository manager to
 * BaseModel, and which adds no request methods of its own.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garmedex.frame.app.contract.MyFragmentModelContract;

import javax.inject.Inject;

@ActivityScope
public class MyFragmentModel extends BaseModel implements MyFragmentModelContract {
    @Inject
    public MyFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
