/*
 * Static setters that write each injected dependency straight into a package-private field of
 * HealthyMainFragmentPresenter. The presenter factory calls them after construction. They compile
 * only because this class shares the presenter's package. Each @InjectedFieldSignature string
 * names the exact field written, so renaming a presenter field also means updating the matching
 * string.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;
import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthyMainPresenterMembersInjector {
    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter.mErrorHandler")
    public static void injectErrorHandler(HealthyMainFragmentPresenter instance,
                                          RxErrorHandler errorHandler) {
        // No null check is made: passing null leaves the field null.
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter.mAppManager")
    public static void injectAppManager(HealthyMainFragmentPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter.mApplication")
    public static void injectApplication(HealthyMainFragmentPresenter instance,
                                         Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter.mainRcvItemDataList")
    public static void injectMainRcvItemDataList(HealthyMainFragmentPresenter instance,
                                                 ArrayList<RepairItem> mainRcvItemDataList) {
        // Stores the reference as given, so the presenter and the supplier of the list share one
        // ArrayList object.
        instance.mainRcvItemDataList = mainRcvItemDataList;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter.mAdapter")
    public static void injectAdapter(HealthyMainFragmentPresenter instance, HealthyMainAdapter adapter) {
        instance.mAdapter = adapter;
    }
}
