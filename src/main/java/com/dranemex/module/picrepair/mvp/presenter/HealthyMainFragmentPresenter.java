/*
 * Fragment-scoped presenter that binds a PicRepairModelContract model to a
 * PicRepairPresenterContract view through BasePresenter. The constructor receives only the model
 * and view. The error handler, app manager, application, item list and adapter are field-injected
 * after construction, so they are still null inside the constructor. The class declares public
 * state flags and an icon table but no methods.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.contract.PicRepairModelContract;
import com.dranemex.module.picrepair.contract.PicRepairPresenterContract;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;
import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HealthyMainFragmentPresenter extends BasePresenter<PicRepairModelContract, PicRepairPresenterContract> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ArrayList<RepairItem> mainRcvItemDataList;
    @Inject
    HealthyMainAdapter mAdapter;
    public boolean isExpanded = false;
    public boolean isCheckedOnce = false;
    public boolean loading = false;
    public boolean pending = false;
    public boolean isRefreshing = false;
    public boolean isVipShown = false;

    /**
     * Six icon resource ids, one per entry slot; all six name the same drawable.
     */
    int[] itemIcons = {
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo
    };

    @Inject
    public HealthyMainFragmentPresenter(PicRepairModelContract model, PicRepairPresenterContract rootView) {
        super(model, rootView);
    }
}
