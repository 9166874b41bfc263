/*
 * Wires the dependency graph for FrameHomeActivity, whose only injected member is the presenter.
 * The builder takes the FrameHomeView and the AppComponent, and the constructor runs initialize
 * once. Inject then hands the activity a presenter built from a cached model, the bound view and
 * three framework services read from AppComponent. The model and the presenter are cached for the
 * lifetime of one component instance, so repeated inject calls on the same component reuse the
 * same presenter.
 */
package com.garmedex.frame.app.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.frame.app.contract.FrameHomeView;
import com.garmedex.frame.app.mvp.model.FrameHomeModel;
import com.garmedex.frame.app.mvp.model.FrameHomeModelFactory;
import com.garmedex.frame.app.mvp.presenter.FrameHomePresenter;
import com.garmedex.frame.app.mvp.presenter.FrameHomePresenterFactory;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFrameHomeComponent implements FrameHomeComponent {
  /**
   * Pulls the repository manager from AppComponent on every get; only the model wrapping it is
   * cached.
   */
  private Provider<IRepositoryManager> configProvider;

  private Provider<FrameHomeModel> frameHomeModel;

  private Provider<FrameHomeView> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<AppManager> appManager;

  private Provider<Application> application;

  private Provider<FrameHomePresenter> frameHomePresenter;

  private DaggerFrameHomeComponent(AppComponent appComponentParam, FrameHomeView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static FrameHomeComponent.Builder builder() {
    return new FrameHomeComponentBuilder();
  }

  /**
   * Providers are assigned before the factories that take them, because each create call stores
   * the provider value current at that moment.
   */
  private void initialize(final AppComponent appComponentParam, final FrameHomeView viewParam) {
    this.configProvider = new ConfigProvider(appComponentParam);
    this.frameHomeModel =
        dagger.internal.DoubleCheck.provider(FrameHomeModelFactory.create(configProvider));
    // Wraps the builder's view so every request for FrameHomeView returns that one object.
    this.view = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the presenter lazy and single per component: the model, view and framework
    // services are resolved only when the first get runs.
    this.frameHomePresenter =
        dagger.internal.DoubleCheck.provider(FrameHomePresenterFactory.create(
            (Provider) frameHomeModel, view, rxErrorHandler, appManager, application));
  }

  private FrameHomeActivity injectActivity(FrameHomeActivity instance) {
    // Sets the presenter field declared in BaseActivity; this is the moment the presenter and
    // model are first created if no earlier get occurred.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, frameHomePresenter.get());
    return instance;
  }

  @Override
  public void inject(FrameHomeActivity activity) {
    injectActivity(activity);
  }

  private static final class FrameHomeComponentBuilder implements FrameHomeComponent.Builder {
    private FrameHomeView view;

    private AppComponent appComponent;

    @Override
    public FrameHomeComponent build() {
      // Both inputs are required: a missing view or AppComponent throws IllegalStateException
      // naming the absent type.
      Preconditions.checkBuilderRequirement(view, FrameHomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFrameHomeComponent(appComponent, view);
    }

    @Override
    public FrameHomeComponentBuilder appComponent(AppComponent appComponent) {
      // Null is rejected immediately with NullPointerException, so build only has to check for a
      // setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FrameHomeComponentBuilder view(FrameHomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Not cached: each get asks AppComponent again, and a null answer throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
