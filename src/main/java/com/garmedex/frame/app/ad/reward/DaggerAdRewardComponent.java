/*
 * Builds the object graph for the reward ad screen from an AppComponent and the screen's
 * AdRewardView, then injects the presenter into the activity. The builder checks both inputs, the
 * constructor wires every provider once in initialize, and inject asks presenterProvider for the
 * presenter. The model, the ad list and the presenter are held by DoubleCheck, so one component
 * hands out the same instance of each. The repository manager and the error handler are fetched
 * from AppComponent on each request.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAdRewardComponent implements AdRewardComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<AdRewardModel> modelProvider;

  private Provider<AdRewardView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<List<AdControllerInfo>> listProvider;

  private Provider<AdRewardPresenter> presenterProvider;

  private DaggerAdRewardComponent(AppComponent appComponentParam, AdRewardView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static AdRewardComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final AdRewardView viewParam) {
    // Order matters: each provider is created before the providers that take it, ending with the
    // presenter, which needs all four.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(AdRewardModel_Factory.create(appManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.listProvider = DoubleCheck.provider(AdControllerListFactory.create());
    // The raw Provider cast lets the AdRewardModel provider stand in for the AdRewardModelContract
    // one, matching the module's @Binds.
    this.presenterProvider = DoubleCheck.provider(AdRewardPresenter_Factory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, listProvider));
  }

  @Override
  public void inject(RewardOrFullVideoAdActivity activity) {
    injectRewardOrFullVideoAdActivity(activity);
  }

  private RewardOrFullVideoAdActivity injectRewardOrFullVideoAdActivity(
      RewardOrFullVideoAdActivity instance) {
    // Repeated inject calls on one component give the same presenter, because presenterProvider is
    // double-checked.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements AdRewardComponent.Builder {
    private AdRewardView view;

    private AppComponent appComponent;

    @Override
    public Builder view(AdRewardView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdRewardComponent build() {
      // The build method throws an IllegalStateException if view or appComponent was never set;
      // the setters already reject null with a NullPointerException.
      Preconditions.checkBuilderRequirement(view, AdRewardView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAdRewardComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {this.appComponent = appComponent;}

    @Override
    public IRepositoryManager get() {
      // This queries AppComponent on every get instead of caching and rejects a null result;
      // RxErrorHandlerProvider below does the same for the error handler.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {this.appComponent = appComponent;}

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
