/*
 * Builds FinishPageForAnimationPresenter objects from two providers, one for the model and one for
 * the view: create stores them, and get resolves both and passes them to newInstance, which calls
 * the presenter constructor.
 */
package com.seldeno.adlibrary.finishpage.presenter;

import com.seldeno.adlibrary.mvp.contract.AnimationPageModel;
import com.seldeno.adlibrary.mvp.contract.AnimationPageView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinishPageForAnimationPresenterFactory implements Factory<FinishPageForAnimationPresenter> {
    private final Provider<AnimationPageModel> modelProvider;
    private final Provider<AnimationPageView> viewProvider;

    public FinishPageForAnimationPresenterFactory(Provider<AnimationPageModel> modelProvider,
                                                  Provider<AnimationPageView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static FinishPageForAnimationPresenterFactory create(Provider<AnimationPageModel> modelProvider,
                                                                Provider<AnimationPageView> viewProvider) {
        return new FinishPageForAnimationPresenterFactory(modelProvider, viewProvider);
    }

    /**
     * Lets callers build a presenter from instances they already hold, without going through the
     * providers.
     */
    public static FinishPageForAnimationPresenter newInstance(AnimationPageModel model, AnimationPageView view) {
        return new FinishPageForAnimationPresenter(model, view);
    }

    @Override
    public FinishPageForAnimationPresenter get() {
        // The model is read before the view, and each call yields a new presenter; if either
        // provider throws, no presenter is built.
        return newInstance(modelProvider.get(), viewProvider.get());
    }
}
