/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.mvp;

/** The data side of a presenter. */
public interface IModel {
    void onDestroy();
}
