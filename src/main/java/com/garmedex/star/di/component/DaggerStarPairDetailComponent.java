/*
 * Builds the object graph for StarPairDetailActivity from an app component and a
 * StarPairDetailView. build checks both inputs, then initialize feeds a repository manager
 * provider into a memoized model, wraps the view and memoizes a presenter built from the model and
 * view providers. inject stores that presenter in the activity. Unlike the fragment components,
 * there is no data list, adapter, error handler or app manager. A newly built component holds its
 * own model and presenter.
 */
package com.garmedex.star.di.component;

import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.star.contract.StarPairDetailView;
import com.garmedex.star.mvp.model.StarPairModel;
import com.garmedex.star.mvp.model.StarPairModel_Factory;
import com.garmedex.star.mvp.presenter.StarPairPresenter;
import com.garmedex.star.mvp.presenter.StarPairPresenterFactory;
import com.garmedex.star.mvp.ui.activity.StarPairDetailActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds the StarPairDetailActivity presenter from only the model and the view.
 */
public final class DaggerStarPairDetailComponent implements StarPairDetailActivityComponent {
    /**
     * Assigned once in initialize; the model provider is the only one that reads this field's
     * provider.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<StarPairModel> starPairModelProvider;
    private Provider<StarPairDetailView> viewProvider;
    /**
     * Memoized: the presenter is created on the first get, which happens during the first inject.
     */
    private Provider<StarPairPresenter> starPairPresenterProvider;

    /**
     * Returns a new Builder on every call, with neither input set yet.
     */
    public static StarPairDetailActivityComponent.StarPairDetailActivityComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The model provider must exist before the presenter factory receives it, which is why the
     * model line comes first.
     */
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, StarPairDetailView view) {
        // The nested assignment saves the repository manager provider and also passes it to the
        // model factory. DoubleCheck keeps the first model that is built.
        starPairModelProvider = DoubleCheck.provider(StarPairModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(appComponent)));
        // The view is held as a fixed-instance factory, so every request returns the exact view
        // given to the builder.
        Factory viewFactory = (Factory) (viewProvider = InstanceFactory.create(view));
        // The presenter is scoped, so one instance serves the whole component.
        starPairPresenterProvider = DoubleCheck.provider(StarPairPresenterFactory.create((Provider) starPairModelProvider, viewFactory));
    }

    /**
     * Sets only the presenter, then returns the activity object that was passed in.
     */
    private StarPairDetailActivity injectStarPairDetailActivity(StarPairDetailActivity activity) {
        // Repeated inject calls hand the activity the same presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, starPairPresenterProvider.get());
        return activity;
    }

    /**
     * Delegates to the private injector; a second activity injected by this component gets the
     * same presenter.
     */
    @Override
    public void inject(StarPairDetailActivity activity) {
        injectStarPairDetailActivity(activity);
    }

    /**
     * Private, so construction happens only in Builder.build, after both inputs have been checked.
     */
    private DaggerStarPairDetailComponent(com.jess.arms.di.component.AppComponent appComponent, StarPairDetailView view) {
        initialize(appComponent, view);
    }

    /**
     * Asks the app component for repositoryManager on every get and does no caching of its own.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null result from the app component's g fails here with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds view and appComponent until build; setters can come in any order, and a repeated call
     * replaces the stored value.
     */
    private static final class Builder implements StarPairDetailActivityComponent.StarPairDetailActivityComponentBuilder {
        private StarPairDetailView view;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public StarPairDetailActivityComponent build() {
            // Both builder inputs are required before the component can be built.
            Preconditions.checkBuilderRequirement(view, StarPairDetailView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerStarPairDetailComponent(appComponent, view);
        }

        /**
         * Throws NullPointerException at once for a null argument, then returns this builder so
         * calls can be chained.
         */
        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Null is rejected here in the same way, so only non-null views ever reach build.
         */
        @Override
        public Builder view(StarPairDetailView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
