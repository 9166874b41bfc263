/*
 * Supplies a new empty constellation list from StarMainFragmentModule, rejecting null. Every
 * create() call returns the same stateless factory instance.
 */
package com.garmedex.star.di.module;

import com.garmedex.star.mvp.model.bean.StarMainDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarMainDataListFactory implements Factory<List<StarMainDataList.ConstellationBean>> {

    private static final class SingletonHolder {
        /**
         * Holder idiom: the instance is created once on the first create() call, and JVM class
         * initialization makes that thread-safe.
         */
        private static final StarMainDataListFactory INSTANCE = new StarMainDataListFactory();
    }

    public static StarMainDataListFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static List<StarMainDataList.ConstellationBean> provideConstellationList() {
        return Preconditions.checkNotNull(StarMainFragmentModule.provideConstellationList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<StarMainDataList.ConstellationBean> get() {
        // Returns a new list on every call, so any sharing comes from caching outside this class.
        return provideConstellationList();
    }
}
