/*
 * Assembles a NewCleanMainPresenter for Dagger. get constructs it from a model and a view supplied
 * by their providers, then passes it to NewCleanMainPresenterMembersInjector to fill in the error
 * handler, app manager, item list and adapter. All six providers are kept from construction and
 * consulted only when get runs, so dependencies are resolved per request. Calling newInstance
 * directly yields a presenter whose four injected fields are still unset. The dependency types
 * match those of CleanMainPresenterFactory, including the CleanMainAdapter.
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
 * Dagger factory for NewCleanMainPresenter. Model and view go through the constructor, and the
 * remaining dependencies are set on fields afterwards.
 */
public final class NewCleanMainPresenterFactory implements Factory<NewCleanMainPresenter>
{
    /**
     * The first two providers go to the constructor, and the remaining four go to field injection
     * in get.
     */
    private final Provider<ICleanMainModel> modelProvider;
    private final Provider<ICleanMainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<ArrayList<MainItemBean>> dataListProvider;
    private final Provider<CleanMainAdapter> adapterProvider;

    public NewCleanMainPresenterFactory(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<CleanMainAdapter> adapterProvider)
    {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.dataListProvider = dataListProvider;
        this.adapterProvider = adapterProvider;
    }

    public static NewCleanMainPresenterFactory create(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<CleanMainAdapter> adapterProvider)
    {
        return new NewCleanMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, dataListProvider, adapterProvider);
    }

    public static NewCleanMainPresenter newInstance(ICleanMainModel model, ICleanMainView rootView)
    {
        return new NewCleanMainPresenter(model, rootView);
    }

    @Override
    public NewCleanMainPresenter get()
    {
        // Fields are injected only after the constructor returns, so the presenter must not use
        // the four injected dependencies inside its constructor.
        NewCleanMainPresenter instance= newInstance(modelProvider.get(), viewProvider.get());
        // One get call on each provider per presenter, in the fixed order error handler, app
        // manager, data list, adapter.
        NewCleanMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        NewCleanMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        NewCleanMainPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        NewCleanMainPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }
}
