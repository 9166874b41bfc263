/*
 * Supplies a new empty constellation detail list from StarDetailFragmentModule. The factory has no
 * state, so one lazily created instance is returned by every create() call.
 */
package com.garmedex.star.di.module;

import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarDetailDataListFactory implements Factory<List<StarDetailDataList.ConstellationDetailBean>> {

    /**
     * Holder idiom: INSTANCE is created on the first create() call. JVM class initialization makes
     * that creation thread-safe without locking.
     */
    private static final class SingletonHolder {
        private static final StarDetailDataListFactory INSTANCE = new StarDetailDataListFactory();
    }

    public static StarDetailDataListFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static List<StarDetailDataList.ConstellationDetailBean> provideConstellationList() {
        return Preconditions.checkNotNull(StarDetailFragmentModule.provideConstellationList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<StarDetailDataList.ConstellationDetailBean> get() {
        // Every call returns a new list, so sharing one list depends on caching outside this
        // factory.
        return provideConstellationList();
    }
}
