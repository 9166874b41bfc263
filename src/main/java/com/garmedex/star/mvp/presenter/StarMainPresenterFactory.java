/*
 * Supplies StarMainPresenter instances to Dagger. The constructor keeps six providers. get() asks
 * the model and view providers for values, passes them to newInstance, then sets the error
 * handler, app manager, constellation list and adapter through StarMainPresenterInjector. Those
 * fields are set only after the constructor returns, so code in the constructor cannot use them.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.garmedex.star.contract.StarMainModel;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 可重复使用的创建StarMainPresenter的工厂
 * Dagger Factory
 */
public final class StarMainPresenterFactory implements Factory<StarMainPresenter> {
    private final Provider<StarMainModel> modelProvider;
    private final Provider<StarMainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<List<StarMainDataList.ConstellationBean>> constellationsProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;

    public StarMainPresenterFactory(Provider<StarMainModel> modelProvider, Provider<StarMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<List<StarMainDataList.ConstellationBean>> constellationsProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.constellationsProvider = constellationsProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * No provider is read here; values are requested only when get() runs.
     */
    public static StarMainPresenterFactory create(Provider<StarMainModel> modelProvider, Provider<StarMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<List<StarMainDataList.ConstellationBean>> constellationsProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        return new StarMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, constellationsProvider, adapterProvider);
    }

    /**
     * 向Dagger 2需要提供静态方法
     */
    public static StarMainPresenter newInstance(StarMainModel model, StarMainView view) {
        // Only the model and view go through the constructor; the other four dependencies are not
        // available until get() assigns them.
        return new StarMainPresenter(model, view);
    }

    /**
     * 向Dagger 2需要为其创建实例的类提供get()方法
     */
    @Override
    public StarMainPresenter get() {
        // Returns a new presenter on every call rather than caching one, so any single-instance
        // behaviour has to come from whatever calls get().
        StarMainPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        StarMainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        StarMainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // The list and adapter references are stored as given, so the presenter and any other
        // holder of them see the same objects.
        StarMainPresenterInjector.injectConstellations(instance, constellationsProvider.get());
        StarMainPresenterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }
}
