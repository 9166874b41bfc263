/*
 * Builds the picture finish page's object graph, mirroring the animation version with PicPageView
 * and FinishPageForPicActivity. The builder requires a non-null view and AppComponent before
 * constructing. The constructor then links four providers: repository manager from AppComponent, a
 * single cached model, the fixed view instance, and a single cached presenter. inject pulls the
 * presenter from that chain and stores it in the activity.
 */
package com.seldeno.adlibrary.di.finishpage;

import com.seldeno.adlibrary.finishpage.model.FinishPageForPicModel;
import com.seldeno.adlibrary.finishpage.model.FinishPageForPicModelFactory;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForPicPresenter;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForPicPresenterFactory;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForPicActivity;
import com.seldeno.adlibrary.mvp.contract.PicPageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each instance owns its own cached model and presenter, so separate components yield separate
 * presenters.
 */
public final class DaggerPicComponent implements PicComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<FinishPageForPicModel> modelProvider;

  private Provider<PicPageView> viewProvider;

  private Provider<FinishPageForPicPresenter> presenterProvider;

  /**
   * Reached only through the builder, after its required-input checks.
   */
  private DaggerPicComponent(AppComponent appComponentParam, PicPageView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static PicComponent.PicComponentBuilder builder() {
    return new PicComponentBuilder();
  }

  /**
   * Order of steps follows dependencies: repository, then model, then view, then presenter, since
   * each factory is handed providers created above it.
   */
  private void initialize(final AppComponent appComponentParam, final PicPageView viewParam) {
    // 初始化仓库层
    this.repositoryProvider = new PicRepositoryProvider(appComponentParam);
    // 初始化MVP中的Model层
    this.modelProvider =
        DoubleCheck.provider(FinishPageForPicModelFactory.create(repositoryProvider));
    // 初始化MVP中的View层
    this.viewProvider = InstanceFactory.create(viewParam);
    // 初始化MVP中的Presenter层
    this.presenterProvider =
        DoubleCheck.provider(
            FinishPageForPicPresenterFactory.create((Provider) modelProvider, viewProvider));
  }



  @Override
  public void inject(FinishPageForPicActivity activity) {
    injectActivity(activity);
  }

  private FinishPageForPicActivity injectActivity(FinishPageForPicActivity instance) {
    // First injection triggers creation of the model and presenter via DoubleCheck; repeated
    // injections through this component reuse the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class PicComponentBuilder
      implements PicComponent.PicComponentBuilder {
    private PicPageView view;

    private AppComponent appComponent;

    @Override
    public PicComponentBuilder view(PicPageView view) {
      // Fails fast on a null view so later presenter construction never sees one.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PicComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PicComponent build() {
      // Both view and appComponent must have been set, or this throws before any provider is
      // created.
      Preconditions.checkBuilderRequirement(view, PicPageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPicComponent(appComponent, view);
    }
  }

  /**
   * Defers the repositoryManager() lookup until a model is actually needed.
   */
  private static class PicRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    PicRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent causes an exception here with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
