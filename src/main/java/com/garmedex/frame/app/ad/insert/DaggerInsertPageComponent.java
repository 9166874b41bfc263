/*
 * Builds the object graph for the insert-page screen: the builder collects the view and the
 * app-level component, initialize() turns them into providers, and inject() hands the activity its
 * presenter. The repository manager and error handler are fetched from the AppComponent on each
 * request, while the model and presenter are wrapped in DoubleCheck, so one component instance
 * always returns the same model and presenter. build() must be given both inputs, and initialize()
 * runs before any inject() because the private constructor calls it.
 */
package com.garmedex.frame.app.ad.insert;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerInsertPageComponent implements InsertPageComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<InsertPageModel> insertPageModelProvider;

  private Provider<InsertPageView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<InsertPagePresenter> presenterProvider;

  /**
   * Only the builder calls this, after both inputs have passed its checks.
   */
  private DaggerInsertPageComponent(AppComponent appComponentParam, InsertPageView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static InsertPageComponentBuilder builder() {
    return new DaggerInsertPageComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final InsertPageView viewParam) {

    // Order matters: the model factory below takes this provider, so it must exist first.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    // DoubleCheck memoizes: the first get() creates the model, and later calls return that same
    // object.
    this.insertPageModelProvider =
        DoubleCheck.provider(InsertPageModel_Factory.create(appManagerProvider));

    // Wraps the view that was already built, so every get() returns that exact instance.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // 模型以原始类型传入，作为 InsertPageModelContract 提供
    this.presenterProvider =
        DoubleCheck.provider(
            InsertPagePresenter_Factory.create(
                (Provider) insertPageModelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(InsertPageActivity insertPageActivity) {
    injectInsertPageActivity(insertPageActivity);
  }

  /**
   * Sets the presenter field declared on BaseActivity; the first call creates the presenter (and
   * the model), and later calls on the same component reuse it.
   */
  private InsertPageActivity injectInsertPageActivity(InsertPageActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerInsertPageComponentBuilder
      implements InsertPageComponentBuilder {
    private InsertPageView view;

    private AppComponent appComponent;

    @Override
    public DaggerInsertPageComponentBuilder view(InsertPageView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerInsertPageComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InsertPageComponent build() {
      // Each check throws if its setter was never called, so a half-filled builder fails here
      // rather than later in initialize().
      Preconditions.checkBuilderRequirement(view, InsertPageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInsertPageComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetched again on each get(); a null from the AppComponent becomes a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
