package com.dranemex.module.picrepair.di;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.picrepair.contract.PicRepairView;
import com.dranemex.module.picrepair.di.provider.PicRepairModule;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 1. Component 可理解为 Dagger 中的注入器，相当于 Arms 中的拥有上帝视角的粘合剂 {@link AppComponent}
 * 它是连接 Module 和 Inject 的桥梁，他的一个注入方法的参数通常是特定的 Inject 类型
 * 2. dependencies 属性，依赖于既有 Component
 * 3. modules 属性，包含一组 Dagger Modules
 * ================================================
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = PicRepairModule.class)
public interface PicRepairFragmentComponent {
    /**
     * Sets both the presenter and the list adapter on the fragment.
     */
    void inject(PicRepairFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Required: build() throws if no view was bound.
         */
        @BindsInstance
        Builder view(PicRepairView view);

        /**
         * Required; it supplies the app manager, error handler, repository manager and
         * Application.
         */
        Builder appComponent(AppComponent appComponent);

        PicRepairFragmentComponent build();

    }


}
