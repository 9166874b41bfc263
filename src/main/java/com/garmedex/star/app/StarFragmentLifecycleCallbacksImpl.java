/*
 * Writes each fragment lifecycle transition to the log through Timber at info level. Each log line
 * is the fragment's toString() followed by a "Star - " tag and the callback name. The class holds
 * no state and leaves every fragment and bundle untouched, so it only traces. It is registered
 * through GlobalConfiguration.injectFragmentLifecycle, and its lines appear only when a Timber
 * tree is planted.
 */
package com.garmedex.star.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * ================================================
 * {@link FragmentManager.FragmentLifecycleCallbacks} 可以监听 {@link Fragment} 的创建和销毁过程,
 * 这里将每个回调记录到日志
 * <p>
 * ================================================
 */
public class StarFragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, @Nullable Bundle savedInstanceState) {
        // No space separates toString() from the tag, so the tag sits directly after the fragment
        // text.
        Timber.i(f.toString()+ "Star - onFragmentActivityCreated");

    }

    /**
     * Started and resumed are logged separately, so a fragment that is started but never resumed
     * shows only the first line.
     */
    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "Star - onFragmentStarted");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i(f.toString() + "Star - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, @Nullable Bundle savedInstanceState) {
        Timber.i(f.toString() + "Star - onFragmentCreated");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, @Nullable Bundle savedInstanceState) {
        Timber.i(f.toString() + "Star - onFragmentViewCreated");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "Star - onFragmentResumed");
    }

    /**
     * Only logs; outState gets no extra entries.
     */
    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, @NonNull Bundle outState) {
        Timber.i(f.toString() + "Star - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "Star - onFragmentPaused");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Star - onFragmentStopped");
    }

    /**
     * Logged apart from onFragmentDestroyed because a fragment's view can be destroyed and
     * recreated while the fragment itself stays alive, for example on the back stack.
     */
    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString()+ "Star - onFragmentViewDestroyed");

    }

    /**
     * Fires after the view callbacks above when the fragment itself is torn down.
     */
    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString()+ "Star - onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        // The last callback in a fragment's lifecycle, after which the fragment no longer has a
        // host.
        Timber.i(f.toString()+ "Star - onFragmentDetached");

    }


}
