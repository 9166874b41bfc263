package com.garmedex.star.contract;

import android.content.Context;

public interface StarMainView extends com.jess.arms.mvp.c_2 {


    /**
     * Asks the view to reload its content.
     */
    void refresh();

    Context getActivity();
}
