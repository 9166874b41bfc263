/*
 * Declares the activity-scoped graph for StarRecommendationActivity. It combines AppComponent's
 * shared objects with StarRecommendationModule's list, adapter and layout manager. Callers set the
 * AppComponent and the StarRecommendView, then call build().
 */
package com.garmedex.star.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.di.module.StarRecommendationModule;
import com.garmedex.star.mvp.ui.activity.StarRecommendationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = StarRecommendationModule.class)
public interface StarRecommendationComponent {
    void inject(StarRecommendationActivity activity);

    @Component.Builder
    interface StarRecommendationComponentBuilder {
        StarRecommendationComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * The bound view feeds both the presenter and the layout manager bindings.
         */
        @BindsInstance
        StarRecommendationComponentBuilder view(StarRecommendView view);

        StarRecommendationComponent build();
    }
}
