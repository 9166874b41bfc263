/*
 * Dagger Factory that assembles a PicRepairFragmentPresenter from seven providers. get()
 * constructs the presenter from the model and view providers through newInstance. It then writes
 * its five injected fields through PicRepairPresenterMembersInjector, pulling one value from each
 * provider per call. Construction has to precede injection because the constructor accepts only
 * the model and view. create captures the providers for later use, and newInstance builds a bare
 * presenter without any of them.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import android.app.Application;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.picrepair.contract.PicRepairBaseModelContract;
import com.dranemex.module.picrepair.contract.PicRepairView;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PicRepairFragmentPresenterFactory implements Factory<PicRepairFragmentPresenter> {
    private final Provider<PicRepairBaseModelContract> modelProvider;

    private final Provider<PicRepairView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Unlike the healthy-main factory, the adapter provider precedes the items provider here, both
     * in the constructor and in create.
     */
    private final Provider<PicRepairRcvAdapter> adapterProvider;

    /**
     * Supplies the list written into mainRcvItemDataList. loadFunctionItems appends to that list,
     * so the entries it ends up with depend on whether this provider hands out a fresh or a shared
     * list.
     */
    private final Provider<ArrayList<FunctionItemBean>> itemsProvider;

    public PicRepairFragmentPresenterFactory(Provider<PicRepairBaseModelContract> modelProvider,
                                             Provider<PicRepairView> viewProvider,
                                             Provider<RxErrorHandler> errorHandlerProvider,
                                             Provider<AppManager> appManagerProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<PicRepairRcvAdapter> adapterProvider, Provider<ArrayList<FunctionItemBean>> itemsProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.adapterProvider = adapterProvider;
        this.itemsProvider = itemsProvider;
    }

    @Override
    public PicRepairFragmentPresenter get() {
        // The presenter must exist before the injector calls below can write its fields.
        PicRepairFragmentPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // Providers are queried in this order at call time; if any throws, the exception leaves
        // get() and the partly injected presenter is lost.
        PicRepairPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PicRepairPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        PicRepairPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PicRepairPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        // The item list is injected last. loadFunctionItems needs both this list and the adapter,
        // so it must not run before get() returns.
        PicRepairPresenterMembersInjector.injectMainRcvItemDataList(instance, itemsProvider.get());
        return instance;
    }

    /**
     * The seven providers are passed straight into the constructor in the same order. Each has a
     * distinct type parameter, so a swapped argument fails to compile.
     */
    public static PicRepairFragmentPresenterFactory create(Provider<PicRepairBaseModelContract> modelProvider,
                                                           Provider<PicRepairView> viewProvider,
                                                           Provider<RxErrorHandler> errorHandlerProvider,
                                                           Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<PicRepairRcvAdapter> adapterProvider,
                                                           Provider<ArrayList<FunctionItemBean>> itemProvider) {
        return new PicRepairFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, adapterProvider, itemProvider);
    }

    /**
     * Returns a presenter whose injected fields are all still null.
     */
    public static PicRepairFragmentPresenter newInstance(PicRepairBaseModelContract model,
                                                         PicRepairView rootView) {
        return new PicRepairFragmentPresenter(model, rootView);
    }
}
