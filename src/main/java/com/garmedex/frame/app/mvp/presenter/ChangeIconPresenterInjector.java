/*
 * Static setters that write each field-injected dependency straight into a ChangeIconPresenter.
 * ChangeIconPresenterFactory.get() calls them right after construction. Each method is a bare
 * assignment with no null check. A null argument therefore leaves the field null, and a repeated
 * call replaces the earlier value.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeIconPresenterInjector {
  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter.mAdapter")
  public static void injectAdapter(ChangeIconPresenter instance,
      ChangeIconAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter.mErrorHandler")
  public static void injectErrorHandler(ChangeIconPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter.mAppManager")
  public static void injectAppManager(ChangeIconPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter.mApplication")
  public static void injectApplication(ChangeIconPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter.mList")
  public static void injectList(ChangeIconPresenter instance, List<ChangeIconBean> list) {
    // Stores the caller's list reference rather than a copy. Items added to or removed from that
    // list later are visible to the presenter.
    instance.iconList = list;
  }

}
