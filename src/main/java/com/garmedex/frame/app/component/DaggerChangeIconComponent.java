/*
 * Builds the object graph for FrameChangeIconActivity: a builder collects the view and the
 * AppComponent, initialize wires the providers once, and inject pulls the presenter, layout
 * manager and adapter into the activity. The model, icon list, adapter, presenter and layout
 * manager are each cached per component instance through DoubleCheck. As a result, the adapter
 * handed to the activity is the same one the presenter received, and both share one icon list. The
 * repository manager, error handler, app manager and application are fetched from AppComponent on
 * every get rather than cached here. The builder must be given both inputs before build.
 */
package com.garmedex.frame.app.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.changeicon.ChangeIconAdapterFactory;
import com.garmedex.frame.app.changeicon.ChangeIconListFactory;
import com.garmedex.frame.app.changeicon.LayoutManagerFactory;
import com.garmedex.frame.app.mvp.model.ChangeIconModel;
import com.garmedex.frame.app.mvp.model.ChangeIconModelFactory;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.presenter.ChangeIconPresenter;
import com.garmedex.frame.app.mvp.presenter.ChangeIconPresenterFactory;
import com.garmedex.frame.app.mvp.ui.activity.ChangeIconActivityInjector;
import com.garmedex.frame.app.mvp.ui.activity.FrameChangeIconActivity;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2-generated implementation of {@link ChangeIconComponent}.
 */

public final class DaggerChangeIconComponent implements ChangeIconComponent {
  /**
   * Adapts AppComponent.repositoryManager() to a Provider so the model factory can depend on it.
   */
  private Provider<IRepositoryManager> configProvider;

  private Provider<ChangeIconModel> changeIconModel;

  private Provider<ChangeIconView> changeIconView;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<AppManager> appManager;

  private Provider<Application> application;

  /**
   * Scoped to this component instance: the first get creates the list and later gets return the
   * same object, which is how the adapter and the presenter end up sharing data.
   */
  private Provider<List<ChangeIconBean>> iconList;

  private Provider<ChangeIconAdapter> changeIconAdapter;

  private Provider<ChangeIconPresenter> changeIconPresenter;

  private Provider<RecyclerView.LayoutManager> layoutManager;

  private DaggerChangeIconComponent(AppComponent appComponentParam, ChangeIconView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static ChangeIconComponent.Builder builder() {
    return new ChangeIconComponentBuilder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields it is given at that
   * moment, so a dependency must be assigned before the line that uses it, or the factory would
   * hold null.
   */
  private void initialize(final AppComponent appComponentParam, final ChangeIconView viewParam) {
    this.configProvider =
        new ConfigProvider(appComponentParam);
    this.changeIconModel =
            dagger.internal.DoubleCheck.provider(ChangeIconModelFactory.create(configProvider));
    this.changeIconView =
        dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandler =
        new RxErrorHandlerProvider(appComponentParam);
    this.appManager =
        new AppManagerProvider(appComponentParam);
    this.application =
        new ApplicationProvider(appComponentParam);
    this.iconList =
            dagger.internal.DoubleCheck.provider(ChangeIconListFactory.create());
    this.changeIconAdapter =
            dagger.internal.DoubleCheck.provider(ChangeIconAdapterFactory.create(iconList));
    // The presenter receives the model, view, framework services, adapter and list; because the
    // adapter and list are DoubleCheck providers, the presenter and the activity see the same
    // instances.
    this.changeIconPresenter =
            dagger.internal.DoubleCheck.provider(ChangeIconPresenterFactory.create(
          (Provider) changeIconModel,
          changeIconView,
          rxErrorHandler,
          appManager,
          application,
          changeIconAdapter,
          iconList));
    // The layout manager is built from the view binding, so it depends only on the instance passed
    // to the builder.
    this.layoutManager =
            dagger.internal.DoubleCheck.provider(LayoutManagerFactory.create(changeIconView));
  }

  /**
   * Calling get on the presenter provider first forces creation of the model, list and adapter it
   * depends on; the later adapter get then returns that cached adapter instead of a new one.
   */
  private FrameChangeIconActivity injectActivity(FrameChangeIconActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, changeIconPresenter.get());
    ChangeIconActivityInjector.injectLayoutManager(instance, this.layoutManager.get());
    ChangeIconActivityInjector.injectAdapter(instance, this.changeIconAdapter.get());
    return instance;
  }

  @Override
  public void inject(FrameChangeIconActivity activity) {
    injectActivity(activity);
  }

  private static final class ChangeIconComponentBuilder implements ChangeIconComponent.Builder {
    private ChangeIconView view;

    private AppComponent appComponent;

    @Override
    public ChangeIconComponent build() {
      // Throws IllegalStateException if either setter was never called, so a missing view fails
      // here rather than later during injection.
      Preconditions.checkBuilderRequirement(view, ChangeIconView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangeIconComponent(appComponent, view);
    }

    @Override
    public ChangeIconComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChangeIconComponentBuilder view(ChangeIconView view) {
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
      // Each call goes back to AppComponent; a null result throws NullPointerException with this
      // message instead of reaching the presenter.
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
