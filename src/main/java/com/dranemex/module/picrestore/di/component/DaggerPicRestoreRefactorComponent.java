/*
 * Builds the object graph for the picture-refactor screen from an AppComponent and a
 * RefactorViewContract, both required by the builder. initialize wraps each factory in a
 * DoubleCheck provider. The presenter receives the model, the view and a PicScanEngine. inject
 * first sets the activity's presenter, then its PicScanEngine field. Both values come from the
 * component's single cached instances.
 */
package com.dranemex.module.picrestore.di.component;

import static dagger.internal.DoubleCheck.provider;

import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.picrestore.PicScanEngine;
import com.dranemex.module.picrestore.di.module.PicRestoreToolFactory;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;
import com.dranemex.module.picrestore.mvp.model.PicRestoreRefactorModel;
import com.dranemex.module.picrestore.mvp.model.PicRestoreRefactorModel_Factory;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenter;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenterFactory;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity;
import com.dranemex.module.picrestore.mvp.ui.PicScanEngineInjector;

import dagger.internal.Preconditions;

public final class DaggerPicRestoreRefactorComponent implements PicRestoreRefactorComponent {
  /**
   * Despite its name, this supplies the IRepositoryManager that the model factory reads from the
   * AppComponent.
   */
  private javax.inject.Provider<IRepositoryManager> appComponent;

  private javax.inject.Provider<com.dranemex.module.picrestore.mvp.contract.RefactorViewContract> refactorView;

  /**
   * Its factory calls PicRestoreRefactorModule.providePicRestoreTool, which builds a new engine on
   * every uncached call.
   */
  private javax.inject.Provider<PicScanEngine> refactorTool;

  private javax.inject.Provider<PicRestoreRefactorModel> refactorModel;

  private javax.inject.Provider<PicRestoreRefactorPresenter> refactorPresenter;

  private DaggerPicRestoreRefactorComponent(com.jess.arms.di.component.AppComponent appComponentParam,
      RefactorViewContract refactorViewParam) {

    initialize(appComponentParam, refactorViewParam);
  }

  public static Builder builder() {
    return new RefactorComponentBuilder();
  }

  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponentParam,
      final RefactorViewContract refactorView) {
    this.appComponent = new AppComponentProvider(appComponentParam);
    this.refactorView = dagger.internal.InstanceFactory.create(refactorView);
    // The model and tool providers depend on each other in neither direction, but both must exist
    // before refactorPresenter is created, since its factory captures them.
    this.refactorModel = provider(PicRestoreRefactorModel_Factory.create(appComponent));
    // Cached through provider, so the presenter and the activity field receive the same PicScanEngine
    // instance.
    this.refactorTool = provider(PicRestoreToolFactory.getInstance());
    this.refactorPresenter =
        provider(
            PicRestoreRefactorPresenterFactory.create(
                (javax.inject.Provider) refactorModel, this.refactorView, refactorTool));
  }

  
  @Override
  public void inject(PicRestoreRefactorActivity activity) {
    injectActivity(activity);
  }

  private PicRestoreRefactorActivity injectActivity(PicRestoreRefactorActivity instance) {
    // Calling get on the cached provider returns the same presenter on every inject for this
    // component.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, refactorPresenter.get());
    // This is the same engine object the presenter holds, so the activity and the presenter share
    // its state.
    PicScanEngineInjector.injectPicScanEngine(instance, refactorTool.get());
    return instance;
  }

  

  private static final class RefactorComponentBuilder
      implements PicRestoreRefactorComponent.Builder {
    private RefactorViewContract refactorView;

    private com.jess.arms.di.component.AppComponent appComponent;

    

    @Override
    public RefactorComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RefactorComponentBuilder view(RefactorViewContract view) {
      this.refactorView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PicRestoreRefactorComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called; the view is
      // checked first.
      Preconditions.checkBuilderRequirement(refactorView, RefactorViewContract.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerPicRestoreRefactorComponent(appComponent, refactorView);
    }
  }

  private static class AppComponentProvider implements javax.inject.Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException if the AppComponent returns a null repository manager when the
      // model first needs it.
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }
}
