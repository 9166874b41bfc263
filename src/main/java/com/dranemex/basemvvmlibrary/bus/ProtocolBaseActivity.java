/*
 * Seals initContentView and initVariableId, so subclasses supply their layout and variable through
 * setupAndGetLayout and getBindingVariableId, and initViewObservable forwards to observeEvents.
 */
package com.dranemex.basemvvmlibrary.bus;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.basemvvmlibrary.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

/**
 * {@link BaseActivity} of the protocol screen: it sets up its bars on the given immersionBar while
 * it picks its layout (setupAndGetLayout), names its binding variable (getBindingVariableId) and
 * observes its view model's events (observeEvents).
 */
public abstract class ProtocolBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    protected ImmersionBar immersionBar;

    /** @return the layout; immersionBar is ready for the status bar settings */
    public abstract int setupAndGetLayout(Bundle savedInstanceState);

    public abstract int getBindingVariableId();

    public abstract void observeEvents();

    @Override
    public final int initContentView(Bundle savedInstanceState) {
        // Created before setupAndGetLayout runs, so that hook finds the bar ready to configure.
        immersionBar = ImmersionBar.with(this);
        return setupAndGetLayout(savedInstanceState);
    }

    @Override
    public final int initVariableId() {
        return getBindingVariableId();
    }

    @Override
    public void initViewObservable() {
        // Not final, so a subclass overriding this must call super or observeEvents is skipped.
        observeEvents();
    }
}
