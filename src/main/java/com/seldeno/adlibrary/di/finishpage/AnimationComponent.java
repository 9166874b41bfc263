/*
 * Declares the animation finish page's dependency graph. The builder takes an AnimationPageView
 * and an AppComponent. The resulting component can inject FinishPageForAnimationActivity.
 * AppComponent supplies the repository manager that the page model is built on.
 */
package com.seldeno.adlibrary.di.finishpage;

import com.seldeno.adlibrary.finishpage.ui.FinishPageForAnimationActivity;
import com.seldeno.adlibrary.mvp.contract.AnimationPageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = {
    AnimationModule.class
  },
  dependencies = AppComponent.class
)
public interface AnimationComponent {
  // Fills the activity's presenter field; call it before the activity touches its presenter.
  void inject(FinishPageForAnimationActivity activity);

  @Component.Builder
  interface AnimationComponentBuilder {
    /**
     * The view bound here is the same instance the presenter later receives.
     */
    @BindsInstance
    AnimationComponentBuilder view(AnimationPageView view);

    /**
     * Required; the graph has no other source for the repository manager.
     */
    AnimationComponentBuilder appComponent(AppComponent appComponent);

    AnimationComponent build();
  }
}
