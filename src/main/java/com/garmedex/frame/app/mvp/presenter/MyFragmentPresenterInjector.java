/*
 * Static helpers that set the error handler, app manager and application fields on a
 * MyFragmentPresenter after it is built. MyFragmentPresenterFactory.get() calls them. There is no
 * null check, so a null argument is stored as is, and repeated calls replace the earlier value.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyFragmentPresenterInjector {
  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter.mErrorHandler")
  public static void injectErrorHandler(MyFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter.mAppManager")
  public static void injectAppManager(MyFragmentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter.mApplication")
  public static void injectApplication(MyFragmentPresenter instance, Application application) {
    instance.application = application;
  }
}
