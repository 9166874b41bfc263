/*
 * Sets the presenter's package-private mErrorHandler field directly, which is why it must live in
 * the same package as the presenter.
 */
package com.garmedex.frame.app.ad.insert;

import dagger.internal.InjectedFieldSignature;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InsertPagePresenter_MembersInjector {
  @InjectedFieldSignature("com.garmedex.frame.app.ad.insert.InsertPagePresenter.mErrorHandler")
  public static void injectErrorHandler(InsertPagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
