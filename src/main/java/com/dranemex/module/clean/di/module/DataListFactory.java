/*
 * Supplies the home-screen item list by calling the module's provides method and rejecting a null
 * result; create() hands out one shared factory kept in a lazily loaded holder class.
 */
package com.dranemex.module.clean.di.module;

import com.seldeno.adlibrary.bean.MainItemBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory; without the component's scoping wrapper, each get() would return a
 * fresh empty list.
 */
public final class DataListFactory implements Factory<ArrayList<MainItemBean>> {
    @Override
    public ArrayList<MainItemBean> get() {
        return proxyProvideDataList();
    }

    private static final class InstanceHolder {
        private static final DataListFactory INSTANCE = new DataListFactory();
    }

    public static DataListFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ArrayList<MainItemBean> proxyProvideDataList() {
        // Throws NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(
                CleanMainModule.provideDataList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
