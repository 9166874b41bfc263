/*
 * View contract with refresh, status-coded loading end and Context access.
 */
package com.garmedex.star.contract;

import android.content.Context;

public interface StarMainView extends com.jess.arms.mvp.IView {


    void refresh();

    void hideLoading(int status);

    Context getActivity();
}
