/*
 * MVP view contract for the icon-change screen, including access to its hosting Activity.
 */
package com.garmedex.frame.app.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface ChangeIconView extends IView {
    Activity getActivity();
    void setPayType(int payType);
    void selectIcon(int position);
}
