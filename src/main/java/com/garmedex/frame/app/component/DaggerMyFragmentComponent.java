/*
 * Supplies MyFragment with its presenter through the same pattern as the activity components, but
 * injects through BaseFragment's member injector. The builder collects the MyFragmentView and the
 * AppComponent, and initialize wires the providers once per component. Inject then resolves the
 * presenter, which in turn creates the model from the repository manager. The model and the
 * presenter are each created at most once per component instance, while the application, app
 * manager and error handler come straight from AppComponent on each request.
 */
package com.garmedex.frame.app.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.frame.app.contract.MyFragmentView;
import com.garmedex.frame.app.mvp.model.MyFragmentModel;
import com.garmedex.frame.app.mvp.model.MyFragmentModelFactory;
import com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter;
import com.garmedex.frame.app.mvp.presenter.MyFragmentPresenterFactory;
import com.garmedex.frame.app.mvp.ui.fragment.MyFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyFragmentComponent implements MyFragmentComponent {
  private Provider<IRepositoryManager> configProvider;

  /**
   * Cached per component; built from the repository manager on the first get and reused by the
   * presenter afterwards.
   */
  private Provider<MyFragmentModel> myFragmentModel;

  private Provider<MyFragmentView> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<AppManager> appManager;

  private Provider<Application> application;

  private Provider<MyFragmentPresenter> myFragmentPresenter;

  private DaggerMyFragmentComponent(AppComponent appComponentParam, MyFragmentView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static MyFragmentComponent.Builder builder() {
    return new MyFragmentComponentBuilder();
  }

  /**
   * Runs once from the constructor; a provider must be assigned before any factory that receives
   * it, since the factory keeps the value passed in.
   */
  private void initialize(final AppComponent appComponentParam, final MyFragmentView viewParam) {
    this.configProvider = new ConfigProvider(appComponentParam);
    this.myFragmentModel =
        dagger.internal.DoubleCheck.provider(MyFragmentModelFactory.create(configProvider));
    this.view = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // The model provider is passed as a raw Provider; it is resolved, along with the view and
    // framework providers, only on the first get of this cached presenter.
    this.myFragmentPresenter =
        dagger.internal.DoubleCheck.provider(MyFragmentPresenterFactory.create(
            (Provider) myFragmentModel, view, rxErrorHandler, appManager, application));
  }

  private MyFragment injectFragment(MyFragment instance) {
    // Writes the presenter into the field declared by BaseFragment; a second inject on the same
    // component gives the same presenter object.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, myFragmentPresenter.get());
    return instance;
  }

  @Override
  public void inject(MyFragment fragment) {
    injectFragment(fragment);
  }

  private static final class MyFragmentComponentBuilder implements MyFragmentComponent.Builder {
    private MyFragmentView view;

    private AppComponent appComponent;

    @Override
    public MyFragmentComponent build() {
      // Build refuses to run until both setters have been called, throwing IllegalStateException
      // for whichever input is still null.
      Preconditions.checkBuilderRequirement(view, MyFragmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyFragmentComponent(appComponent, view);
    }

    @Override
    public MyFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFragmentComponentBuilder view(MyFragmentView view) {
      // A null view is rejected here with NullPointerException rather than stored and caught later
      // in build.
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
      // Reads the repository manager from AppComponent on each call; a null return throws
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
