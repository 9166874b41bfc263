/*
 * Static setters that assign each injected dependency directly to a package-private field of
 * PicRepairFragmentPresenter. The presenter factory calls them right after construction. Sharing
 * the presenter's package is what lets them reach those fields. Each @InjectedFieldSignature
 * string names the field written, so a renamed presenter field needs the matching string changed
 * too.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import android.app.Application;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PicRepairPresenterMembersInjector {
    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter.mErrorHandler")
    public static void injectErrorHandler(PicRepairFragmentPresenter instance,
                                          RxErrorHandler errorHandler) {
        // Assigns without any null check, so null leaves the field null.
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter.mAppManager")
    public static void injectAppManager(PicRepairFragmentPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter.mApplication")
    public static void injectApplication(PicRepairFragmentPresenter instance,
                                         Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter.mainRcvItemDataList")
    public static void injectMainRcvItemDataList(PicRepairFragmentPresenter instance,
                                                 ArrayList<FunctionItemBean> mainRcvItemDataList) {
        // Stores the given list reference itself, so later appends by loadFunctionItems are
        // visible to whoever supplied the list.
        instance.mainRcvItemDataList = mainRcvItemDataList;
    }

    @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter.mAdapter")
    public static void injectAdapter(PicRepairFragmentPresenter instance, PicRepairRcvAdapter adapter) {
        instance.mAdapter = adapter;
    }
}
