/*
 * Produces FrameHomePresenter objects on demand from five providers captured at construction. On
 * each get() the model and view are passed to the constructor. The error handler, app manager and
 * application are then assigned through FrameHomePresenterInjector. No instance is kept, so every
 * call queries all five providers again and returns a fresh presenter.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.garmedex.frame.app.contract.FrameHomeModelContract;
import com.garmedex.frame.app.contract.FrameHomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FrameHomePresenterFactory implements Factory<FrameHomePresenter> {
  private final Provider<FrameHomeModelContract> modelProvider;

  /**
   * Supplies the FrameHomeView that the presenter receives as its second constructor argument.
   */
  private final Provider<FrameHomeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public FrameHomePresenterFactory(Provider<FrameHomeModelContract> modelProvider,
      Provider<FrameHomeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FrameHomePresenter get() {
    // The constructor must run first because the injector methods need an existing object to
    // assign into. The three field writes then complete the presenter before it is handed out.
    FrameHomePresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    FrameHomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FrameHomePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    FrameHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FrameHomePresenterFactory create(Provider<FrameHomeModelContract> modelProvider,
      Provider<FrameHomeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    return new FrameHomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  /**
   * Leaves the three injected fields unset, so a presenter made here alone has no error handler,
   * app manager or application.
   */
  public static FrameHomePresenter newInstance(FrameHomeModelContract model,
      FrameHomeView rootView) {
    return new FrameHomePresenter(model, rootView);
  }
}
