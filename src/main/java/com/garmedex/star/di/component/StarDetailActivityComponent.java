/*
 * Declares the activity-scoped graph that injects StartDetailActivity. It combines what
 * AppComponent exposes with the title list from StarDetailModule. build() fails unless the caller
 * has first set the AppComponent and the StarDetailView.
 */
package com.garmedex.star.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.contract.StarDetailView;
import com.garmedex.star.di.module.StarDetailModule;
import com.garmedex.star.mvp.ui.activity.StartDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = StarDetailModule.class)
public interface StarDetailActivityComponent {
    /**
     * Fills the activity's injectable members from this graph.
     */
    void inject(StartDetailActivity activity);

    @Component.Builder
    interface StarDetailActivityComponentBuilder {
        StarDetailActivityComponent build();

        StarDetailActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Puts the given view object itself into the graph, so providers can take it as a
         * parameter.
         */
        @BindsInstance
        StarDetailActivityComponentBuilder view(StarDetailView view);
    }
}
