/*
 * Builds the signing screen's object graph. The builder collects the VipInfoView contract and the
 * app-level component, and build checks both. The constructor's initialize then chains providers
 * from repository manager to model to presenter. Model and presenter are wrapped in DoubleCheck,
 * so one component instance yields one of each. inject hands that presenter to the activity
 * through BaseActivity's members injector. The app component is asked for its repository manager
 * lazily, when the model is first created during inject, not at build time.
 */
package com.dranemex.module.vip.component;

import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.vip.contract.VipInfoView;
import com.dranemex.module.vip.mvp.model.EasypaySigningModel;
import com.dranemex.module.vip.mvp.model.EasypaySigningModel_Factory;
import com.dranemex.module.vip.mvp.presenter.EasypaySigningPresenter;
import com.dranemex.module.vip.mvp.presenter.EasypaySigningPresenter_Factory;
import com.dranemex.module.vip.mvp.ui.activity.EasypaySigningActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same wiring as the preferential component, but for the signing screen with a VipInfoView
 * contract.
 */
public final class EasypaySigningComponentImpl implements EasypaySigningComponent {
  /**
   * Wraps the app component; it is queried each time a model is created, which DoubleCheck limits
   * to once.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EasypaySigningModel> modelProvider;

  private Provider<VipInfoView> contractProvider;

  /**
   * Only this provider is read after initialize; the others exist to feed it.
   */
  private Provider<EasypaySigningPresenter> presenterProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked both arguments.
   */
  private EasypaySigningComponentImpl(com.jess.arms.di.component.AppComponent appComponent, VipInfoView contract) {

    initialize(appComponent, contract);
  }

  /**
   * Each call returns a new builder, so two screens never share builder state.
   */
  public static EasypaySigningComponent.EasypaySigningComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned before it, so the model provider
   * must exist before the presenter factory captures it.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final VipInfoView contract) {
    this.repositoryManagerProvider =
        new AppComponentProvider(appComponent);

    // Scoped through DoubleCheck: one model per component instance.
    this.modelProvider =
        DoubleCheck.provider(EasypaySigningModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory returns the same contract object on every get.
    Factory<VipInfoView> contractProvider = InstanceFactory.create(contract);
    this.contractProvider = contractProvider;

    // Cached presenter shared by all injections from this component; the raw cast only loosens the
    // generic type.
    this.presenterProvider = DoubleCheck.provider(
        EasypaySigningPresenter_Factory.create((Provider) modelProvider, contractProvider));
  }

  @Override
  public void inject(EasypaySigningActivity activity) {
    injectActivity(activity);
  }

  private EasypaySigningActivity injectActivity(EasypaySigningActivity instance) {
    // Sets the cached presenter on the activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Static, so it holds only the app component and no reference to the outer component.
   */
  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws at lookup time if the app component returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements EasypaySigningComponent.EasypaySigningComponentBuilder {
    private VipInfoView contract;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * A null contract throws NullPointerException here, before build is ever reached.
     */
    @Override
    public Builder setContract(VipInfoView contract) {
      this.contract = Preconditions.checkNotNull(contract);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EasypaySigningComponent build() {
      // build() rejects a builder where either setter was skipped, naming the missing type.
      Preconditions.checkBuilderRequirement(contract, VipInfoView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new EasypaySigningComponentImpl(appComponent, contract);
    }
  }
}
