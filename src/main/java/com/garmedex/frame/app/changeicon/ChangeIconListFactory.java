/*
 * Supplies the list bound by ChangeIconModule.provideChangeIconList. That method takes no inputs,
 * so every caller of create() shares one factory instance.
 */
package com.garmedex.frame.app.changeicon;

import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ChangeIconListFactory implements Factory<List<ChangeIconBean>> {

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely by Java class initialization on
     * the first call to create().
     */
    private static final class Holder {
        private static final ChangeIconListFactory INSTANCE = new ChangeIconListFactory();
    }

    @Override
    public List<ChangeIconBean> get() {
        // Each call returns a new empty ArrayList; any sharing of one list comes from the
        // @ActivityScope binding, not from this factory.
        return proxyProvideChangeIconList();
    }

    public static ChangeIconListFactory create() {
        return Holder.INSTANCE;
    }

    public static List<ChangeIconBean> proxyProvideChangeIconList() {
        return Preconditions.checkNotNull(ChangeIconModule.provideChangeIconList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
