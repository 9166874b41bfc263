/*
 * Builds the object graph for StarDetailFragment. The builder collects an app component and a
 * view, and build passes both to the constructor. initialize then links providers in dependency
 * order: repository manager, then model, view, error handler, app manager, data list, adapter and
 * presenter. inject reads the presenter and adapter from those providers and stores them in the
 * fragment. The repository manager, error handler and app manager are fetched from the app
 * component on each get. A second component built from a new builder gets its own model, list,
 * adapter and presenter.
 */
package com.garmedex.star.di.component;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.di.module.StarDetailAdapterFactory;
import com.garmedex.star.di.module.StarDetailDataListFactory;
import com.garmedex.star.mvp.model.StarDetailModel;
import com.garmedex.star.mvp.model.StarDetailModel_Factory;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;
import com.garmedex.star.mvp.presenter.StarDetailPresenter;
import com.garmedex.star.mvp.presenter.StarDetailPresenterFactory;
import com.garmedex.star.mvp.ui.fragment.StarDetailFragment;
import com.garmedex.star.mvp.ui.fragment.StarDetailFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the model, presenter and adapter for StarDetailFragment. Each is scoped to one component
 * instance.
 */
public final class DaggerStarDetailFragmentComponent implements StarDetailFragmentComponent {
    /**
     * Every provider field is assigned once in initialize, which the constructor runs, and is only
     * read afterwards; inject depends on that having happened.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<StarDetailModel> starDetailModelProvider;
    private Provider<StarDetailFragmentView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<List<StarDetailDataList.ConstellationDetailBean>> dataListProvider;
    /**
     * Declared with the RecyclerView.Adapter base type, so the fragment receives the adapter
     * through that type.
     */
    private Provider<RecyclerView.Adapter> adapterProvider;
    private Provider<StarDetailPresenter> starDetailPresenterProvider;

    /**
     * Each call returns a new Builder with no values set, sharing nothing with earlier builders.
     */
    public static StarDetailFragmentComponent.StarDetailFragmentComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Each factory call receives providers assigned on earlier lines. Moving a line below the one
     * that uses its provider would hand a null provider to that factory.
     */
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, StarDetailFragmentView view) {
        // The assignment inside the argument both stores the repository manager provider in its
        // field and passes it to the model factory. DoubleCheck then keeps the first model built.
        starDetailModelProvider = DoubleCheck.provider(StarDetailModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(appComponent)));
        // Every get returns the exact view object that was given to the builder.
        viewProvider = InstanceFactory.create(view);
        // The error handler and app manager are not cached here. Each get asks the app component
        // again.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized: the first get creates the list and every later get returns that same list.
        Provider dataList = dataListProvider = DoubleCheck.provider(StarDetailDataListFactory.create());
        // The adapter and the presenter receive the same scoped data list, so changes the
        // presenter makes to the list show up in the adapter.
        Provider adapter = adapterProvider = DoubleCheck.provider(StarDetailAdapterFactory.create(viewProvider, dataList));
        // The adapter passed here is the same scoped instance that is injected into the fragment
        // field.
        starDetailPresenterProvider = DoubleCheck.provider(StarDetailPresenterFactory.create((Provider) starDetailModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, dataListProvider, adapter));
    }

    /**
     * Sets the two fields and returns the same fragment object it was given.
     */
    private StarDetailFragment injectStarDetailFragment(StarDetailFragment fragment) {
        // The presenter is injected before the adapter, and both come from the scoped providers.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, starDetailPresenterProvider.get());
        StarDetailFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
        return fragment;
    }

    /**
     * Calling this on a second fragment gives it the same presenter and adapter, because both
     * providers are memoized.
     */
    @Override
    public void inject(StarDetailFragment fragment) {
        injectStarDetailFragment(fragment);
    }

    /**
     * Private, so an instance exists only through Builder.build, which has already checked both
     * inputs.
     */
    private DaggerStarDetailFragmentComponent(com.jess.arms.di.component.AppComponent appComponent, StarDetailFragmentView view) {
        initialize(appComponent, view);
    }

    /**
     * Keeps only the app component and asks it again on every get, with no caching.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // Null results from the app component accessors fail fast with this message.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like AppManagerProvider, delegating each get to the app component's rxErrorHandler
     * accessor.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters may be called in any order, and a repeated call replaces the earlier value.
     * Completeness is checked only in build.
     */
    private static final class Builder implements StarDetailFragmentComponent.StarDetailFragmentComponentBuilder {
        private StarDetailFragmentView view;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public StarDetailFragmentComponent build() {
            // Both builder inputs are required, and build throws if either one is missing.
            Preconditions.checkBuilderRequirement(view, StarDetailFragmentView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerStarDetailFragmentComponent(appComponent, view);
        }

        /**
         * A null argument throws NullPointerException at this call, so the error shows where the
         * value was passed.
         */
        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(StarDetailFragmentView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
