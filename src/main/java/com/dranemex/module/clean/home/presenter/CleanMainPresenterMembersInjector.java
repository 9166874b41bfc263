/*
 * Static helpers that each assign one dependency to a CleanMainPresenter field;
 * CleanMainPresenterFactory.get calls all four right after construction.
 */
package com.dranemex.module.clean.home.presenter;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets CleanMainPresenter's fields directly, so they must remain accessible from this package.
 */
public final class CleanMainPresenterMembersInjector
{
    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.CleanMainPresenter.mErrorHandler")
    public static void injectErrorHandler(final CleanMainPresenter instance, final RxErrorHandler errorHandler)
    {
        // Plain field assignment with no null check, so a null from the provider is stored as it
        // is.
        instance.rxErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.CleanMainPresenter.mAppManager")
    public static void injectAppManager(final CleanMainPresenter instance, final AppManager repositoryManager)
    {
        // The AppManager argument is named repositoryManager here but is stored in the presenter's
        // appManager field.
        instance.appManager = repositoryManager;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.CleanMainPresenter.mainRcvItemDataList")
    public static void injectDataList(final CleanMainPresenter instance, final ArrayList<MainItemBean> garbageItems)
    {
        // The list reference itself is stored, not a copy, so the presenter and whoever supplied
        // the list share the same ArrayList.
        instance.dataList = garbageItems;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.CleanMainPresenter.mAdapter")
    public static void injectAdapter(final CleanMainPresenter instance, final CleanMainAdapter adapter)
    {
        instance.adapter = adapter;
    }
}
