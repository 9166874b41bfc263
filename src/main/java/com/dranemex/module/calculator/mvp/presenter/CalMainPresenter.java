/*
 * Presenter of the calculator screen that adds nothing to BasePresenter beyond taking the view.
 */
package com.dranemex.module.calculator.mvp.presenter;

import com.dranemex.module.calculator.contract.CalMainViewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

/** Presenter of the calculator screen; the screen computes by itself (AutoCalc). */
@ActivityScope
public class CalMainPresenter extends BasePresenter<IModel, CalMainViewContract> {

    @Inject
    public CalMainPresenter(CalMainViewContract rootView) {
        super(rootView);
    }
}
