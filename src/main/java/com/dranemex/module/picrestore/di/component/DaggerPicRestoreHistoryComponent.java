/*
 * Builds and holds the object graph for the restore-history screen. The builder requires an
 * AppComponent and a HistoryViewContract, and build rejects either if it was never set. initialize
 * then wires providers in a chain: repository manager to model, and model plus view to presenter.
 * inject passes the cached presenter into the activity's mPresenter field through
 * BaseActivity_MembersInjector.
 */
package com.dranemex.module.picrestore.di.component;

import static dagger.internal.DoubleCheck.provider;

import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;
import com.dranemex.module.picrestore.mvp.model.PicRestoreHistoryModel;
import com.dranemex.module.picrestore.mvp.model.PicRestoreHistoryModel_Factory;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreHistoryPresenter;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreHistoryPresenterFactory;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreHistoryActivity;

import dagger.internal.Preconditions;

public final class DaggerPicRestoreHistoryComponent implements PicRestoreHistoryComponent {
  /**
   * Despite its name, this supplies the IRepositoryManager read from the AppComponent, not the
   * AppComponent itself.
   */
  private javax.inject.Provider<IRepositoryManager> appComponent;

  /**
   * Returns the exact view instance given to the builder, so the presenter calls back into that
   * activity.
   */
  private javax.inject.Provider<com.dranemex.module.picrestore.mvp.contract.HistoryViewContract> historyView;

  private javax.inject.Provider<PicRestoreHistoryModel> historyModel;

  private javax.inject.Provider<PicRestoreHistoryPresenter> historyPresenter;

  private DaggerPicRestoreHistoryComponent(com.jess.arms.di.component.AppComponent appComponentParam,
      HistoryViewContract historyViewParam) {

    initialize(appComponentParam, historyViewParam);
  }

  public static Builder builder() {
    return new HistoryComponentBuilder();
  }

  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponentParam, final HistoryViewContract historyView) {
    // These assignments must come before the factories below, because those factories capture
    // these providers when they are created.
    this.appComponent = new AppComponentProvider(appComponentParam);
    this.historyView = dagger.internal.InstanceFactory.create(historyView);
    // Wrapping in provider caches the first result, so the model is created once per component and
    // reused.
    this.historyModel = provider(PicRestoreHistoryModel_Factory.create(appComponent));
    this.historyPresenter =
        provider(
            PicRestoreHistoryPresenterFactory.create(
                (javax.inject.Provider) historyModel, this.historyView));
  }

  
  @Override
  public void inject(PicRestoreHistoryActivity activity) {
    injectActivity(activity);
  }

  private PicRestoreHistoryActivity injectActivity(PicRestoreHistoryActivity instance) {
    // historyPresenter is a DoubleCheck provider, so every inject call on one component hands out
    // the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, historyPresenter.get());
    return instance;
  }

  

  private static final class HistoryComponentBuilder
      implements PicRestoreHistoryComponent.Builder {
    private HistoryViewContract historyView;

    private com.jess.arms.di.component.AppComponent appComponent;

    

    @Override
    public HistoryComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Preconditions.checkNotNull checks the argument, so passing null fails here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HistoryComponentBuilder view(HistoryViewContract view) {
      this.historyView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PicRestoreHistoryComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so calling
      // build without view() or appComponent() fails here; the view is checked first.
      Preconditions.checkBuilderRequirement(historyView, HistoryViewContract.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerPicRestoreHistoryComponent(appComponent, historyView);
    }
  }

  private static class AppComponentProvider implements javax.inject.Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException if the AppComponent returns a null repository manager, at the
      // moment a dependent provider asks for it.
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }
}
