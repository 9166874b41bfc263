/*
 * Builds StarRecommendPresenter objects for Dagger in two stages: get() resolves a model and a
 * view and constructs the presenter through newInstance, then resolves an adapter and a
 * recommendations list and sets them on the presenter through the injector's static methods. The
 * four providers are stored once and queried anew on each get(), so each call returns a separate
 * presenter whose shared objects depend on how those bindings are scoped.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.contract.StarRecommendModel2;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * 可重复使用的创建StarRecommendPresenter的工厂 Dagger Factory
 */
public final class StarRecommendPresenterFactory implements Factory<StarRecommendPresenter> {
    private final Provider<StarRecommendModel2> modelProvider;
    private final Provider<StarRecommendView> viewProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;
    private final Provider<List<StarRecommendDataList.StarRecommendDataListBean>> recommendationsProvider;

    public StarRecommendPresenterFactory(Provider<StarRecommendModel2> modelProvider, Provider<StarRecommendView> viewProvider, Provider<RecyclerView.Adapter> adapterProvider, Provider<List<StarRecommendDataList.StarRecommendDataListBean>> recommendationsProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.adapterProvider = adapterProvider;
        this.recommendationsProvider = recommendationsProvider;
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until get().
     */
    public static StarRecommendPresenterFactory create(Provider<StarRecommendModel2> modelProvider, Provider<StarRecommendView> viewProvider, Provider<RecyclerView.Adapter> adapterProvider, Provider<List<StarRecommendDataList.StarRecommendDataListBean>> recommendationsProvider) {
        return new StarRecommendPresenterFactory(modelProvider, viewProvider, adapterProvider, recommendationsProvider);
    }

    /**
     * 向Dagger 2需要提供静态方法
     */
    public static StarRecommendPresenter newInstance(StarRecommendModel2 model, StarRecommendView view) {
        // Sets no adapter or list; a presenter made here alone lacks both until the injector
        // methods are called on it.
        return new StarRecommendPresenter(model, view);
    }

    /**
     * 向Dagger 2需要为其创建实例的类提供get()方法
     */
    @Override
    public StarRecommendPresenter get() {
        // Adapter and list are injected after construction, so the constructor must not touch
        // them.
        StarRecommendPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        // The adapter is set before the list; neither may be used until get() returns.
        StarRecommendPresenterInjector.injectAdapter(instance, adapterProvider.get());
        StarRecommendPresenterInjector.injectRecommendations(instance, recommendationsProvider.get());
        // Returned only after both injections, so callers never receive a half filled presenter.
        return instance;
    }
}
