package com.dranemex.module.picrestore.di.component;

import static dagger.internal.a.b;

import com.jess.arms.integration.k;
import com.dranemex.module.picrestore.PicScanEngine;
import com.dranemex.module.picrestore.di.module.PicRestoreToolFactory;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;
import com.dranemex.module.picrestore.mvp.model.PicRestoreRefactorModel;
import com.dranemex.module.picrestore.mvp.model.PicRestoreRefactorModel_Factory;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenter;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenterFactory;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity;
import com.dranemex.module.picrestore.mvp.ui.PicScanEngineInjector;

import dagger.internal.d_2;

/**
 * Dagger component for the repair screen. It wires model, view, presenter and a PicScanEngine, all
 * cached per component.
 */
public final class DaggerPicRestoreRefactorComponent implements PicRestoreRefactorComponent {
  private javax.inject.a<k> appComponent;

  private javax.inject.a<com.dranemex.module.picrestore.mvp.contract.RefactorViewContract> refactorView;

  private javax.inject.a<PicScanEngine> refactorTool;

  private javax.inject.a<PicRestoreRefactorModel> refactorModel;

  private javax.inject.a<PicRestoreRefactorPresenter> refactorPresenter;

  private DaggerPicRestoreRefactorComponent(com.jess.arms.a.a.a appComponentParam,
      RefactorViewContract refactorViewParam) {

    initialize(appComponentParam, refactorViewParam);
  }

  public static Builder builder() {
    return new RefactorComponentBuilder();
  }

  private void initialize(
      final com.jess.arms.a.a.a appComponentParam,
      final RefactorViewContract refactorView) {
    this.appComponent = new AppComponentProvider(appComponentParam);
    // The activity supplied to the builder is used directly as the view for the presenter.
    this.refactorView = dagger.internal.c_2.a(refactorView);
    this.refactorModel = b(PicRestoreRefactorModel_Factory.create(appComponent));
    // Cached through b, so the presenter and the activity field receive the same PicScanEngine
    // instance.
    this.refactorTool = b(PicRestoreToolFactory.getInstance());
    // Must run after model, view and tool providers exist, since the presenter reads all three.
    this.refactorPresenter =
        b(
            PicRestoreRefactorPresenterFactory.newInstance(
                refactorModel, this.refactorView, refactorTool));
  }

  
  @Override
  public void inject(PicRestoreRefactorActivity activity) {
    injectActivity(activity);
  }

  private PicRestoreRefactorActivity injectActivity(PicRestoreRefactorActivity instance) {
    // Presenter is set first, then the scan engine; both come from cached providers.
    com.jess.arms.base.c_2.a(instance, refactorPresenter.get());
    // Gives the activity the same engine the presenter holds.
    PicScanEngineInjector.injectPicScanEngine(instance, refactorTool.get());
    return instance;
  }

  

  private static final class RefactorComponentBuilder
      implements PicRestoreRefactorComponent.Builder {
    private RefactorViewContract refactorView;

    private com.jess.arms.a.a.a appComponent;

    

    @Override
    public RefactorComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public RefactorComponentBuilder view(RefactorViewContract view) {
      this.refactorView = d_2.b(view);
      return this;
    }

    @Override
    public PicRestoreRefactorComponent build() {
      // build throws if either the view or the app component was not supplied.
      d_2.a(refactorView, RefactorViewContract.class);
      d_2.a(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerPicRestoreRefactorComponent(appComponent, refactorView);
    }
  }

  private static class AppComponentProvider implements javax.inject.a<k> {
    private final com.jess.arms.a.a.a appComponent;

    AppComponentProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // Fails with this message when the app component returns null.
      return d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
