/*
 * Supplies a new empty recommendation list from StarRecommendationModule and rejects null. One
 * lazily created, stateless instance is shared by every create() call.
 */
package com.garmedex.star.di.module;

import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarRecommendationListFactory implements Factory<List<StarRecommendDataList.StarRecommendDataListBean>> {

    private static final class SingletonHolder {
        /**
         * Holder idiom: INSTANCE is created at the first create() call, and JVM class
         * initialization makes that thread-safe.
         */
        private static final StarRecommendationListFactory INSTANCE = new StarRecommendationListFactory();
    }

    public static StarRecommendationListFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static List<StarRecommendDataList.StarRecommendDataListBean> provideList() {
        return Preconditions.checkNotNull(StarRecommendationModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<StarRecommendDataList.StarRecommendDataListBean> get() {
        // Returns a new list per call. StarRecommendationComponentImpl caches it so that the
        // adapter and the presenter share one list.
        return provideList();
    }
}
