/*
 * Declares the activity-scoped Dagger component for the history screen. It depends on AppComponent
 * and takes its view through the builder; DaggerPicRestoreHistoryComponent implements it.
 */
package com.dranemex.module.picrestore.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.picrestore.di.module.PicRestoreHistoryModule;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreHistoryActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 图片恢复历史记录页面的 Dagger 组件
 */
@ActivityScope
@Component(
    modules = PicRestoreHistoryModule.class,
    dependencies = com.jess.arms.di.component.AppComponent.class)
public interface PicRestoreHistoryComponent {

  void inject(PicRestoreHistoryActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(HistoryViewContract view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    /**
     * Fails if either setter was skipped.
     */
    PicRestoreHistoryComponent build();
  }
}
