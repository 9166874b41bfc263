/*
 * Builds and holds the object graph for PicRepairFragment from a PicRepairView and an
 * AppComponent. App-wide services come from the AppComponent on every request, while the model,
 * adapter, item list and presenter are each created once per component instance. inject() sets the
 * presenter and then the adapter on the fragment. Because the adapter is memoized, the fragment
 * and the presenter get the same adapter object. Construction only wires providers; objects are
 * created when inject() first asks for them.
 */
package com.dranemex.module.picrepair.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

import android.app.Application;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.picrepair.contract.PicRepairView;
import com.dranemex.module.picrepair.di.provider.PicRepairAdapterFactory;
import com.dranemex.module.picrepair.di.provider.PicRepairTaskListFactory;
import com.dranemex.module.picrepair.mvp.model.PicRepairFragmentModel;
import com.dranemex.module.picrepair.mvp.model.PicRepairFragmentModelFactory;
import com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter;
import com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenterFactory;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragmentInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same wiring as the HealthyMain component, but the fragment also gets the adapter, and the list
 * holds FunctionItemBean items.
 */
@SuppressWarnings("unchecked")
public final class DaggerPicRepairFragmentComponent implements PicRepairFragmentComponent {
  /**
   * Provides the IRepositoryManager from appComponent.repositoryManager(); only the model factory
   * uses it.
   */
  private Provider<IRepositoryManager> appManager;

  private Provider<PicRepairFragmentModel> picRepairFragmentModel;

  private Provider<PicRepairView> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  /**
   * Provides the AppManager from appComponent.appManager() for the presenter.
   */
  private Provider<AppManager> repositoryManager;

  private Provider<Application> application;

  /**
   * Read by both the presenter factory and the fragment's adapter injection, so it must stay
   * memoized for both to see one instance.
   */
  private Provider<PicRepairRcvAdapter> adapter;

  private Provider<java.util.ArrayList<FunctionItemBean>> itemList;

  private Provider<PicRepairFragmentPresenter> presenter;

  public static PicRepairFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider before the presenter provider that consumes them; building the presenter
   * provider earlier would pass null providers to its factory.
   */
  private void initialize(AppComponent appComponent, PicRepairView viewInstance) {

    this.appManager = new AppManagerProvider(appComponent);
    this.picRepairFragmentModel =
        DoubleCheck.provider(PicRepairFragmentModelFactory.create(appManager));
    this.view = InstanceFactory.create(viewInstance);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // The adapter is wired before the item list here, the reverse of the HealthyMain component.
    // The order of these two has no effect, since neither is built until its first get().
    this.adapter = DoubleCheck.provider(PicRepairAdapterFactory.create());
    this.itemList = DoubleCheck.provider(PicRepairTaskListFactory.create());
    // The adapter comes before the item list in this argument list, and the order must match the
    // factory's parameters. The raw Provider cast is what the class-level unchecked suppression
    // covers.
    this.presenter =
        DoubleCheck.provider(
            PicRepairFragmentPresenterFactory.create(
                (Provider) picRepairFragmentModel,
                view,
                rxErrorHandler,
                repositoryManager,
                application,
                adapter,
                itemList));
  }

  @Override
  public void inject(PicRepairFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Presenter injection runs first, so the adapter may already exist by the time injectAdapter
   * asks for it; either way adapter.get() returns the same instance.
   */
  private PicRepairFragment injectFragment(PicRepairFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    PicRepairFragmentInjector.injectAdapter(instance, adapter.get());
    return instance;
  }

  private DaggerPicRepairFragmentComponent(AppComponent appComponent, PicRepairView viewInstance) {
    initialize(appComponent, viewInstance);
  }

  private static final class Builder implements PicRepairFragmentComponent.Builder {
    private PicRepairView view;

    private AppComponent appComponent;

    @Override
    public PicRepairFragmentComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, PicRepairView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPicRepairFragmentComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PicRepairView view) {
      // Null is rejected here, at set time, with NullPointerException.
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
      // Nothing is cached: each get() asks the AppComponent again and throws NullPointerException
      // with this message if it returns null.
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
