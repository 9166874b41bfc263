/*
 * Builds and holds the object graph for HealthyMainFragment. The Builder takes a view and an
 * AppComponent, the constructor wires providers for the model, item list, adapter and presenter,
 * and inject() hands the presenter to the fragment. App-wide objects are fetched from the
 * AppComponent on each request. The model, item list, adapter and presenter are each created once
 * per component instance and then reused. Construction only wires providers; nothing is built
 * until inject() first asks for the presenter.
 */
package com.dranemex.module.picrepair.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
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

@SuppressWarnings("unchecked")
public final class DaggerHealthyMainFragmentComponent implements HealthyMainFragmentComponent {
  /**
   * Provides the IRepositoryManager from appComponent.repositoryManager(); only the model factory
   * receives it.
   */
  private Provider<IRepositoryManager> appManager;

  private Provider<HealthyMainFragmentModel> healthyMainFragmentModel;

  private Provider<PicRepairPresenterContract> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  /**
   * Provides the AppManager from appComponent.appManager(); the presenter receives it as its
   * fourth argument.
   */
  private Provider<AppManager> repositoryManager;

  private Provider<Application> application;

  private Provider<ArrayList<RepairItem>> itemList;

  private Provider<HealthyMainAdapter> adapter;

  private Provider<HealthyMainFragmentPresenter> presenter;

  public static HealthyMainFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider the presenter factory takes must be assigned before the presenter provider is
   * built, since the factory is given these fields as they are at that moment. A field not yet
   * assigned would reach the factory as null.
   */
  private void initialize(AppComponent appComponent, PicRepairPresenterContract viewInstance) {

    this.appManager = new AppManagerProvider(appComponent);
    // DoubleCheck memoizes, so every get() on this provider within this component returns the same
    // model, created on first use.
    this.healthyMainFragmentModel =
        DoubleCheck.provider(HealthyMainFragmentModelFactory.create(appManager));
    // Hands back the view object given to the builder on each get().
    this.view = InstanceFactory.create(viewInstance);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // The item list and adapter are memoized too, so the presenter gets one list and one adapter
    // for the life of this component.
    this.itemList = DoubleCheck.provider(ImageListFactory.create());
    this.adapter = DoubleCheck.provider(HealthyMainAdapterFactory.create());
    // The raw Provider cast makes this call unchecked, which the class-level SuppressWarnings
    // silences. The arguments must stay in the factory's parameter order, with the item list
    // before the adapter.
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

  /**
   * presenter.get() builds the presenter on the first injection and returns that same instance on
   * any later inject into this component. Two fragments injected by one component would therefore
   * share one presenter.
   */
  private HealthyMainFragment injectFragment(HealthyMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private DaggerHealthyMainFragmentComponent(AppComponent appComponent, PicRepairPresenterContract viewInstance) {
    initialize(appComponent, viewInstance);
  }

  private static final class Builder implements HealthyMainFragmentComponent.Builder {
    private PicRepairPresenterContract view;

    private AppComponent appComponent;

    @Override
    public HealthyMainFragmentComponent build() {
      // build() throws IllegalStateException naming the missing type if either setter was never
      // called; the setters may be called in any order before it.
      Preconditions.checkBuilderRequirement(view, PicRepairPresenterContract.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHealthyMainFragmentComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at set time with NullPointerException, rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PicRepairPresenterContract view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Nothing is cached here: each get() asks the AppComponent again and throws
      // NullPointerException with this message if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
