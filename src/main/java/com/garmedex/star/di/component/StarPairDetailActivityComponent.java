/*
 * Declares the activity-scoped graph for StarPairDetailActivity. StarPairDetailModule declares no
 * bindings, so this graph holds only the bound view and what AppComponent exposes. The builder
 * requires both of them to be set before build().
 */
package com.garmedex.star.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.contract.StarPairDetailView;
import com.garmedex.star.di.module.StarPairDetailModule;
import com.garmedex.star.mvp.ui.activity.StarPairDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = StarPairDetailModule.class)
public interface StarPairDetailActivityComponent {
    void inject(StarPairDetailActivity activity);

    @Component.Builder
    interface StarPairDetailActivityComponentBuilder {
        StarPairDetailActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Puts the caller's view into the graph as an injectable instance.
         */
        @BindsInstance
        StarPairDetailActivityComponentBuilder view(StarPairDetailView view);

        StarPairDetailActivityComponent build();
    }
}
