package com.garmedex.frame.app.component;

import android.app.Application;

import com.jess.arms.a.a.a;
import com.jess.arms.integration.g;
import com.jess.arms.integration.k;
import com.garmedex.frame.app.contract.MyFragmentView;
import com.garmedex.frame.app.mvp.model.MyFragmentModel;
import com.garmedex.frame.app.mvp.model.MyFragmentModelFactory;
import com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter;
import com.garmedex.frame.app.mvp.presenter.MyFragmentPresenterFactory;
import com.garmedex.frame.app.mvp.ui.fragment.MyFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2-generated implementation of MyFragmentComponent; it binds a MyFragmentView and supplies
 * the fragment's presenter.
 */
public final class DaggerMyFragmentComponent implements MyFragmentComponent {
  private Provider<k> configProvider;

  private Provider<MyFragmentModel> myFragmentModel;

  private Provider<MyFragmentView> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<g> appManager;

  private Provider<Application> application;

  private Provider<MyFragmentPresenter> myFragmentPresenter;

  private DaggerMyFragmentComponent(a appComponentParam, MyFragmentView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static MyFragmentComponent.Builder builder() {
    return new MyFragmentComponentBuilder();
  }

  /**
   * Each provider is assigned before the presenter factory that captures it; moving a line below
   * its user would pass null into the factory.
   */
  private void initialize(final a appComponentParam, final MyFragmentView viewParam) {
    this.configProvider = new ConfigProvider(appComponentParam);
    this.myFragmentModel =
        dagger.internal.DoubleCheck.provider(MyFragmentModelFactory.create(configProvider));
    this.view = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes this presenter a single instance per component, so repeated inject calls
    // on one component share it.
    this.myFragmentPresenter =
        dagger.internal.DoubleCheck.provider(MyFragmentPresenterFactory.create(
            myFragmentModel, view, rxErrorHandler, appManager, application));
  }

  /**
   * The fragment receives only its presenter; the fragment must call inject on a freshly built
   * component itself.
   */
  private MyFragment injectFragment(MyFragment instance) {
    com.jess.arms.base.d_2.a(instance, myFragmentPresenter.get());
    return instance;
  }

  @Override
  public void inject(MyFragment fragment) {
    injectFragment(fragment);
  }

  private static final class MyFragmentComponentBuilder implements MyFragmentComponent.Builder {
    private MyFragmentView view;

    private a appComponent;

    /**
     * Both setters must have run; a missing one fails here with an IllegalStateException naming
     * the type.
     */
    @Override
    public MyFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, MyFragmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerMyFragmentComponent(appComponent, view);
    }

    @Override
    public MyFragmentComponentBuilder appComponent(a appComponent) {
      // A null argument throws NullPointerException immediately at the setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFragmentComponentBuilder view(MyFragmentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each get() reads through to the app component and throws if it returns null, as the method is
   * non-nullable.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached; each get() calls the app component again.
   */
  private static class AppManagerProvider implements Provider<g> {
    private final a appComponent;

    AppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    RxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the model factory; a null from the app component fails on first model creation, not at
   * build time.
   */
  private static class ConfigProvider implements Provider<k> {
    private final a appComponent;

    ConfigProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
