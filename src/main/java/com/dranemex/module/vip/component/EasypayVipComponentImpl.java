/*
 * Implements the VIP component. The builder checks its two inputs, and initialize chains the
 * repository manager, model and presenter providers. Each of the four inject overloads gives its
 * activity the presenter through BaseActivity's members injector. The presenter provider is
 * wrapped in DoubleCheck, so every activity injected through the same component instance gets the
 * same presenter, built around the one VipFullView passed to the builder. An activity needs its
 * own component to get its own presenter.
 */
package com.dranemex.module.vip.component;

import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.vip.contract.VipFullView;
import com.dranemex.module.vip.mvp.model.EasypayVipSecondModel;
import com.dranemex.module.vip.mvp.model.EasypayVipSecondModel_Factory;
import com.dranemex.module.vip.mvp.presenter.EasypayVipSecondPresenter;
import com.dranemex.module.vip.mvp.presenter.EasypayVipSecondPresenter_Factory;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipSecondMessageActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One component serves two activities; both get the same scoped presenter if injected from the
 * same instance.
 */
public final class EasypayVipComponentImpl implements EasypayVipComponent {
  /**
   * Looked up lazily: the repository manager is first requested when the model is created, during
   * the first inject.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EasypayVipSecondModel> modelProvider;

  private Provider<VipFullView> contractProvider;

  /**
   * The only provider read after initialize; all four inject paths call its get.
   */
  private Provider<EasypayVipSecondPresenter> presenterProvider;

  /**
   * Private: reached only through Builder.build, after both inputs are checked.
   */
  private EasypayVipComponentImpl(com.jess.arms.di.component.AppComponent appComponent, VipFullView contract) {

    initialize(appComponent, contract);
  }

  public static EasypayVipComponent.EasypayVipComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The presenter factory captures modelProvider as it stands at that moment, so the model
   * provider has to be assigned first; a null captured there would fail on the first inject.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final VipFullView contract) {
    this.repositoryManagerProvider =
        new AppComponentProvider(appComponent);

    // DoubleCheck makes the model a single instance per component.
    this.modelProvider =
        DoubleCheck.provider(EasypayVipSecondModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory returns the builder's contract on every get, never a copy made per activity.
    Factory<VipFullView> contractProvider = InstanceFactory.create(contract);
    this.contractProvider = contractProvider;

    // Cached presenter; both inject methods below share it.
    this.presenterProvider = DoubleCheck.provider(
        EasypayVipSecondPresenter_Factory.create((Provider) modelProvider, contractProvider));
  }

  /**
   * Delegates to a helper that also returns the activity; inject drops that result.
   */
  @Override
  public void inject(EasypayVipNormalActivity activity) {
    injectEasypayVipNormalActivity(activity);
  }

  @Override
  public void inject(ConsumableVipActivity activity) {
    injectConsumableVipActivity(activity);
  }

  /**
   * Injects inline instead of through a helper, with the same effect as the other overloads.
   */
  @Override
  public void inject(EasypayVipForRepairActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Shares the cached presenter with the other three overloads. For example, injecting a normal
   * activity and a second-message activity from one component gives both the same presenter
   * object.
   */
  @Override
  public void inject(EasypayVipSecondMessageActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Uses the same presenter instance as the normal activity injection when both go through one
   * component.
   */
  private ConsumableVipActivity injectConsumableVipActivity(ConsumableVipActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private EasypayVipNormalActivity injectEasypayVipNormalActivity(
      EasypayVipNormalActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Static, holding only the app component.
   */
  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws at lookup time instead of returning a null repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stores the two inputs until build. Calling a setter again replaces the value, so the last
   * non-null value wins.
   */
  private static final class Builder implements EasypayVipComponent.EasypayVipComponentBuilder {
    private VipFullView contract;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Throws NullPointerException at once on null, so build's check only catches a setter that was
     * never called.
     */
    @Override
    public Builder setContract(VipFullView contract) {
      this.contract = Preconditions.checkNotNull(contract);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EasypayVipComponent build() {
      // Both contract and app component are required; missing either throws IllegalStateException.
      Preconditions.checkBuilderRequirement(contract, VipFullView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new EasypayVipComponentImpl(appComponent, contract);
    }
  }
}
