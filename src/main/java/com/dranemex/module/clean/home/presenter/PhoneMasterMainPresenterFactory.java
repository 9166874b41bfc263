/*
 * Assembles a PhoneMasterMainPresenter for Dagger. get first calls newInstance with a model and a
 * view from their providers, then has PhoneMasterMainPresenterMembersInjector write the error
 * handler, app manager, item list and adapter into the new instance. The providers are only stored
 * by the constructor and read in get, so each request resolves its own dependencies. A presenter
 * made through newInstance alone lacks all four injected fields. The flow matches the other
 * presenter factories, except that the adapter is a PhoneMasterMainAdapter.
 */
package com.dranemex.module.clean.home.presenter;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.contract.ICleanMainModel;
import com.dranemex.module.clean.contract.ICleanMainView;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for PhoneMasterMainPresenter. Model and view are passed to the constructor, and
 * the other four dependencies are injected into fields afterwards.
 */
public final class PhoneMasterMainPresenterFactory implements Factory<PhoneMasterMainPresenter>
{
    private final Provider<ICleanMainModel> modelProvider;
    private final Provider<ICleanMainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<ArrayList<MainItemBean>> dataListProvider;
    /**
     * Unlike the other two presenter factories, which supply a CleanMainAdapter, this provider
     * supplies a PhoneMasterMainAdapter.
     */
    private final Provider<PhoneMasterMainAdapter> adapterProvider;

    public PhoneMasterMainPresenterFactory(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<PhoneMasterMainAdapter> adapterProvider)
    {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.dataListProvider = dataListProvider;
        this.adapterProvider = adapterProvider;
    }

    public static PhoneMasterMainPresenterFactory create(Provider<ICleanMainModel> modelProvider, Provider<ICleanMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<ArrayList<MainItemBean>> dataListProvider, Provider<PhoneMasterMainAdapter> adapterProvider)
    {
        return new PhoneMasterMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, dataListProvider, adapterProvider);
    }

    public static PhoneMasterMainPresenter newInstance(ICleanMainModel model, ICleanMainView rootView)
    {
        return new PhoneMasterMainPresenter(model, rootView);
    }

    @Override
    public PhoneMasterMainPresenter get()
    {
        // Construction happens before injection, so the presenter's constructor sees the four
        // injected fields still at their defaults.
        PhoneMasterMainPresenter instance= newInstance(modelProvider.get(), viewProvider.get());
        // Each of the four providers is queried once per get, in the order error handler, app
        // manager, data list, adapter.
        PhoneMasterMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PhoneMasterMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        PhoneMasterMainPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        PhoneMasterMainPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }
}
