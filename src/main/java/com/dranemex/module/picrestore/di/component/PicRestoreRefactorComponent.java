/*
 * Declares the activity-scoped Dagger component for the refactor screen. It uses
 * PicRestoreRefactorModule for PicScanEngine and depends on AppComponent for the repository
 * manager.
 */
package com.dranemex.module.picrestore.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.picrestore.di.module.PicRestoreRefactorModule;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 图片修复页面的 Dagger 组件
 */
@ActivityScope
@Component(
    modules = PicRestoreRefactorModule.class,
    dependencies = com.jess.arms.di.component.AppComponent.class)
public interface PicRestoreRefactorComponent {

  void inject(PicRestoreRefactorActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(RefactorViewContract view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    /**
     * Fails unless both setters were called first.
     */
    PicRestoreRefactorComponent build();
  }
}
