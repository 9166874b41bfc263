/*
 * Dagger Factory that assembles a HealthyMainFragmentPresenter from seven providers. get() first
 * builds the presenter from the model and view providers through newInstance. It then fills the
 * five injected fields one at a time through HealthyMainPresenterMembersInjector, drawing a value
 * from each provider on every call. Field injection has to follow construction because the
 * constructor takes only the model and view. create is the static entry point that captures the
 * providers, and newInstance is the provider-free constructor call.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.dranemex.module.picrepair.contract.PicRepairModelContract;
import com.dranemex.module.picrepair.contract.PicRepairPresenterContract;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;
import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthyMainFragmentPresenterFactory implements Factory<HealthyMainFragmentPresenter> {
    private final Provider<PicRepairModelContract> modelProvider;

    private final Provider<PicRepairPresenterContract> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Supplies the list written into mainRcvItemDataList; whether each get() hands out a new list
     * or a shared one depends on how this provider is bound.
     */
    private final Provider<ArrayList<RepairItem>> itemsProvider;

    private final Provider<HealthyMainAdapter> adapterProvider;

    public HealthyMainFragmentPresenterFactory(Provider<PicRepairModelContract> modelProvider,
                                               Provider<PicRepairPresenterContract> viewProvider,
                                               Provider<RxErrorHandler> errorHandlerProvider,
                                               Provider<AppManager> appManagerProvider,
                                               Provider<Application> applicationProvider,
                                               Provider<ArrayList<RepairItem>> itemsProvider,
                                               Provider<HealthyMainAdapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.itemsProvider = itemsProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public HealthyMainFragmentPresenter get() {
        // The instance must exist before any injector below can write into it, so construction
        // comes first.
        HealthyMainFragmentPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // Each provider is queried only at this moment; if one throws, the exception leaves get()
        // and the partly filled presenter is never returned.
        HealthyMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        HealthyMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        HealthyMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        HealthyMainPresenterMembersInjector.injectMainRcvItemDataList(instance, itemsProvider.get());
        HealthyMainPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Providers arrive in the order model, view, error handler, app manager, application, items,
     * adapter, and they are passed to the constructor in the same order. Every provider has a
     * different type parameter, so swapping two of them fails to compile rather than wiring the
     * wrong dependency.
     */
    public static HealthyMainFragmentPresenterFactory create(Provider<PicRepairModelContract> modelProvider,
                                                             Provider<PicRepairPresenterContract> viewProvider,
                                                             Provider<RxErrorHandler> errorHandlerProvider,
                                                             Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<ArrayList<RepairItem>> itemsProvider, Provider<HealthyMainAdapter> adapterProvider) {
        return new HealthyMainFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, itemsProvider, adapterProvider);
    }

    /**
     * Builds a presenter from a ready model and view; none of its injected fields are set on the
     * returned object.
     */
    public static HealthyMainFragmentPresenter newInstance(PicRepairModelContract model, PicRepairPresenterContract rootView) {
        return new HealthyMainFragmentPresenter(model, rootView);
    }
}
