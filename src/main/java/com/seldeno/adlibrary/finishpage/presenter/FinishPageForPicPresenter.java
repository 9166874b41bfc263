/*
 * Presenter for the picture finish page: it passes a PicPageModel and a PicPageView to
 * BasePresenter and defines nothing further.
 */
package com.seldeno.adlibrary.finishpage.presenter;

import com.seldeno.adlibrary.mvp.contract.PicPageModel;
import com.seldeno.adlibrary.mvp.contract.PicPageView;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class FinishPageForPicPresenter extends BasePresenter<PicPageModel, PicPageView> {

    @Inject
    public FinishPageForPicPresenter(PicPageModel model, PicPageView rootView) {
        super(model, rootView);
    }
}
