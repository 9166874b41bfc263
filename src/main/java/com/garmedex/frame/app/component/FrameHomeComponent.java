/*
 * Declares the Dagger component for FrameHomeActivity, built from a FrameHomeView bound as an
 * instance plus the AppComponent dependency, with ChangeIconEmptyModule listed as its module; its
 * one inject method fills the activity's presenter.
 */
package com.garmedex.frame.app.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.frame.app.contract.FrameHomeView;
import com.garmedex.frame.app.changeicon.ChangeIconEmptyModule;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChangeIconEmptyModule.class)
public interface FrameHomeComponent {
    void inject(FrameHomeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FrameHomeView view);

        Builder appComponent(AppComponent appComponent);

        FrameHomeComponent build();
    }
}
