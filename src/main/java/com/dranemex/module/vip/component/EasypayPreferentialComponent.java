/*
 * Declares the activity-scoped Dagger component that injects EasypayPreferentialActivity and
 * builds on the app-wide AppComponent. Its builder binds the VipPopView as an instance and takes
 * the AppComponent as a dependency, and both must be set before build().
 */
package com.dranemex.module.vip.component;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.vip.contract.VipPopView;
import com.dranemex.module.vip.module.EasypayPreferentialModule;
import com.dranemex.module.vip.mvp.ui.activity.EasypayPreferentialActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EasypayPreferentialModule.class)
public interface EasypayPreferentialComponent {

  void inject(EasypayPreferentialActivity activity);

  @Component.Builder
  interface EasypayPreferentialComponentBuilder {

    @BindsInstance
    EasypayPreferentialComponentBuilder setContract(VipPopView contract);

    EasypayPreferentialComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    EasypayPreferentialComponent build();
  }
}
