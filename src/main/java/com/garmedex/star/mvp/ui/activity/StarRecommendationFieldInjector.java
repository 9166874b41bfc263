/*
 * Field-injection helpers for StarRecommendationActivity. Each one assigns a provided adapter or
 * layout manager straight to that activity's field.
 */
package com.garmedex.star.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.InjectedFieldSignature;

public final class StarRecommendationFieldInjector {
  @InjectedFieldSignature("com.garmedex.star.mvp.ui.activity.StarRecommendationActivity.mAdapter")
  public static void injectAdapter(StarRecommendationActivity instance,
      RecyclerView.Adapter mAdapter) {
    // Plain assignment with no null check, so whatever the component provides is stored as is.
    instance.mAdapter = mAdapter;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.ui.activity.StarRecommendationActivity.mLayoutManager")
  public static void injectLayoutManager(StarRecommendationActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
