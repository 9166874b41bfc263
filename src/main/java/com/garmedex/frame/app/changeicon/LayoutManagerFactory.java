/*
 * Produces the RecyclerView layout manager for Dagger. Each get() fetches the ChangeIconView from
 * its provider and hands it to ChangeIconModule.provideLayoutManager, which builds a three-column
 * GridLayoutManager. The static proxy offers the same path when the view is already at hand. A
 * null result from the module is rejected with NullPointerException.
 */
package com.garmedex.frame.app.changeicon;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.frame.app.contract.ChangeIconView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<ChangeIconView> activityProvider;

    public LayoutManagerFactory(Provider<ChangeIconView> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return proxyProvideLayoutManager(this.activityProvider.get());
    }

    public static LayoutManagerFactory create(Provider<ChangeIconView> activityProvider) {
        return new LayoutManagerFactory(activityProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(ChangeIconView changeIconView) {
        return Preconditions.checkNotNull(ChangeIconModule.provideLayoutManager(changeIconView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
