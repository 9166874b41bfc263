/*
 * Builds the dependency graph for the three home-screen fragments and injects a presenter and an
 * adapter into each one. A builder takes the parent AppComponent and the view, and the private
 * constructor then runs initialize once, which turns module factories into providers. Scoped
 * bindings are wrapped in DoubleCheck, which computes lazily, so no presenter exists until a
 * fragment injection first calls get() on its provider. Services from the parent component are
 * reached through small provider classes that call the AppComponent on each get().
 */
package com.dranemex.module.clean.di.component;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dranemex.module.clean.di.module.CleanMainAdapterFactory;
import com.dranemex.module.clean.di.module.DataListFactory;
import com.dranemex.module.clean.di.module.PhoneMasterMainAdapterFactory;
import com.dranemex.module.clean.home.model.CleanMainModel;
import com.dranemex.module.clean.home.model.CleanMainModelFactory;
import com.dranemex.module.clean.home.presenter.CleanMainPresenter;
import com.dranemex.module.clean.home.presenter.CleanMainPresenterFactory;
import com.dranemex.module.clean.home.presenter.NewCleanMainPresenter;
import com.dranemex.module.clean.home.presenter.NewCleanMainPresenterFactory;
import com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter;
import com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenterFactory;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;
import com.dranemex.module.clean.home.ui.fragment.CleanMainFragmentAdapterInjector;
import com.dranemex.module.clean.home.ui.fragment.CleanMainFragmentScrollView;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentAdapterInjector;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentAdapterInjector;
import com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentScrollView;
import com.dranemex.module.clean.contract.ICleanMainModel;
import com.dranemex.module.clean.contract.ICleanMainView;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that wires presenters and adapters for the three main fragments; each scoped binding
 * is created once per component instance.
 */
public final class DaggerCleanMainComponent implements CleanMainComponent {
    /**
     * Typed to the interface; initialize fills it through a raw Provider cast of the scoped model
     * factory.
     */
    private Provider<ICleanMainModel> cleanMainModelProvider;

    private Provider<ICleanMainView> cleanMainViewProvider;

    /**
     * Unscoped: each get() asks the parent component again, since only DoubleCheck-wrapped
     * providers cache.
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<AppManager> integrationProvider;

    private Provider<ArrayList<MainItemBean>> dataListProvider;

    /**
     * Used by the clean-main and new-clean-main graphs, never by the phone-master one.
     */
    private Provider<CleanMainAdapter> cleanMainAdapterProvider;

    private Provider<CleanMainPresenter> cleanMainPresenterProvider;

    private Provider<NewCleanMainPresenter> newCleanMainPresenterProvider;

    private Provider<PhoneMasterMainAdapter> phoneMasterMainAdapterProvider;

    private Provider<PhoneMasterMainPresenter> phoneMasterMainPresenterProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Callers set view and appComponent on the returned builder, then call build(); the
     * constructor is private.
     */
    public static CleanMainComponent.CleanMainComponentBuilder builder() {
        return new DaggerCleanMainComponentBuilder();
    }

    /**
     * Order matters: each provider must be assigned before any factory that takes it as an
     * argument.
     */
    private void initialize(final AppComponent appComponent, final ICleanMainView viewParam) {

        // Not scoped, so the repository manager is looked up from the parent component each time
        // this provider is asked.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        // DoubleCheck caches the first result, so all three presenters share one model instance.
        this.cleanMainModelProvider =
                (Provider) DoubleCheck.provider(CleanMainModelFactory.create(repositoryManagerProvider));

        // InstanceFactory hands back the exact view object passed to the builder, so every
        // presenter talks to that one view.
        this.cleanMainViewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.integrationProvider = new IntegrationProvider(appComponent);

        // The data list is scoped, so every presenter built by this component works on the same
        // ArrayList.
        this.dataListProvider =
                DoubleCheck.provider(DataListFactory.create());

        // The same adapter instance goes into both the presenter and the fragment field, so
        // presenter updates reach the adapter the fragment shows.
        this.cleanMainAdapterProvider =
                DoubleCheck.provider(CleanMainAdapterFactory.create());

        // Wrapped in DoubleCheck, so the presenter is built on the first get() during injection,
        // and that instance goes to every later fragment injected by this component.
        this.cleanMainPresenterProvider =
                DoubleCheck.provider(
                        CleanMainPresenterFactory.create(
                                cleanMainModelProvider,
                                cleanMainViewProvider,
                                rxErrorHandlerProvider,
                                integrationProvider,
                                dataListProvider,
                                cleanMainAdapterProvider));

        // Same dependencies as the clean-main presenter, including the same adapter and list, but
        // a distinct presenter type with its own cached instance.
        this.newCleanMainPresenterProvider =
                DoubleCheck.provider(
                        NewCleanMainPresenterFactory.create(
                                cleanMainModelProvider,
                                cleanMainViewProvider,
                                rxErrorHandlerProvider,
                                integrationProvider,
                                dataListProvider,
                                cleanMainAdapterProvider));

        // The phone-master screen gets its own adapter type, separate from the one used by the
        // other two screens.
        this.phoneMasterMainAdapterProvider =
                DoubleCheck.provider(PhoneMasterMainAdapterFactory.create());

        // Shares the model, view and data list with the other presenters, but takes the
        // phone-master adapter in the last position.
        this.phoneMasterMainPresenterProvider =
                DoubleCheck.provider(
                        PhoneMasterMainPresenterFactory.create(
                                cleanMainModelProvider,
                                cleanMainViewProvider,
                                rxErrorHandlerProvider,
                                integrationProvider,
                                dataListProvider,
                                phoneMasterMainAdapterProvider));
    }

    /**
     * Presenter first, then adapter; both come from the scoped providers, so repeated injection
     * reuses the same instances.
     */
    private CleanMainFragmentScrollView injectCleanMainFragment(CleanMainFragmentScrollView instance) {
        // Calling get() here is what triggers creation of the scoped presenter on first injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, cleanMainPresenterProvider.get());
        CleanMainFragmentAdapterInjector.injectAdapter(instance, cleanMainAdapterProvider.get());

        // Returns the same fragment it was given, now populated; the public methods ignore the
        // return value.
        return instance;
    }

    /**
     * Shares the clean-main adapter instance, so both clean fragments injected by one component
     * display the same adapter.
     */
    private NewCleanMainFragmentScrollView injectNewCleanMainFragment(NewCleanMainFragmentScrollView instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, newCleanMainPresenterProvider.get());
        NewCleanMainFragmentAdapterInjector.injectAdapter(instance, cleanMainAdapterProvider.get());

        return instance;
    }

    /**
     * Pairs the phone-master presenter with the phone-master adapter, the same scoped instance
     * that presenter's provider was given, so its updates show in this fragment.
     */
    private PhoneMasterMainFragmentScrollView injectPhoneMasterMainFragment(
            PhoneMasterMainFragmentScrollView instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, phoneMasterMainPresenterProvider.get());
        PhoneMasterMainFragmentAdapterInjector.injectAdapter(instance, phoneMasterMainAdapterProvider.get());

        return instance;
    }

    /**
     * Each public inject method only forwards to its private helper; a fragment passed twice just
     * gets the same cached objects again.
     */
    @Override
    public void injectCleanMain(CleanMainFragmentScrollView fragment) {
        injectCleanMainFragment(fragment);
    }

    @Override
    public void injectNewCleanMain(NewCleanMainFragmentScrollView fragment) {
        injectNewCleanMainFragment(fragment);
    }

    @Override
    public void injectPhoneMasterMain(PhoneMasterMainFragmentScrollView fragment) {
        injectPhoneMasterMainFragment(fragment);
    }


    /**
     * Reached only from the builder, after both arguments have been checked for null.
     */
    private DaggerCleanMainComponent(
            AppComponent appComponentParam,
            ICleanMainView viewParam) {

        // All providers are set up here, before any inject method can run.
        initialize(appComponentParam, viewParam);
    }

    /**
     * build() throws unless both view and appComponent have been set; the setters reject null
     * immediately.
     */
    private static final class DaggerCleanMainComponentBuilder implements CleanMainComponentBuilder {
        /**
         * Null until view() is called; build() refuses to proceed while it is still null.
         */
        private ICleanMainView view;

        /**
         * Null until appComponent() is called.
         */
        private AppComponent appComponent;

        @Override
        public CleanMainComponent build() {
            // Throws IllegalStateException naming the missing type, so a forgotten setter fails at
            // build time, not at injection.
            Preconditions.checkBuilderRequirement(view, ICleanMainView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() makes a fresh component, so scoped objects are not shared between
            // components built from the same builder.
            return new DaggerCleanMainComponent(appComponent, view);
        }

        /**
         * Returns the builder for chaining; calling it again replaces the earlier value.
         */
        @Override
        public DaggerCleanMainComponentBuilder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException here, so a null parent component is caught
            // at the call site.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerCleanMainComponentBuilder view(ICleanMainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Calls the parent component lazily on every get(), and throws if that returns null.
     */
    private static class IntegrationProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        /**
         * Stores the parent component only; nothing is fetched until get().
         */
        IntegrationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as IntegrationProvider: holds the parent component and asks it for the
     * repository manager on every get(), rejecting null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the error handler; every presenter factory receives this provider, not a
     * cached handler.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
