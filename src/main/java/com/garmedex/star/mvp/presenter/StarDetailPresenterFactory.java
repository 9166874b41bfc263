/*
 * Creates StarDetailPresenter objects for Dagger from six providers kept at construction. get()
 * builds the presenter from the model and fragment view through newInstance. It then sets the
 * error handler, app manager, detail list and adapter one by one through
 * StarDetailPresenterInjector before returning it. Those four fields are only assigned after
 * construction, so the presenter constructor must not rely on them.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.contract.StarDetailModel;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 可重复使用的创建StarDetailPresenter的工厂 Dagger Factory
 */
public final class StarDetailPresenterFactory implements Factory<StarDetailPresenter> {
    private final Provider<StarDetailModel> modelProvider;
    private final Provider<StarDetailFragmentView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<List<StarDetailDataList.ConstellationDetailBean>> detailsProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;

    public StarDetailPresenterFactory(Provider<StarDetailModel> modelProvider, Provider<StarDetailFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<List<StarDetailDataList.ConstellationDetailBean>> detailsProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.detailsProvider = detailsProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it only wraps the six providers and reads
     * none of them.
     */
    public static StarDetailPresenterFactory create(Provider<StarDetailModel> modelProvider, Provider<StarDetailFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<List<StarDetailDataList.ConstellationDetailBean>> detailsProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        return new StarDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, detailsProvider, adapterProvider);
    }

    /**
     * 向Dagger 2需要提供静态方法
     */
    public static StarDetailPresenter newInstance(StarDetailModel model, StarDetailFragmentView view) {
        return new StarDetailPresenter(model, view);
    }

    /**
     * 向Dagger 2需要为其创建实例的类提供get()方法
     */
    @Override
    public StarDetailPresenter get() {
        // Each get() pulls values from all six providers in this order: model, view, error
        // handler, app manager, details, adapter. If any provider throws, no presenter is
        // returned.
        StarDetailPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        StarDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        StarDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // The list and adapter are set as separate fields. Nothing here ties the adapter to this
        // list, so any link between them comes from the bindings behind the providers.
        StarDetailPresenterInjector.injectDatas(instance, detailsProvider.get());
        StarDetailPresenterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }
}
