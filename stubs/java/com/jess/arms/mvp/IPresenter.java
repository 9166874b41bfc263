/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.mvp;

/** A presenter, started when made and destroyed with its view. */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
