/*
 * Declares the Dagger component for FrameChangeIconActivity: its builder takes a ChangeIconView
 * and the AppComponent, bindings come from ChangeIconModule and the parent component, and inject
 * fills the activity's members.
 */
package com.garmedex.frame.app.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.changeicon.ChangeIconModule;
import com.garmedex.frame.app.mvp.ui.activity.FrameChangeIconActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger2 generates the implementation of this component; it is a bridge between {@link com.garmedex.frame.app.changeicon.ChangeIconModule} and the Activity
 */

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = ChangeIconModule.class)
public interface ChangeIconComponent {

    void inject(FrameChangeIconActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binding the view as an instance lets every binding that asks for ChangeIconView, such as
         * the presenter and layout manager factories, receive this exact object.
         */
        @BindsInstance
        Builder view(ChangeIconView view);

        Builder appComponent(AppComponent appComponent);

        ChangeIconComponent build();
    }

}
