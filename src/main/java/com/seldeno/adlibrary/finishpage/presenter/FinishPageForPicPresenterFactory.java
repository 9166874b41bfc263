/*
 * Builds FinishPageForPicPresenter objects: create stores a model provider and a view provider,
 * and get resolves both and hands them to newInstance, which runs the presenter constructor.
 */
package com.seldeno.adlibrary.finishpage.presenter;

import com.seldeno.adlibrary.mvp.contract.PicPageModel;
import com.seldeno.adlibrary.mvp.contract.PicPageView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinishPageForPicPresenterFactory implements Factory<FinishPageForPicPresenter> {
    private final Provider<PicPageModel> modelProvider;
    private final Provider<PicPageView> viewProvider;

    public FinishPageForPicPresenterFactory(Provider<PicPageModel> modelProvider,
                                            Provider<PicPageView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static FinishPageForPicPresenterFactory create(Provider<PicPageModel> modelProvider,
                                                          Provider<PicPageView> viewProvider) {
        return new FinishPageForPicPresenterFactory(modelProvider, viewProvider);
    }

    /**
     * Direct path for callers that already hold a model and a view, bypassing the providers.
     */
    public static FinishPageForPicPresenter newInstance(PicPageModel model, PicPageView view) {
        return new FinishPageForPicPresenter(model, view);
    }

    @Override
    public FinishPageForPicPresenter get() {
        // The model is resolved first, then the view, and a new presenter comes back on each call.
        return newInstance(modelProvider.get(), viewProvider.get());
    }
}
