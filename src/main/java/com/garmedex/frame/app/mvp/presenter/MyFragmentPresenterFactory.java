package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.garmedex.frame.app.contract.MyFragmentModelContract;
import com.garmedex.frame.app.contract.MyFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the Dagger Factory contract for MyFragmentPresenter, building a brand-new presenter
 * on every get().
 */
public final class MyFragmentPresenterFactory implements Factory<MyFragmentPresenter> {
  /**
   * Five providers are captured once in the constructor and queried again on each get(). The model
   * and view feed the MyFragmentPresenter constructor, and the remaining three are assigned
   * afterwards through MyFragmentPresenterInjector. No presenter instance is cached.
   */
  private final Provider<MyFragmentModelContract> modelProvider;

  /**
   * Supplies the MyFragmentView handed to the presenter's constructor as its view argument.
   */
  private final Provider<MyFragmentView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MyFragmentPresenterFactory(Provider<MyFragmentModelContract> modelProvider,
      Provider<MyFragmentView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyFragmentPresenter get() {
    // Construction precedes injection because the static injector methods write into an already
    // built instance. Until the three calls below finish, those fields are still null.
    MyFragmentPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    MyFragmentPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyFragmentPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    MyFragmentPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MyFragmentPresenterFactory create(Provider<MyFragmentModelContract> modelProvider,
      Provider<MyFragmentView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    return new MyFragmentPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  /**
   * Gives a presenter with only its model and view set; the error handler, app manager and
   * application stay unassigned unless the injector is called too.
   */
  public static MyFragmentPresenter newInstance(MyFragmentModelContract model,
      MyFragmentView rootView) {
    return new MyFragmentPresenter(model, rootView);
  }
}
