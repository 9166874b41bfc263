/*
 * Wires the calculator screen's presenter into its activity: the builder collects the view and the
 * app component, initialize wraps the view and a memoized presenter factory, and inject hands the
 * presenter to the activity.
 */
package com.dranemex.module.calculator.di.component;

import com.dranemex.module.calculator.contract.CalMainViewContract;
import com.dranemex.module.calculator.mvp.presenter.CalMainPresenter;
import com.dranemex.module.calculator.mvp.ui.activity.CalMainActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component of the calculator screen, written out by hand: the view is bound as an
 * instance and the presenter is built once per component.
 */
public final class DaggerCalMainComponent {
  private Provider<CalMainViewContract> viewProvider;

  private Provider<CalMainPresenter> calMainPresenterProvider;

  private DaggerCalMainComponent(AppComponent appComponentParam, CalMainViewContract viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final CalMainViewContract viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck caches the first result, so every inject on this component gets the same
    // CalMainPresenter, built from the view on the first call.
    this.calMainPresenterProvider = DoubleCheck.provider(new Provider<CalMainPresenter>() {
      @Override
      public CalMainPresenter get() {
        return new CalMainPresenter(viewProvider.get());
      }
    });
  }

  public void inject(CalMainActivity activity) {
    // Calling inject is what builds the presenter, if no earlier get has run.
    BaseActivity_MembersInjector.injectMPresenter(activity, calMainPresenterProvider.get());
  }

  public static final class Builder {
    private CalMainViewContract view;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder view(CalMainViewContract view) {
      // A null argument fails here at once rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerCalMainComponent build() {
      // build throws if either setter was never called, so both view and appComponent must be
      // supplied first.
      Preconditions.checkBuilderRequirement(view, CalMainViewContract.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCalMainComponent(appComponent, view);
    }
  }
}
