/*
 * Logs, at info level through Timber, each fragment lifecycle step it overrides, one line per
 * callback, and has no other effect on the fragment. GlobalConfiguration.injectFragmentLifecycle
 * registers an instance with the framework.
 */
package com.dranemex.module.picrepair.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Each message joins the fragment's toString() directly to "wifi - " and the callback name with no
 * separator. A fragment printing as "MyFragment{1a2b}" logs "MyFragment{1a2b}wifi -
 * onFragmentCreated".
 */
public class PicRepairFragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // The string concatenation calls f.toString() directly, so every callback here relies on a
        // non-null fragment.
        Timber.i(f.toString() + "wifi - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i(f.toString() + "wifi - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Timber.i(f.toString() + "wifi - onFragmentCreated");
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentResumed");

    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Timber.i(f.toString() + "wifi - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentStarted");

    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // The created view v and savedInstanceState are ignored; as in every other callback here,
        // only the fragment is logged.
        Timber.i(f.toString() + "wifi - onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + "wifi - onFragmentViewDestroyed");
    }
}
