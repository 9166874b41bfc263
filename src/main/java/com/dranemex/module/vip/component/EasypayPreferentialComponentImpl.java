/*
 * Implements the component by chaining providers. The repository manager comes from AppComponent,
 * and the model is created once from it. The view is wrapped as a fixed instance, and the
 * presenter is created once from the model and the view. inject() stores that single presenter in
 * the activity, so repeated injections through one component share it. Instances are created only
 * through builder(), which refuses to build until both inputs are set.
 */
package com.dranemex.module.vip.component;

import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.vip.contract.VipPopView;
import com.dranemex.module.vip.mvp.model.EasypayPreferentialModel;
import com.dranemex.module.vip.mvp.model.EasypayPreferentialModel_Factory;
import com.dranemex.module.vip.mvp.presenter.EasypayPreferentialPresenter;
import com.dranemex.module.vip.mvp.presenter.EasypayPreferentialPresenter_Factory;
import com.dranemex.module.vip.mvp.ui.activity.EasypayPreferentialActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasypayPreferentialComponentImpl implements EasypayPreferentialComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EasypayPreferentialModel> modelProvider;

  private Provider<VipPopView> contractProvider;

  private Provider<EasypayPreferentialPresenter> presenterProvider;

  private EasypayPreferentialComponentImpl(com.jess.arms.di.component.AppComponent appComponent, VipPopView contract) {

    initialize(appComponent, contract);
  }

  public static EasypayPreferentialComponent.EasypayPreferentialComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final VipPopView contract) {
    // Asks the AppComponent for the repository manager on each get() and rejects a null result.
    this.repositoryManagerProvider =
        new AppComponentProvider(appComponent);

    // DoubleCheck caches the first model it creates, so everything resolved by this component
    // shares one model.
    this.modelProvider =
        DoubleCheck.provider(EasypayPreferentialModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory always returns the exact view object that was passed to the builder.
    Factory<VipPopView> contractProvider = InstanceFactory.create(contract);
    this.contractProvider = contractProvider;

    // The presenter is cached the same way, so every inject call on this component hands out the
    // same presenter.
    this.presenterProvider = DoubleCheck.provider(
        EasypayPreferentialPresenter_Factory.create((Provider) modelProvider, contractProvider));
  }

  @Override
  public void inject(EasypayPreferentialActivity activity) {
    injectActivity(activity);
  }

  private EasypayPreferentialActivity injectActivity(EasypayPreferentialActivity instance) {
    // Creates the presenter on the first call and stores it in the mPresenter field that
    // BaseActivity declares.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with a NullPointerException instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements EasypayPreferentialComponent.EasypayPreferentialComponentBuilder {
    private VipPopView contract;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder setContract(VipPopView contract) {
      // Null is rejected in the setter, so build() only has to detect a setter that was never
      // called.
      this.contract = Preconditions.checkNotNull(contract);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EasypayPreferentialComponent build() {
      // Throws IllegalStateException naming the missing type if setContract or setAppComponent was
      // skipped.
      Preconditions.checkBuilderRequirement(contract, VipPopView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new EasypayPreferentialComponentImpl(appComponent, contract);
    }
  }
}
