/*
 * Declares the activity-scoped bindings for the recommendation screen: a vertical list layout tied
 * to the view's activity, one empty list, and an adapter displaying that list. Sharing the list
 * between the adapter and other consumers depends on the scoped caching of provideList.
 */
package com.garmedex.star.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;
import com.garmedex.star.mvp.ui.adapter.StarRecommentAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class StarRecommendationModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(StarRecommendView view) {
        // view.getActivity() must return a usable Context when this first runs.
        // LinearLayoutManager built from a Context lays items out vertically.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<StarRecommendDataList.StarRecommendDataListBean> provideList() {
        // Starts empty, and @ActivityScope keeps one instance per activity component.
        return new ArrayList<>();

    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideAdapter(List<StarRecommendDataList.StarRecommendDataListBean> list) {
        // The adapter wraps the injected list itself, so changes made to the list elsewhere are
        // reflected in it.
        return new StarRecommentAdapter(list);
    }

}
