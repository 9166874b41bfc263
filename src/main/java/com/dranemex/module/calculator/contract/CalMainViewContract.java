/*
 * The view side of the calculator screen, adding only access to its Activity.
 */
package com.dranemex.module.calculator.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/** The calculator screen as its presenter sees it. */
public interface CalMainViewContract extends IView {
    Activity getActivity();
}
