/*
 * Builds StarDetailActivityPresenter objects for Dagger. The three providers are kept from
 * construction. Each get() call asks the model and view providers for values and runs the
 * two-argument constructor. It then passes the titles list to StarDetailActivityPresenterInjector,
 * which sets it on the new presenter. The titles field is always set after the constructor
 * returns, so the constructor cannot use it yet.
 */
package com.garmedex.star.mvp.presenter;

import com.garmedex.star.contract.StarDetailActivityModel;
import com.garmedex.star.contract.StarDetailView;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * 可重复使用的创建StarDetailActivityPresenter的工厂 Dagger Factory
 */
public final class StarDetailActivityPresenterFactory implements Factory<StarDetailActivityPresenter> {
    private final Provider<StarDetailActivityModel> modelProvider;
    private final Provider<StarDetailView> viewProvider;
    private final Provider<List<StarDetailTreeItemData.TitleItemBean>> titlesProvider;

    public StarDetailActivityPresenterFactory(Provider<StarDetailActivityModel> modelProvider, Provider<StarDetailView> viewProvider, Provider<List<StarDetailTreeItemData.TitleItemBean>> titlesProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.titlesProvider = titlesProvider;
    }

    public static StarDetailActivityPresenterFactory create(Provider<StarDetailActivityModel> modelProvider, Provider<StarDetailView> viewProvider, Provider<List<StarDetailTreeItemData.TitleItemBean>> titlesProvider) {
        return new StarDetailActivityPresenterFactory(modelProvider, viewProvider, titlesProvider);
    }

    /**
     * 向Dagger 2需要提供静态方法
     */
    public static StarDetailActivityPresenter newInstance(StarDetailActivityModel model, StarDetailView view) {
        return new StarDetailActivityPresenter(model, view);
    }

    /**
     * 向Dagger 2需要为其创建实例的类提供get()方法
     */
    @Override
    public StarDetailActivityPresenter get() {
        // Every call reads the providers again and returns a new presenter. Whether the model,
        // view and list are shared across calls depends on what the providers return.
        StarDetailActivityPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        StarDetailActivityPresenterInjector.injectTitles(instance, titlesProvider.get());
        return instance;
    }
}
