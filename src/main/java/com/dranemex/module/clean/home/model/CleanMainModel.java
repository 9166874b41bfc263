/*
 * Fragment-scoped model for the clean screen that only passes the injected repository manager to
 * BaseModel; the injector builds it through the @Inject constructor.
 */
package com.dranemex.module.clean.home.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.clean.contract.ICleanMainModel;

import javax.inject.Inject;

@FragmentScope
public class CleanMainModel extends BaseModel implements ICleanMainModel
{
    @Inject
    public CleanMainModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }
}
