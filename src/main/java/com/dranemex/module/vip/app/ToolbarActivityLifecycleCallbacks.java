/*
 * Logs each Activity lifecycle event through Timber and, on an Activity's first start, sets up
 * shared toolbar views found by resource name. A boolean intent extra records that setup has run.
 * onActivityStarted sets it before doing the work, so later starts of the same Activity skip the
 * lookups. onActivityDestroyed removes it, so an Activity recreated with the same Intent sets its
 * toolbar up again.
 */
package com.dranemex.module.vip.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import timber.log.Timber;

/**
 * ================================================
 * 通过 {@link Application.ActivityLifecycleCallbacks} 打印 Activity 生命周期日志, 并在首次启动时初始化公共 Toolbar
 * ================================================
 */

public class ToolbarActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Timber.i(activity + " Base" + "- onActivityCreated");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Timber.i(activity + " - onActivityStarted");
    // A missing extra defaults to false, so a fresh Activity counts as not yet set up; because the
    // marker lives in the Intent, it lasts across stop and start of the same instance.
    if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
      activity.getIntent().putExtra("isInitToolbar", true);
      // The toolbar is optional: when the layout has no view named public_toolbar, the lookup
      // gives null and this block is skipped.
      if (com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar") != null) {
        // AppCompat activities take the androidx Toolbar, while plain activities need the platform
        // Toolbar, which setActionBar accepts only from API 21; below that no action bar is set.
        if (activity instanceof AppCompatActivity) {
          AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
          appCompatActivity.setSupportActionBar((Toolbar) com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar"));
          // Hides the action bar's built-in title so that the title is shown only by the
          // public_toolbar_title view.
          appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
          if (Build.VERSION.SDK_INT >= 21) {
            activity.setActionBar((android.widget.Toolbar) com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar"));
            activity.getActionBar().setDisplayShowTitleEnabled(false);
          }
        }
      }

      if (com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_title") != null) {
        TextView toolbarTitle = (TextView) com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_title");
        // Copies the Activity's title, by default its manifest label, into the custom title view.
        toolbarTitle.setText(activity.getTitle());
      }

      if (com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_back") != null) {
        // The back view forwards to onBackPressed, so the Activity's own back handling decides
        // what happens.
        com.jess.arms.utils.ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_back").setOnClickListener(view -> activity.onBackPressed());
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Timber.i(activity + " - onActivityResumed");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Timber.i(activity + " - onActivityStopped");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Timber.i(activity + " - onActivitySaveInstanceState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Timber.i(activity + " - onActivityDestroyed");
    activity.getIntent().removeExtra("isInitToolbar");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Timber.i(activity + " - onActivityPaused");
  }
}
