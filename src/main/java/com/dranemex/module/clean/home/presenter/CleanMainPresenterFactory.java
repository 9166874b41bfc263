/*
 * Assembles a CleanMainPresenter for Dagger in two stages. get first builds the presenter through
 * newInstance with a model and a view taken from their providers. It then hands the instance to
 * CleanMainPresenterMembersInjector to set the error handler, app manager, item list and adapter.
 * The six providers are only stored at construction and are read inside get, so nothing is
 * resolved until a presenter is requested. newInstance on its own skips field injection, so a
 * presenter built only through it keeps those four fields unset.
 */
package com.dranemex.module.clean.home.presenter;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.contract.ICleanMainModel;
import com.dranemex.module.clean.contract.ICleanMainView;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for CleanMainPresenter. The constructor takes model and view, and the remaining
 * dependencies are injected into fields after construction.
 */
public final class CleanMainPresenterFactory implements Factory<CleanMainPresenter>
{
    /**
     * The model and view providers feed the constructor, and the other four providers feed field
     * injection.
     */
    private final Provider<ICleanMainModel> modelProvider;
    private final Provider<ICleanMainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<ArrayList<MainItemBean>> dataListProvider;
    private final Provider<CleanMainAdapter> adapterProvider;

    public CleanMainPresenterFactory(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<CleanMainAdapter> adapterProvider)
    {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.dataListProvider = dataListProvider;
        this.adapterProvider = adapterProvider;
    }

    public static CleanMainPresenterFactory create(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<CleanMainAdapter> adapterProvider)
    {
        return new CleanMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, dataListProvider, adapterProvider);
    }

    public static CleanMainPresenter newInstance(ICleanMainModel model, ICleanMainView rootView)
    {
        return new CleanMainPresenter(model, rootView);
    }

    @Override
    public CleanMainPresenter get()
    {
        // The constructor runs before any field is injected, so it cannot rely on the error
        // handler, app manager, list or adapter, which still hold their default values at that
        // point.
        CleanMainPresenter instance= newInstance(modelProvider.get(), viewProvider.get());
        // Each provider is asked exactly once per get call, in this order: error handler, app
        // manager, data list, adapter.
        CleanMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CleanMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        CleanMainPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        CleanMainPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }
}
