/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Loads its data (lazyLoadData) the first time it is shown to the user, not when it is made. */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean loaded;

    protected abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
