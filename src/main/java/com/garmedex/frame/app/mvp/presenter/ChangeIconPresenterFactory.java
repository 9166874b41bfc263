/*
 * Builds a new ChangeIconPresenter each time the dependency graph asks for one. The seven
 * providers are stored at construction. Every get() call first pulls the model and view and passes
 * them to the constructor. It then pulls the error handler, app manager, application, adapter and
 * list and writes them in through ChangeIconPresenterInjector. Nothing is cached between calls, so
 * each presenter gets whatever the providers return at that moment. The static create and
 * newInstance methods let callers build the factory itself, or a bare presenter that has only its
 * constructor arguments.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.garmedex.frame.app.contract.ChangeIconModelContract;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeIconPresenterFactory implements Factory<ChangeIconPresenter> {
  private final Provider<ChangeIconModelContract> modelProvider;

  private final Provider<ChangeIconView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChangeIconAdapter> adapterProvider;

  /**
   * Supplies the list that ends up in the presenter's iconList field. The injector stores the
   * reference as is, so the presenter and whoever else holds this list see the same contents.
   */
  private final Provider<List<ChangeIconBean>> listProvider;

  public ChangeIconPresenterFactory(Provider<ChangeIconModelContract> modelProvider,
      Provider<ChangeIconView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider,
      Provider<ChangeIconAdapter> adapterProvider,
      Provider<List<ChangeIconBean>> listProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.adapterProvider = adapterProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ChangeIconPresenter get() {
    // The presenter has to exist before field injection, because the injector methods write into
    // an existing instance. The constructor arguments therefore come first.
    ChangeIconPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The shown code does not depend on the order of these five assignments. All of them must run
    // before the instance is returned, though; any one that is skipped leaves its field null.
    ChangeIconPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangeIconPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ChangeIconPresenterInjector.injectApplication(instance, applicationProvider.get());
    ChangeIconPresenterInjector.injectAdapter(instance, adapterProvider.get());
    ChangeIconPresenterInjector.injectList(instance, listProvider.get());
    return instance;
  }

  public static ChangeIconPresenterFactory create(
      Provider<ChangeIconModelContract> modelProvider, Provider<ChangeIconView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider, Provider<ChangeIconAdapter> adapterProvider,
       Provider<List<ChangeIconBean>> listProvider) {
    return new ChangeIconPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, adapterProvider, listProvider);
  }

  /**
   * Applies only the constructor arguments. A presenter built through this method directly still
   * has its error handler, app manager, application, adapter and list unset.
   */
  public static ChangeIconPresenter newInstance(ChangeIconModelContract model,
      ChangeIconView view) {
    return new ChangeIconPresenter(model, view);
  }
}
