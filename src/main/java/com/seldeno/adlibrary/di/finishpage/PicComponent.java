/*
 * Declares the picture finish page's dependency graph. It is built from a PicPageView plus an
 * AppComponent and injects FinishPageForPicActivity.
 */
package com.seldeno.adlibrary.di.finishpage;

import com.seldeno.adlibrary.finishpage.ui.FinishPageForPicActivity;
import com.seldeno.adlibrary.mvp.contract.PicPageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = {
          PicModule.class
  },
  dependencies = AppComponent.class
)
public interface PicComponent {
  // Sets the activity's presenter; it must run before the presenter is used.
  void inject(FinishPageForPicActivity activity);

  @Component.Builder
  interface PicComponentBuilder {
    /**
     * The bound view is handed as-is to the presenter.
     */
    @BindsInstance
    PicComponentBuilder view(PicPageView view);

    /**
     * Mandatory input providing the repository manager.
     */
    PicComponentBuilder appComponent(AppComponent appComponent);

    PicComponent build();
  }
}
