/*
 * Supplies the star detail fragment's RecyclerView adapter by delegating to
 * StarDetailFragmentModule.provideAdapter. get() reads the view and the list from their providers
 * on every call and builds a fresh adapter. This factory caches nothing, so one shared instance
 * requires a memoizing wrapper around it.
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarDetailAdapterFactory implements Factory<RecyclerView.Adapter> {

    private final javax.inject.Provider<StarDetailFragmentView> viewProvider;
    private final javax.inject.Provider<List<StarDetailDataList.ConstellationDetailBean>> listProvider;

    public StarDetailAdapterFactory(javax.inject.Provider<StarDetailFragmentView> viewProvider, javax.inject.Provider<List<StarDetailDataList.ConstellationDetailBean>> listProvider) {
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    /**
     * Static creation point, equivalent to calling the constructor with the same two providers.
     */
    public static StarDetailAdapterFactory create(javax.inject.Provider<StarDetailFragmentView> viewProvider, javax.inject.Provider<List<StarDetailDataList.ConstellationDetailBean>> listProvider) {
        return new StarDetailAdapterFactory(viewProvider, listProvider);
    }

    public static RecyclerView.Adapter provideAdapter(StarDetailFragmentView view, List<StarDetailDataList.ConstellationDetailBean> list) {
        // Throws NullPointerException with this message if the module method ever returns null.
        return Preconditions.checkNotNull(StarDetailFragmentModule.provideAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.Adapter get() {
        // The list handed in here decides what the adapter displays. If the list provider is
        // cached, the adapter shares that list with its other consumers.
        return provideAdapter(viewProvider.get(), listProvider.get());
    }
}
