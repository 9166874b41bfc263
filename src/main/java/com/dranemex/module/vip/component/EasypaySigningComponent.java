/*
 * Declares the activity-scoped Dagger component for EasypaySigningActivity, which depends on
 * AppComponent and includes EasypaySigningModule. Its builder binds a VipInfoView instance so that
 * the view can be injected. It also takes the AppComponent that provides the app-wide bindings,
 * and build() needs both.
 */
package com.dranemex.module.vip.component;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.vip.contract.VipInfoView;
import com.dranemex.module.vip.module.EasypaySigningModule;
import com.dranemex.module.vip.mvp.ui.activity.EasypaySigningActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EasypaySigningModule.class)
public interface EasypaySigningComponent {

  void inject(EasypaySigningActivity activity);

  @Component.Builder
  interface EasypaySigningComponentBuilder {

    @BindsInstance
    EasypaySigningComponentBuilder setContract(VipInfoView contract);

    EasypaySigningComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    EasypaySigningComponent build();
  }
}
