/*
 * Supplies the main fragment's RecyclerView adapter through StarMainFragmentModule.provideAdapter.
 * get() pulls the view and the list from their providers on every call and returns a newly
 * configured adapter. This factory does not cache, so sharing one adapter requires a memoizing
 * wrapper around it.
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarMainAdapterFactory implements Factory<RecyclerView.Adapter> {

    private final javax.inject.Provider<StarMainView> viewProvider;
    private final javax.inject.Provider<List<StarMainDataList.ConstellationBean>> listProvider;

    public StarMainAdapterFactory(javax.inject.Provider<StarMainView> viewProvider, javax.inject.Provider<List<StarMainDataList.ConstellationBean>> listProvider) {
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    /**
     * Static creation point that forwards both providers to the constructor.
     */
    public static StarMainAdapterFactory create(javax.inject.Provider<StarMainView> viewProvider, javax.inject.Provider<List<StarMainDataList.ConstellationBean>> listProvider) {
        return new StarMainAdapterFactory(viewProvider, listProvider);
    }

    public static RecyclerView.Adapter provideAdapter(StarMainView view, List<StarMainDataList.ConstellationBean> list) {
        // A null result from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(StarMainFragmentModule.provideAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.Adapter get() {
        // Each call builds a new adapter with its click listener attached, using whatever list the
        // list provider returns.
        return provideAdapter(viewProvider.get(), listProvider.get());
    }
}
