/*
 * MVP view contract for the "My" fragment, with no methods beyond IView.
 */
package com.garmedex.frame.app.contract;

import com.jess.arms.mvp.IView;

public interface MyFragmentView extends IView {

}
