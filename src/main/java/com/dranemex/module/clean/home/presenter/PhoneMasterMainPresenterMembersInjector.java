/*
 * Static setters for PhoneMasterMainPresenter; PhoneMasterMainPresenterFactory.get calls each one
 * once, immediately after building the presenter.
 */
package com.dranemex.module.clean.home.presenter;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes directly to package-visible fields of PhoneMasterMainPresenter. Renaming those fields
 * requires changing this class as well.
 */
public final class PhoneMasterMainPresenterMembersInjector
{
    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter.mErrorHandler")
    public static void injectErrorHandler(final PhoneMasterMainPresenter instance, final RxErrorHandler errorHandler)
    {
        // The handler goes into the presenter's errorHandler field with no null check.
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter.mAppManager")
    public static void injectAppManager(final PhoneMasterMainPresenter instance, final AppManager repositoryManager)
    {
        // The AppManager is stored in a field named repositoryManager, so code reading that field
        // in the presenter gets the AppManager.
        instance.repositoryManager = repositoryManager;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter.mainRcvItemDataList")
    public static void injectDataList(final PhoneMasterMainPresenter instance, final ArrayList<MainItemBean> items)
    {
        // The list reference is stored directly, so the presenter shares the provider's ArrayList
        // rather than holding a copy.
        instance.items = items;
    }

    @InjectedFieldSignature("com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter.mAdapter")
    public static void injectAdapter(final PhoneMasterMainPresenter instance, final PhoneMasterMainAdapter adapter)
    {
        // The adapter type here must match PhoneMasterMainPresenter's adapter field, which takes a
        // PhoneMasterMainAdapter.
        instance.adapter = adapter;
    }
}
