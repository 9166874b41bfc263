package com.dranemex.module.picrestore.di.component;

import static dagger.internal.a.b;

import com.jess.arms.integration.k;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;
import com.dranemex.module.picrestore.mvp.model.PicRestoreHistoryModel;
import com.dranemex.module.picrestore.mvp.model.PicRestoreHistoryModel_Factory;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreHistoryPresenter;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreHistoryPresenterFactory;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreHistoryActivity;

import dagger.internal.d_2;

/**
 * Dagger component for the history screen. Each binding is built once per component in initialize,
 * so one component instance serves one activity.
 */
public final class DaggerPicRestoreHistoryComponent implements PicRestoreHistoryComponent {
  private javax.inject.a<k> appComponent;

  private javax.inject.a<com.dranemex.module.picrestore.mvp.contract.HistoryViewContract> historyView;

  private javax.inject.a<PicRestoreHistoryModel> historyModel;

  private javax.inject.a<PicRestoreHistoryPresenter> historyPresenter;

  private DaggerPicRestoreHistoryComponent(com.jess.arms.a.a.a appComponentParam,
      HistoryViewContract historyViewParam) {

    initialize(appComponentParam, historyViewParam);
  }

  /**
   * Both view and appComponent must be set before build, or build throws.
   */
  public static Builder builder() {
    return new HistoryComponentBuilder();
  }

  private void initialize(
      final com.jess.arms.a.a.a appComponentParam, final HistoryViewContract historyView) {
    // The app component is read lazily on each get, and get fails if the app component returns
    // null.
    this.appComponent = new AppComponentProvider(appComponentParam);
    // The view is wrapped as a provider of that same instance, so every consumer shares the
    // activity passed to the builder.
    this.historyView = dagger.internal.c_2.a(historyView);
    // Wrapping in b caches the first result, so the model is created once per component and
    // reused.
    this.historyModel = b(PicRestoreHistoryModel_Factory.create(appComponent));
    // The presenter depends on the model and view providers set above, so this must come after
    // them.
    this.historyPresenter =
        b(
            PicRestoreHistoryPresenterFactory.newInstance(
                historyModel, this.historyView));
  }

  
  @Override
  public void inject(PicRestoreHistoryActivity activity) {
    injectActivity(activity);
  }

  private PicRestoreHistoryActivity injectActivity(PicRestoreHistoryActivity instance) {
    // Hands the cached presenter to the activity; the same presenter is returned on repeated
    // injection.
    com.jess.arms.base.c_2.a(instance, historyPresenter.get());
    return instance;
  }

  

  private static final class HistoryComponentBuilder
      implements PicRestoreHistoryComponent.Builder {
    private HistoryViewContract historyView;

    private com.jess.arms.a.a.a appComponent;

    

    @Override
    public HistoryComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      // d_2.b checks the argument, so passing null fails here rather than at build.
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public HistoryComponentBuilder view(HistoryViewContract view) {
      this.historyView = d_2.b(view);
      return this;
    }

    @Override
    public PicRestoreHistoryComponent build() {
      // Both required inputs are checked before the component is constructed.
      d_2.a(historyView, HistoryViewContract.class);
      d_2.a(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerPicRestoreHistoryComponent(appComponent, historyView);
    }
  }

  private static class AppComponentProvider implements javax.inject.a<k> {
    private final com.jess.arms.a.a.a appComponent;

    AppComponentProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null from the app component is turned into an error with this message instead of being
      // injected.
      return d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
