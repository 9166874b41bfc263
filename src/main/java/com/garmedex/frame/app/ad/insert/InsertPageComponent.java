/*
 * Declares the activity-scoped injector for the insert page: it depends on AppComponent for shared
 * services and binds the view passed to the builder, so the presenter can be built with both.
 */
package com.garmedex.frame.app.ad.insert;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InsertPageModule.class)
public interface InsertPageComponent {
    void inject(InsertPageActivity activity);

    @Component.Builder
    interface InsertPageComponentBuilder {
        @BindsInstance
        InsertPageComponentBuilder view(InsertPageView view);

        InsertPageComponentBuilder appComponent(AppComponent appComponent);

        InsertPageComponent build();
    }
}
