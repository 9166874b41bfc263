/*
 * Logs every overridden fragment lifecycle event through Timber at info level. The message is the
 * fragment's toString, then "Vip", then the event name. It holds no fields and leaves the
 * fragments untouched, so one instance can be registered with any number of fragment managers and
 * adds nothing but log output.
 */
package com.dranemex.module.vip.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * ================================================
 * 通过 {@link FragmentManager.FragmentLifecycleCallbacks} 在 Fragment 各生命周期打印日志
 * ================================================
 */

public class VipFragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

  /**
   * Every callback only logs the fragment and event name, tagged "Vip" to tell it apart from other
   * modules' logs.
   */
  @Override
  public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    // The tag joins the fragment text with no separator, e.g. "MyFragment{...}Vip -
    // onFragmentCreated".
    Timber.i(f.toString() + "Vip" + " - onFragmentActivityCreated");
  }

  /**
   * Attach comes before create in the fragment lifecycle, so this is usually the first line logged
   * for a fragment.
   */
  @Override
  public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
    Timber.i(f.toString() + "Vip" + " - onFragmentAttached");
  }

  /**
   * savedInstanceState is not logged, so a restored fragment logs the same text as a new one.
   */
  @Override
  public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    Timber.i(f.toString() + "Vip" + " - onFragmentCreated");
  }

  /**
   * Destroy comes before detach, so this line appears just before the detach line for the same
   * fragment.
   */
  @Override
  public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentDestroyed");
  }

  @Override
  public void onFragmentDetached(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentDetached");
  }

  @Override
  public void onFragmentPaused(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentPaused");
  }

  @Override
  public void onFragmentResumed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentResumed");
  }

  /**
   * Only the event is logged; nothing is written to outState.
   */
  @Override
  public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
    Timber.i(f.toString() + "Vip" + " - onFragmentSaveInstanceState");
  }

  @Override
  public void onFragmentStarted(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentStarted");
  }

  @Override
  public void onFragmentStopped(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentStopped");
  }

  /**
   * The created view v is ignored; only the fragment text goes to the log.
   */
  @Override
  public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
    Timber.i(f.toString() + "Vip" + " - onFragmentViewCreated");
  }

  /**
   * The view can be torn down while the fragment lives on, for example when it is replaced and
   * kept on the back stack, so this can log without a matching destroy.
   */
  @Override
  public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + "Vip" + " - onFragmentViewDestroyed");
  }
}
