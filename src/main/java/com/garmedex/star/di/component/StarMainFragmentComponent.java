/*
 * Declares the fragment-scoped graph for StarMainFragment. It merges AppComponent with
 * StarMainFragmentModule's list and adapter. The builder needs the AppComponent and the
 * StarMainView set before build() can succeed.
 */
package com.garmedex.star.di.component;

import com.jess.arms.di.scope.FragmentScope;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.di.module.StarMainFragmentModule;
import com.garmedex.star.mvp.ui.fragment.StarMainFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = StarMainFragmentModule.class)
public interface StarMainFragmentComponent {
    void inject(StarMainFragment activity);

    @Component.Builder
    interface StarMainFragmentComponentBuilder {
        StarMainFragmentComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the caller's view instance, which the adapter binding takes as an input.
         */
        @BindsInstance
        StarMainFragmentComponentBuilder view(StarMainView view);

        StarMainFragmentComponent build();
    }
}
