package com.garmedex.star.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.star.contract.view.StarPairDetailView;
import com.garmedex.star.di.module.StarPairDetailModule;
import com.garmedex.star.mvp.ui.activity.StarPairDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Its module declares no bindings, so everything beyond the view comes from the app component.
 */
@ActivityScope
@Component(dependencies = com.jess.arms.a.a.a.class, modules = StarPairDetailModule.class)
public interface StarPairDetailActivityComponent {
    void inject(StarPairDetailActivity activity);

    @Component.Builder
    interface StarPairDetailActivityComponentBuilder {
        StarPairDetailActivityComponentBuilder appComponent(com.jess.arms.a.a.a appComponent);

        /**
         * Binds the pair-detail view so that injection targets can receive it.
         */
        @BindsInstance
        StarPairDetailActivityComponentBuilder view(StarPairDetailView view);

        StarPairDetailActivityComponent build();
    }
}
