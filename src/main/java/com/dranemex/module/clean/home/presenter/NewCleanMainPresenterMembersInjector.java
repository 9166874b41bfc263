/*
 * Static setters that assign each injected dependency straight to a NewCleanMainPresenter field;
 * NewCleanMainPresenterFactory.get runs them after construction.
 */
package com.dranemex.module.clean.home.presenter;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets NewCleanMainPresenter's injected fields directly, so those fields must stay non-private
 * within this package.
 */
public final class NewCleanMainPresenterMembersInjector
{
    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.NewCleanMainPresenter.mErrorHandler")
    public static void injectErrorHandler(final NewCleanMainPresenter instance, final RxErrorHandler errorHandler)
    {
        // No null check is made, so whatever the provider returned, null included, is stored.
        instance.rxErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.NewCleanMainPresenter.mAppManager")
    public static void injectAppManager(final NewCleanMainPresenter instance, final AppManager appManager)
    {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.NewCleanMainPresenter.mainRcvItemDataList")
    public static void injectDataList(final NewCleanMainPresenter instance, final ArrayList<MainItemBean> dataList)
    {
        // The same ArrayList object is kept, not copied, so later changes made by either holder
        // are visible to the other.
        instance.dataList = dataList;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.NewCleanMainPresenter.mAdapter")
    public static void injectAdapter(final NewCleanMainPresenter instance, final CleanMainAdapter adapter)
    {
        // The adapter is the CleanMainAdapter type, the same one CleanMainPresenter receives.
        instance.adapter = adapter;
    }
}
