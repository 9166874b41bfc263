/*
 * Declares the object graph for the reward ad screen: it combines AdRewardModule with the app-wide
 * AppComponent, takes the screen's AdRewardView as a bound instance, and injects
 * RewardOrFullVideoAdActivity.
 */
package com.garmedex.frame.app.ad.reward;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AdRewardModule.class, dependencies = AppComponent.class)
public interface AdRewardComponent {

    void inject(RewardOrFullVideoAdActivity activity);


    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AdRewardView view);

        Builder appComponent(AppComponent appComponent);

        AdRewardComponent build();
    }

}
