/*
 * Builds StarPairPresenter objects for Dagger: the factory holds a model provider and a view
 * provider, and each get() call draws one of each and hands them to newInstance, so every call
 * yields a separate presenter.
 */
package com.garmedex.star.mvp.presenter;

import com.garmedex.star.contract.StarPairDetailView;
import com.garmedex.star.contract.StarPairModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 可重复使用的创建StarPairPresenter的工厂
 * Dagger Factory
 */
public final class StarPairPresenterFactory implements Factory<StarPairPresenter> {
    private final Provider<StarPairModel> modelProvider;
    private final Provider<StarPairDetailView> viewProvider;

    public StarPairPresenterFactory(Provider<StarPairModel> modelProvider, Provider<StarPairDetailView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Only forwards to the constructor; the providers are stored, not called, so nothing is
     * resolved until get().
     */
    public static StarPairPresenterFactory create(Provider<StarPairModel> modelProvider, Provider<StarPairDetailView> viewProvider) {
        return new StarPairPresenterFactory(modelProvider, viewProvider);
    }

    /**
     * 向Dagger 2需要提供静态方法
     */
    public static StarPairPresenter newInstance(StarPairModel model, StarPairDetailView view) {
        // Static so a presenter can be built from values already resolved, without any factory
        // instance.
        return new StarPairPresenter(model, view);
    }

    /**
     * 向Dagger 2需要为其创建实例的类提供get()方法
     */
    @Override
    public StarPairPresenter get() {
        // This presenter takes no field injection, so model and view are all it gets.
        StarPairPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        return instance;
    }
}
