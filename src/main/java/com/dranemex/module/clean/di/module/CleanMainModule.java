/*
 * Dagger module supplying the main-screen adapters and an empty item list. All providers are
 * static, so the abstract module is never instantiated. Each one is fragment-scoped, so a
 * component shares one instance per scope. Each adapter is built with its own row layout.
 */
package com.dranemex.module.clean.di.module;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class CleanMainModule {

    @FragmentScope
    @Provides
    static CleanMainAdapter provideCleanMainAdapter() {
        return new CleanMainAdapter(R.layout.new_clean_main_rcv_itemview);
    }

    /**
     * Starts empty; the injected fragment fills it.
     */
    @FragmentScope
    @Provides
    static ArrayList<MainItemBean> provideDataList() {
        return new ArrayList<MainItemBean>();
    }

    @FragmentScope
    @Provides
    static PhoneMasterMainAdapter providePhoneMasterMainAdapter() {
        return new PhoneMasterMainAdapter(R.layout.phont_master_main_rcv_itemview);
    }

}
