package com.dranemex.module.picrepair.di;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.picrepair.contract.PicRepairPresenterContract;
import com.dranemex.module.picrepair.di.provider.HealthyMainModule;
import com.dranemex.module.picrepair.mvp.ui.fragment.HealthyMainFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 1. Component 可理解为 Dagger 中的注入器，相当于 Arms 中的拥有上帝视角的粘合剂 {@link AppComponent}
 *    它是连接 Module 和 Inject 的桥梁，他的一个注入方法的参数通常是特定的 Inject 类型
 * 2. dependencies 属性，依赖于既有 Component
 * 3. modules 属性，包含一组 Dagger Modules
 * ================================================
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HealthyMainModule.class)
public interface HealthyMainFragmentComponent {
  /**
   * Sets the fragment's presenter. It must be called before the fragment uses the presenter.
   */
  void inject(HealthyMainFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * The contract instance is bound as-is and handed to the presenter as its view.
     */
    @BindsInstance
    Builder view(PicRepairPresenterContract presenterContract);

    /**
     * Required: build() fails if this is missing, because the shared managers and Application come
     * from it.
     */
    Builder appComponent(AppComponent appComponent);
    
    HealthyMainFragmentComponent build();

  }


}
