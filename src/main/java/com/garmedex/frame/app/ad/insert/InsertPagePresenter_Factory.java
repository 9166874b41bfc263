/*
 * Creates InsertPagePresenter instances from three providers: get() runs the constructor with the
 * model and view, then sets the RxErrorHandler field through the members injector.
 */
package com.garmedex.frame.app.ad.insert;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InsertPagePresenter_Factory implements Factory<InsertPagePresenter> {
  private final Provider<InsertPageModelContract> modelProvider;

  private final Provider<InsertPageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InsertPagePresenter_Factory(
      Provider<InsertPageModelContract> modelProvider,
      Provider<InsertPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InsertPagePresenter get() {
    // Constructor injection comes first; the field can only be set once the object exists.
    InsertPagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // A handler is requested on each get(); with the component's providers that means a new call
    // to the AppComponent.
    InsertPagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static InsertPagePresenter_Factory create(
      Provider<InsertPageModelContract> modelProvider,
      Provider<InsertPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InsertPagePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds through the constructor alone, so the error-handler field stays unset unless the caller
   * injects it.
   */
  public static InsertPagePresenter newInstance(InsertPageModelContract model, InsertPageView rootView) {
    return new InsertPagePresenter(model, rootView);
  }
}
