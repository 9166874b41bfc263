/*
 * Supplies the recommendation RecyclerView adapter from StarRecommendationModule, built over the
 * list taken from its provider. get() creates a new adapter on each call.
 * StarRecommendationComponentImpl wraps this factory in DoubleCheck so that one adapter is shared
 * per component.
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarRecommendationAdapterFactory implements Factory<RecyclerView.Adapter> {

    private final javax.inject.Provider<List<StarRecommendDataList.StarRecommendDataListBean>> listProvider;

    public StarRecommendationAdapterFactory(javax.inject.Provider<List<StarRecommendDataList.StarRecommendDataListBean>> listProvider) {
        this.listProvider = listProvider;
    }

    /**
     * Static creation point that forwards the list provider to the constructor.
     */
    public static StarRecommendationAdapterFactory create(javax.inject.Provider<List<StarRecommendDataList.StarRecommendDataListBean>> listProvider) {
        return new StarRecommendationAdapterFactory(listProvider);
    }

    public static RecyclerView.Adapter provideAdapter(List<StarRecommendDataList.StarRecommendDataListBean> list) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(StarRecommendationModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.Adapter get() {
        // The adapter shares whatever list the provider returns, which in
        // StarRecommendationComponentImpl is the cached list the presenter also receives.
        return provideAdapter(listProvider.get());
    }
}
