/*
 * Declares the Dagger component for four VIP screens that share one VipFullView contract. A
 * builder takes the view and the app-level component, and one inject overload per activity type
 * fills that activity's presenter. ActivityScope ties the cached model and presenter to the life
 * of one built component.
 */
package com.dranemex.module.vip.component;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.vip.contract.VipFullView;
import com.dranemex.module.vip.module.EasypayVipModule;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipSecondMessageActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component that can inject either of two activities sharing one view contract.
 */
@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EasypayVipModule.class)
public interface EasypayVipComponent {

  void inject(EasypayVipNormalActivity activity);

  void inject(ConsumableVipActivity activity);

  void inject(EasypayVipForRepairActivity activity);

  void inject(EasypayVipSecondMessageActivity activity);

  /**
   * Both setters must be called before build. The view is bound as an instance instead of being
   * provided by the module.
   */
  @Component.Builder
  interface EasypayVipComponentBuilder {

    /**
     * The view instance bound here is shared by presenters for both activities.
     */
    @BindsInstance
    EasypayVipComponentBuilder setContract(VipFullView contract);

    EasypayVipComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    EasypayVipComponent build();
  }
}
