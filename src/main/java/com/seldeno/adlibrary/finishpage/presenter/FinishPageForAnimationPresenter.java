/*
 * Presenter for the animated finish page: it hands an AnimationPageModel and an AnimationPageView
 * to BasePresenter and adds no behaviour of its own.
 */
package com.seldeno.adlibrary.finishpage.presenter;

import com.seldeno.adlibrary.mvp.contract.AnimationPageModel;
import com.seldeno.adlibrary.mvp.contract.AnimationPageView;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class FinishPageForAnimationPresenter extends BasePresenter<AnimationPageModel, AnimationPageView> {

    @Inject
    public FinishPageForAnimationPresenter(AnimationPageModel model, AnimationPageView rootView) {
        super(model, rootView);
    }
}
