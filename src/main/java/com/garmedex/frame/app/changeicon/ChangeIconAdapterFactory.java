/*
 * Builds a ChangeIconAdapter for Dagger. Each get() asks the list provider for a list and passes
 * it to ChangeIconModule.provideChangeIconAdapter. The static proxy method takes the same path
 * when the list is already at hand. Either route throws NullPointerException with the given
 * message if the module returns null.
 */
package com.garmedex.frame.app.changeicon;

import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ChangeIconAdapterFactory implements Factory<ChangeIconAdapter> {
    private final Provider<List<ChangeIconBean>> listProvider;

    public ChangeIconAdapterFactory(Provider<List<ChangeIconBean>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public ChangeIconAdapter get() {
        return proxyProvideChangeIconAdapter(this.listProvider.get());
    }

    public static ChangeIconAdapterFactory create(Provider<List<ChangeIconBean>> listProvider) {
        return new ChangeIconAdapterFactory(listProvider);
    }

    public static ChangeIconAdapter proxyProvideChangeIconAdapter(List<ChangeIconBean> list) {
        return Preconditions.checkNotNull(ChangeIconModule.provideChangeIconAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
