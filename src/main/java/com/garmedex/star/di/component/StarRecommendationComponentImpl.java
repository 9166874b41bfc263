/*
 * Implements StarRecommendationComponent by creating its providers once in initialize() and
 * reusing them on every inject call. The builder collects the view and the AppComponent. It
 * rejects null values, and build() fails if either one was never set. The repository manager feeds
 * the model. One cached list feeds both the adapter and the presenter. The view feeds the
 * presenter and the layout manager. injectActivity then pulls the presenter, the adapter and the
 * layout manager and writes them into the activity.
 */
package com.garmedex.star.di.component;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.di.module.StarRecommendationAdapterFactory;
import com.garmedex.star.di.module.StarRecommendationLayoutManagerFactory;
import com.garmedex.star.di.module.StarRecommendationListFactory;
import com.garmedex.star.mvp.model.StarRecommendModel;
import com.garmedex.star.mvp.model.StarRecommendModel_Factory;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;
import com.garmedex.star.mvp.presenter.StarRecommendPresenter;
import com.garmedex.star.mvp.presenter.StarRecommendPresenterFactory;
import com.garmedex.star.mvp.ui.activity.StarRecommendationActivity;
import com.garmedex.star.mvp.ui.activity.StarRecommendationFieldInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StarRecommendationComponentImpl implements StarRecommendationComponent {
    /**
     * Asks AppComponent for the repository manager on each get(). Only the model built from it is
     * cached.
     */
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<StarRecommendModel> starRecommendModelProvider;

    private javax.inject.Provider<StarRecommendView> view;

    /**
     * Holds one list per component, and that same instance reaches both the adapter and the
     * presenter. Changes made through either one are therefore visible to the other.
     */
    private javax.inject.Provider<List<StarRecommendDataList.StarRecommendDataListBean>> dataListProvider;

    private javax.inject.Provider<RecyclerView.Adapter> adapterProvider;

    private javax.inject.Provider<StarRecommendPresenter> presenterProvider;

    private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    /**
     * Private so that instances come only through the builder, which has already checked both
     * inputs.
     */
    private StarRecommendationComponentImpl(com.jess.arms.di.component.AppComponent appComponent, StarRecommendView viewParam) {

        initialize(appComponent, viewParam);

    }

    public static StarRecommendationComponentBuilder builder() {
        return new StarRecommendationComponentBuilderImpl();
    }

    private static final class StarRecommendationComponentBuilderImpl implements StarRecommendationComponentBuilder {
        private StarRecommendView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public StarRecommendationComponentBuilderImpl view(StarRecommendView variable) {
            // Preconditions.checkNotNull throws NullPointerException at once for a null view,
            // rather than later in a provider.
            this.view = Preconditions.checkNotNull(variable);
            return this;
        }

        @Override
        public StarRecommendationComponentBuilderImpl appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public StarRecommendationComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called,
            // so a component is never built with a missing input.
            Preconditions.checkBuilderRequirement(view, StarRecommendView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new StarRecommendationComponentImpl(appComponent, view);
        }
    }

    /**
     * Order matters here: every provider must be assigned before a later factory captures it. If
     * the list were created after the adapter, the adapter factory would hold a null field.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final StarRecommendView viewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // DoubleCheck memoizes the result. The first get() builds the model and every later get()
        // returns that same model for the component's lifetime, matching @ActivityScope.
        this.starRecommendModelProvider = DoubleCheck.provider(StarRecommendModel_Factory.create(appManagerProvider));

        // InstanceFactory returns the exact object that was passed to the builder on every get().
        this.view = InstanceFactory.create(viewParam);

        this.dataListProvider = DoubleCheck.provider(StarRecommendationListFactory.create());

        // Wrapping the adapter in DoubleCheck means the activity and the presenter receive one
        // shared adapter, not two.
        this.adapterProvider = DoubleCheck.provider(StarRecommendationAdapterFactory.create(dataListProvider));

        // The presenter is built from the same cached model, view, adapter and list that the
        // activity sees.
        this.presenterProvider = DoubleCheck.provider(StarRecommendPresenterFactory.create((javax.inject.Provider) starRecommendModelProvider, view, adapterProvider, dataListProvider));

        // The view is consulted only on the first get(), which happens during inject, so the view
        // must be able to answer by then.
        this.layoutManagerProvider = DoubleCheck.provider(StarRecommendationLayoutManagerFactory.create(view));


    }

    @Override
    public void inject(StarRecommendationActivity activity) {

        injectActivity(activity);

    }

    /**
     * Providers are first hit in this order. Getting the presenter creates the list, the adapter
     * and the model. The adapter get() that follows returns that cached adapter. The layout
     * manager is created last.
     */
    private StarRecommendationActivity injectActivity(StarRecommendationActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

        StarRecommendationFieldInjector.injectAdapter(instance, adapterProvider.get());

        StarRecommendationFieldInjector.injectLayoutManager(instance, layoutManagerProvider.get());

        return instance;
    }

    private static class AppManagerProvider implements javax.inject.Provider<IRepositoryManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // If AppComponent returns a null repository manager, this throws NullPointerException
            // with the given message instead of passing null into the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
