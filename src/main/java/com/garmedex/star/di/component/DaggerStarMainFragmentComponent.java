/*
 * Builds the object graph for StarMainFragment from an app component and a StarMainView. Both
 * values go through the builder into the constructor, and initialize links the providers in
 * dependency order. The memoized list feeds both the adapter and the presenter, and inject places
 * the presenter and adapter into the fragment. The repository manager, error handler and app
 * manager are not cached here; each get goes back to the app component. Every built component
 * holds its own memoized model, list, adapter and presenter, so separate components never share
 * them.
 */
package com.garmedex.star.di.component;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.di.module.StarMainAdapterFactory;
import com.garmedex.star.di.module.StarMainDataListFactory;
import com.garmedex.star.mvp.model.StarMainModel;
import com.garmedex.star.mvp.model.StarMainModel_Factory;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.garmedex.star.mvp.presenter.StarMainPresenter;
import com.garmedex.star.mvp.presenter.StarMainPresenterFactory;
import com.garmedex.star.mvp.ui.fragment.StarMainFragment;
import com.garmedex.star.mvp.ui.fragment.StarMainFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same wiring as the detail fragment component, but for StarMainFragment with StarMainDataList
 * items.
 */
public final class DaggerStarMainFragmentComponent implements StarMainFragmentComponent {
    /**
     * Assigned in initialize during construction and never reassigned, so every later get sees the
     * same provider objects.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<StarMainModel> starMainModelProvider;
    private Provider<StarMainView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    /**
     * Holds StarMainDataList.ConstellationBean items; the adapter and the presenter both take
     * their list from this provider.
     */
    private Provider<List<StarMainDataList.ConstellationBean>> dataListProvider;
    private Provider<RecyclerView.Adapter> adapterProvider;
    private Provider<StarMainPresenter> starMainPresenterProvider;

    /**
     * Returns a fresh Builder on each call, so each chain of setter calls yields an independent
     * component.
     */
    public static StarMainFragmentComponent.StarMainFragmentComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The order matters: each factory reads providers assigned above it, so a provider used before
     * its assignment would be passed in as null.
     */
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, StarMainView view) {
        // The nested assignment stores the repository manager provider and also passes it to the
        // model factory. DoubleCheck then returns one model for the component's lifetime.
        starMainModelProvider = DoubleCheck.provider(StarMainModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(appComponent)));
        // Wraps the builder's view so that every get returns that same object.
        viewProvider = InstanceFactory.create(view);
        // These providers are not scoped. Each get delegates to the app component again.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // The first get builds the list and every later get returns that same instance.
        Provider dataList = dataListProvider = DoubleCheck.provider(StarMainDataListFactory.create());
        // The adapter and the presenter share one scoped list, so the list the presenter fills is
        // the one the adapter shows.
        Provider adapter = adapterProvider = DoubleCheck.provider(StarMainAdapterFactory.create(viewProvider, dataList));
        // The adapter passed to the presenter is the same instance later injected into the
        // fragment.
        starMainPresenterProvider = DoubleCheck.provider(StarMainPresenterFactory.create((Provider) starMainModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, dataListProvider, adapter));
    }

    private StarMainFragment injectStarMainFragment(StarMainFragment fragment) {
        // The presenter goes in first, then the adapter. Repeated inject calls reuse the same
        // instances.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, starMainPresenterProvider.get());
        StarMainFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
        return fragment;
    }

    /**
     * Only delegates to the private injector; any number of calls reuse the scoped presenter and
     * adapter.
     */
    @Override
    public void inject(StarMainFragment fragment) {
        injectStarMainFragment(fragment);
    }

    /**
     * Reachable only from Builder.build, after view and appComponent have both passed their
     * checks.
     */
    private DaggerStarMainFragmentComponent(com.jess.arms.di.component.AppComponent appComponent, StarMainView view) {
        initialize(appComponent, view);
    }

    /**
     * Holds the app component and queries appManager on each get, so nothing is cached.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Queries rxErrorHandler on the app component for every get; a null result throws
     * NullPointerException with the message below.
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

    /**
     * Hands out whatever repositoryManager the app component returns on each call, with no
     * memoizing.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Throws rather than handing a null repository manager to the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Stores the two inputs until build; the setters can run in either order and a later call
     * overwrites an earlier one.
     */
    private static final class Builder implements StarMainFragmentComponent.StarMainFragmentComponentBuilder {
        private StarMainView view;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public StarMainFragmentComponent build() {
            // build throws if view or appComponent was never set.
            Preconditions.checkBuilderRequirement(view, StarMainView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerStarMainFragmentComponent(appComponent, view);
        }

        /**
         * Null is refused here with NullPointerException, before build is ever reached.
         */
        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Like appComponent, this throws on null at once and returns this builder for chaining.
         */
        @Override
        public Builder view(StarMainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
