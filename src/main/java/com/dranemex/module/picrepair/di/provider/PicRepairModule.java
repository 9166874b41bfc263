/*
 * Supplies the repair screen's injected objects. Each provider is fragment-scoped, so within one
 * fragment component it runs at most once and every consumer shares the same list and adapter.
 */
package com.dranemex.module.picrepair.di.provider;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

/**
 * Fragment-scoped bindings for the repair screen: an ad bean list and its list adapter.
 */
@Module
public abstract class PicRepairModule {

    @FragmentScope
    @Provides
    static ArrayList<FunctionItemBean> provideRepairTaskList() {
        return new ArrayList<>();
    }

    @Provides
    @FragmentScope
    static PicRepairRcvAdapter provideRepairAdapter() {
        // The adapter receives only its item layout here; this provider sets no data on it.
        PicRepairRcvAdapter adapter = new PicRepairRcvAdapter(R.layout.pic_repair_rcv_itemview);
        return adapter;
    }

}
