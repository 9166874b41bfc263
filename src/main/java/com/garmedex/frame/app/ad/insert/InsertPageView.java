/*
 * View contract; getActivity supplies the context for the presenter's error handler.
 */
package com.garmedex.frame.app.ad.insert;

import android.app.Activity;

public interface InsertPageView extends com.jess.arms.mvp.IView {
    Activity getActivity();
}
