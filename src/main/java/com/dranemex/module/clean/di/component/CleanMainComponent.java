/*
 * Dagger component that injects the three main-screen fragment variants. It takes its shared
 * dependencies from AppComponent and its adapters and data list from CleanMainModule, all in
 * fragment scope. Its builder binds the ICleanMainView given at build time, so that view instance
 * can be injected without a provider method. Both the view and the app component must be supplied
 * before build.
 */
package com.dranemex.module.clean.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dranemex.module.clean.di.module.CleanMainModule;
import com.dranemex.module.clean.home.ui.fragment.CleanMainFragmentScrollView;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentScrollView;
import com.dranemex.module.clean.contract.ICleanMainView;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CleanMainModule.class)
public interface CleanMainComponent {
    void injectCleanMain(CleanMainFragmentScrollView fragment);

    void injectNewCleanMain(NewCleanMainFragmentScrollView fragment);

    void injectPhoneMasterMain(PhoneMasterMainFragmentScrollView fragment);


    @Component.Builder
    interface CleanMainComponentBuilder {
        @BindsInstance
        CleanMainComponentBuilder view(ICleanMainView view);

        CleanMainComponentBuilder appComponent(AppComponent appComponent);

        CleanMainComponent build();
    }
}
