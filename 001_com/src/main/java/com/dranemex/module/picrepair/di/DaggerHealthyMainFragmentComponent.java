package com.dranemex.module.picrepair.di;

import android.app.Application;

import com.jess.arms.integration.g;
import com.jess.arms.integration.k;
import com.dranemex.module.picrepair.contract.PicRepairPresenterContract;
import com.dranemex.module.picrepair.di.provider.HealthyMainAdapterFactory;
import com.dranemex.module.picrepair.di.provider.ImageListFactory;
import com.dranemex.module.picrepair.mvp.model.HealthyMainFragmentModel;
import com.dranemex.module.picrepair.mvp.model.HealthyMainFragmentModelFactory;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;
import com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenter;
import com.dranemex.module.picrepair.mvp.presenter.HealthyMainFragmentPresenterFactory;
import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;
import com.dranemex.module.picrepair.mvp.ui.fragment.HealthyMainFragment;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one presenter for each component instance. A new component per fragment means new scoped
 * objects for that fragment.
 */
@SuppressWarnings("unchecked")
public final class DaggerHealthyMainFragmentComponent implements HealthyMainFragmentComponent {
  private Provider<k> appManager;

  private Provider<HealthyMainFragmentModel> healthyMainFragmentModel;

  private Provider<PicRepairPresenterContract> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<g> repositoryManager;

  private Provider<Application> application;

  /**
   * Scoped with DoubleCheck, so the presenter and anything else asking for it share one list
   * instance per component.
   */
  private Provider<ArrayList<RepairItem>> itemList;

  private Provider<HealthyMainAdapter> adapter;

  private Provider<HealthyMainFragmentPresenter> presenter;

  public static HealthyMainFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before a later factory takes it as an argument. The
   * presenter is built last, from the model, the view, the app-level objects, the list and the
   * adapter.
   */
  private void initialize(com.jess.arms.a.a.a appComponent, PicRepairPresenterContract viewInstance) {

    this.appManager = new AppManagerProvider(appComponent);
    // DoubleCheck caches the value, so get() returns the same model every time within this
    // component.
    this.healthyMainFragmentModel =
        DoubleCheck.provider(HealthyMainFragmentModelFactory.create(appManager));
    this.view = InstanceFactory.create(viewInstance);
    // These providers call the app component each time and add no caching of their own.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.itemList = DoubleCheck.provider(ImageListFactory.create());
    this.adapter = DoubleCheck.provider(HealthyMainAdapterFactory.create());
    // The raw Provider cast passes the model provider where the factory expects a provider of
    // another type. The @SuppressWarnings("unchecked") on the class covers this cast.
    this.presenter =
        DoubleCheck.provider(
            HealthyMainFragmentPresenterFactory.create(
                (Provider) healthyMainFragmentModel,
                view,
                rxErrorHandler,
                repositoryManager,
                application,
                itemList,
                adapter));
  }

  @Override
  public void inject(HealthyMainFragment fragment) {
    injectFragment(fragment);
  }

  private HealthyMainFragment injectFragment(HealthyMainFragment instance) {
    // The presenter is scoped, so injecting the same fragment twice gives it the same presenter.
    com.jess.arms.base.d_2.a(instance, presenter.get());
    return instance;
  }

  private DaggerHealthyMainFragmentComponent(com.jess.arms.a.a.a appComponent, PicRepairPresenterContract viewInstance) {
    initialize(appComponent, viewInstance);
  }

  private static final class Builder implements HealthyMainFragmentComponent.Builder {
    private PicRepairPresenterContract view;

    private com.jess.arms.a.a.a appComponent;

    @Override
    public HealthyMainFragmentComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, PicRepairPresenterContract.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerHealthyMainFragmentComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      // A null argument fails here, at once, rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PicRepairPresenterContract view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<k> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null from the app component throws NullPointerException with this message when get() is
      // called, not when the component is built.
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<g> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
