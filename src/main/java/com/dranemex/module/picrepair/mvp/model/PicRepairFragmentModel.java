/*
 * Fragment-scoped model implementing PicRepairBaseModelContract, with no methods of its own. Its
 * injectable constructor only passes the IRepositoryManager up to BaseModel for repository access.
 */
package com.dranemex.module.picrepair.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.picrepair.contract.PicRepairBaseModelContract;

import javax.inject.Inject;

@FragmentScope
public class PicRepairFragmentModel extends BaseModel implements PicRepairBaseModelContract {
    @Inject
    public PicRepairFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
