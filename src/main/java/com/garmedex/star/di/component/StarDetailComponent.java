/*
 * Wires the star-detail screen's dependencies as a Dagger component. The builder collects an
 * AppComponent and a StarDetailView, and the constructor builds a provider graph in which the
 * repository manager feeds the model, and the model, view and title list feed the presenter.
 * inject then places that presenter in the activity's mPresenter field. The model, title list and
 * presenter are wrapped in DoubleCheck, so each is created once per component instance on its
 * first get.
 */
package com.garmedex.star.di.component;

import com.jess.arms.integration.IRepositoryManager;
import com.garmedex.star.contract.StarDetailView;
import com.garmedex.star.di.module.StarDetailTitleListFactory;
import com.garmedex.star.mvp.model.StarDetailActivityModel;
import com.garmedex.star.mvp.model.StarDetailActivityModel_Factory;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;
import com.garmedex.star.mvp.presenter.StarDetailActivityPresenter;
import com.garmedex.star.mvp.presenter.StarDetailActivityPresenterFactory;
import com.garmedex.star.mvp.ui.activity.StartDetailActivity;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class StarDetailComponent implements StarDetailActivityComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<StarDetailActivityModel> starDetailActivityModelProvider;
    private Provider<StarDetailView> viewProvider;
    private Provider<List<StarDetailTreeItemData.TitleItemBean>> titleListProvider;
    private Provider<StarDetailActivityPresenter> starDetailActivityPresenterProvider;

    public static StarDetailActivityComponent.StarDetailActivityComponentBuilder builder() {
        return new Builder();
    }

    private void initialize(com.jess.arms.di.component.AppComponent appComponent, StarDetailView view) {
        // The repository manager provider is assigned inline and not wrapped in DoubleCheck, so
        // each get asks the AppComponent again; only the model built from it is cached.
        starDetailActivityModelProvider = DoubleCheck.provider(StarDetailActivityModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(appComponent)));
        // Wraps the fixed view instance from the builder so it can join the graph as a provider.
        viewProvider = InstanceFactory.create(view);
        // Raw Provider types here and on the next line pass unchecked, so the presenter factory
        // gets whatever the title-list factory and the model provider supply.
        Provider titleList = titleListProvider = DoubleCheck.provider(StarDetailTitleListFactory.builder());
        starDetailActivityPresenterProvider = DoubleCheck.provider(StarDetailActivityPresenterFactory.create((Provider) starDetailActivityModelProvider, viewProvider, titleList));
    }

    private StartDetailActivity injectStartDetailActivity(StartDetailActivity activity) {
        // The presenter provider is cached, so repeated inject calls on one component hand the
        // same presenter to each activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, starDetailActivityPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(StartDetailActivity activity) {
        injectStartDetailActivity(activity);
    }

    private StarDetailComponent(com.jess.arms.di.component.AppComponent appComponent, StarDetailView view) {
        initialize(appComponent, view);
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Fails at once with this message if the app component returns null.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements StarDetailActivityComponent.StarDetailActivityComponentBuilder {
        private StarDetailView view;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public StarDetailActivityComponent build() {
            // Throws if view or appComponent was never set; the two setters may be called in any
            // order.
            Preconditions.checkBuilderRequirement(view, StarDetailView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new StarDetailComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument is rejected here, when it is set, before build runs.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(StarDetailView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
