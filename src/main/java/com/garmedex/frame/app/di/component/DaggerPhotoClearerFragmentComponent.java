package com.garmedex.frame.app.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.frame.app.contract.photo.PhotoClearerContractView;
import com.garmedex.frame.app.mvp.model.PhotoClearerFragmentModel;
import com.garmedex.frame.app.mvp.presenter.PhotoClearerFragmentPresenter;
import com.garmedex.frame.app.mvp.ui.fragment.PhotoClearerFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component of the photo clearer page, written out in Dagger's style: the model from the app's
 * repository manager, one presenter per component, injected into the fragment.
 */
public final class DaggerPhotoClearerFragmentComponent {
  private Provider<PhotoClearerFragmentModel> model;

  private Provider<PhotoClearerContractView> view;

  private Provider<PhotoClearerFragmentPresenter> presenter;

  private DaggerPhotoClearerFragmentComponent(final AppComponent appComponent, PhotoClearerContractView viewParam) {
    this.model = DoubleCheck.provider(() -> new PhotoClearerFragmentModel(
        Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
    this.view = InstanceFactory.create(viewParam);
    this.presenter = DoubleCheck.provider(() -> new PhotoClearerFragmentPresenter(model.get(), view.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PhotoClearerFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PhotoClearerContractView view;

    public Builder service(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder frameSon(PhotoClearerContractView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerPhotoClearerFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PhotoClearerContractView.class);
      return new DaggerPhotoClearerFragmentComponent(appComponent, view);
    }
  }
}
