/*
 * Builds and holds the animation finish page's object graph. The builder checks that a view and an
 * AppComponent are both set, then the constructor creates a chain of providers once. The
 * repository provider asks AppComponent for the repository manager on each get. The model and
 * presenter providers are wrapped in DoubleCheck, so each object is created at most once per
 * component and then reused. The view provider returns the given instance. Call build with both
 * inputs, then inject, which stores the presenter in the activity.
 */
package com.seldeno.adlibrary.di.finishpage;

import com.seldeno.adlibrary.finishpage.model.FinishPageForAnimationModel;
import com.seldeno.adlibrary.finishpage.model.FinishPageForAnimationModelFactory;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForAnimationPresenter;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForAnimationPresenterFactory;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForAnimationActivity;
import com.seldeno.adlibrary.mvp.contract.AnimationPageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * One instance corresponds to one built graph; its providers are fields so that inject calls on it
 * share the cached model and presenter.
 */
public final class DaggerAnimationComponent implements AnimationComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<FinishPageForAnimationModel> modelProvider;

  private Provider<AnimationPageView> viewProvider;

  private Provider<FinishPageForAnimationPresenter> presenterProvider;

  /**
   * Private so that instances come only from the builder, which has already rejected missing
   * inputs.
   */
  private DaggerAnimationComponent(AppComponent appComponentParam, AnimationPageView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static AnimationComponent.AnimationComponentBuilder builder() {
    return new AnimationComponentBuilder();
  }

  /**
   * Providers are made in dependency order: the model provider needs repositoryProvider, and the
   * presenter provider needs both the model and view providers. Reordering these steps would pass
   * null providers into the factories.
   */
  private void initialize(final AppComponent appComponentParam, final AnimationPageView viewParam) {
    // 初始化仓库层
    this.repositoryProvider = new AnimationRepositoryProvider(appComponentParam);
    // 初始化MVP中的Model层
    this.modelProvider =
        DoubleCheck.provider(FinishPageForAnimationModelFactory.create(repositoryProvider));
    // 初始化MVP中的View层
    this.viewProvider = InstanceFactory.create(viewParam);
    // 初始化MVP中的Presenter层
    this.presenterProvider =
        DoubleCheck.provider(
            FinishPageForAnimationPresenterFactory.create((Provider) modelProvider, viewProvider));
  }



  @Override
  public void inject(FinishPageForAnimationActivity activity) {
    injectActivity(activity);
  }

  private FinishPageForAnimationActivity injectActivity(FinishPageForAnimationActivity instance) {
    // The first get creates the presenter, through the model and repository manager; later calls
    // on this component return that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class AnimationComponentBuilder
      implements AnimationComponent.AnimationComponentBuilder {
    private AnimationPageView view;

    private AppComponent appComponent;

    @Override
    public AnimationComponentBuilder view(AnimationPageView view) {
      // Null is rejected at the point of setting, so a missing view fails here rather than deep
      // inside presenter creation.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AnimationComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AnimationComponent build() {
      // Throws if either input was never supplied; both must be set before a component can exist.
      Preconditions.checkBuilderRequirement(view, AnimationPageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAnimationComponent(appComponent, view);
    }
  }

  /**
   * Reads the repository manager lazily, so AppComponent is only queried when the model is first
   * created.
   */
  private static class AnimationRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AnimationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries AppComponent on each call; a null result throws with this message instead of
      // reaching the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
