/*
 * Provides the detail activity graph with one binding: an empty title list kept as one instance
 * per activity scope.
 */
package com.garmedex.star.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class StarDetailModule {
    @ActivityScope
    @Provides
    static List<StarDetailTreeItemData.TitleItemBean> provideTitleList() {
        return new ArrayList<>();
    }
}
