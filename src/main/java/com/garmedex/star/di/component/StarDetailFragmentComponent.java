/*
 * Declares the fragment-scoped graph that injects StarDetailFragment. It draws on AppComponent and
 * on StarDetailFragmentModule, which supplies the constellation detail list and its adapter. Both
 * the AppComponent and the StarDetailFragmentView must be set on the builder before build().
 */
package com.garmedex.star.di.component;

import com.jess.arms.di.scope.FragmentScope;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.di.module.StarDetailFragmentModule;
import com.garmedex.star.mvp.ui.fragment.StarDetailFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = StarDetailFragmentModule.class)
public interface StarDetailFragmentComponent {
    void inject(StarDetailFragment activity);

    @Component.Builder
    interface StarDetailFragmentComponentBuilder {
        StarDetailFragmentComponent build();

        StarDetailFragmentComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the caller's view instance, which the adapter provider then receives.
         */
        @BindsInstance
        StarDetailFragmentComponentBuilder view(StarDetailFragmentView view);
    }
}
