/*
 * Assigns the error handler, app manager and application fields of a FrameHomePresenter.
 * FrameHomePresenterFactory calls these after constructing the presenter. Each method is a plain
 * assignment, so null passes through unchanged and later calls overwrite earlier ones.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FrameHomePresenterInjector {
  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.FrameHomePresenter.mErrorHandler")
  public static void injectErrorHandler(FrameHomePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.FrameHomePresenter.mAppManager")
  public static void injectAppManager(FrameHomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.garmedex.frame.app.mvp.presenter.FrameHomePresenter.mApplication")
  public static void injectApplication(FrameHomePresenter instance, Application application) {
    instance.application = application;
  }
}
