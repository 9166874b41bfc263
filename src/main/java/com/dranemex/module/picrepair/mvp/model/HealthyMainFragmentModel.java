/*
 * Fragment-scoped model that serves as the PicRepairModelContract. Its injectable constructor only
 * hands the IRepositoryManager up to BaseModel, and the class declares no methods of its own.
 */
package com.dranemex.module.picrepair.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.picrepair.contract.PicRepairModelContract;

import javax.inject.Inject;

@FragmentScope
public class HealthyMainFragmentModel extends BaseModel implements PicRepairModelContract {
    @Inject
    public HealthyMainFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
