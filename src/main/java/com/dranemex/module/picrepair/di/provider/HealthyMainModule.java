/*
 * Dagger module supplying a HealthyMainAdapter bound to the healthy_main_rcv_itemview item layout,
 * and a new empty RepairItem list.
 */
package com.dranemex.module.picrepair.di.provider;

import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;
import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class HealthyMainModule {

    @Provides
    @FragmentScope
    static HealthyMainAdapter provideHealthyMainAdapter() {
        HealthyMainAdapter adapter = new HealthyMainAdapter(R.layout.healthy_main_rcv_itemview);
        return adapter;
    }

    @Provides
    @FragmentScope
    static ArrayList<RepairItem> provideHealthyMainList() {
        return new ArrayList<>();
    }
}
