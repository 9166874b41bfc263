/*
 * Declares the fragment-scoped bindings for the star detail fragment: an empty list of
 * constellation detail beans, and an adapter built over whatever list is injected.
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;
import com.garmedex.star.mvp.ui.adapter.StarDetailAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class StarDetailFragmentModule {
    @FragmentScope
    @Provides
    static List<StarDetailDataList.ConstellationDetailBean> provideConstellationList() {
        // Starts empty. With @FragmentScope, one instance lives per fragment component.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideAdapter(StarDetailFragmentView view, List<StarDetailDataList.ConstellationDetailBean> list) {
        // The adapter wraps the injected list directly, so within one scope it displays the same
        // list instance that other consumers receive.
        return new StarDetailAdapter(list);
    }
}
