/*
 * Supplies the recommendation screen's layout manager from StarRecommendationModule. It asks the
 * view provider for the view on every get(). StarRecommendationComponentImpl memoizes the result,
 * so the view is queried once per component, at the first get().
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.contract.StarRecommendView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StarRecommendationLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {

    private final javax.inject.Provider<StarRecommendView> viewProvider;

    public StarRecommendationLayoutManagerFactory(javax.inject.Provider<StarRecommendView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * Static creation point that forwards the view provider to the constructor.
     */
    public static StarRecommendationLayoutManagerFactory create(javax.inject.Provider<StarRecommendView> viewProvider) {
        return new StarRecommendationLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(StarRecommendView view) {
        // Rejects a null layout manager from the module by throwing NullPointerException with this
        // message.
        return Preconditions.checkNotNull(StarRecommendationModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // Builds a new layout manager on each call, because caching is left to the wrapper.
        return provideLayoutManager(viewProvider.get());
    }
}
