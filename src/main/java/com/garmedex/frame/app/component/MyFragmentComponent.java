/*
 * Declares the Dagger component that injects MyFragment, taking a MyFragmentView bound as an
 * instance and the AppComponent as a dependency, listing ChangeIconStubModule as its module and
 * marked with ActivityScope.
 */
package com.garmedex.frame.app.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.frame.app.contract.MyFragmentView;
import com.garmedex.frame.app.changeicon.ChangeIconStubModule;
import com.garmedex.frame.app.mvp.ui.fragment.MyFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChangeIconStubModule.class)
public interface MyFragmentComponent {
    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder{

        @BindsInstance
        Builder view(MyFragmentView view);

        Builder appComponent(AppComponent appComponent);

        MyFragmentComponent build();
    }
}
