/*
 * Supplies StarDetailModule's empty title list and rejects a null result. One lazily created,
 * stateless instance serves every caller.
 */
package com.garmedex.star.di.module;

import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarDetailTitleListFactory implements Factory<List<StarDetailTreeItemData.TitleItemBean>> {

    private static final class SingletonHolder {
        /**
         * Created on the first builder() call, and JVM class initialization makes that creation
         * thread-safe.
         */
        private static final StarDetailTitleListFactory INSTANCE = new StarDetailTitleListFactory();
    }

    /**
     * Unlike the sibling factories, this accessor is named builder(), so callers must use that
     * name.
     */
    public static StarDetailTitleListFactory builder() {
        return SingletonHolder.INSTANCE;
    }

    public static List<StarDetailTreeItemData.TitleItemBean> provideTitleList() {
        return Preconditions.checkNotNull(StarDetailModule.provideTitleList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<StarDetailTreeItemData.TitleItemBean> get() {
        // Each call yields a new empty list, with no caching in this class.
        return provideTitleList();
    }
}
