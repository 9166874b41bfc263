package com.garmedex.star.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.InjectedFieldSignature;

/**
 * Writes the field directly, so StarDetailFragment.adapter must stay non-private and match the
 * signature string.
 */
public final class StarDetailFragment_MembersInjector {
  /**
   * Injects the given {@code adapter} into the {@code adapter} field of {@code instance}.
   */
  @InjectedFieldSignature("com.garmedex.star.mvp.ui.fragment.StarDetailFragment.adapter")
  public static void injectAdapter(StarDetailFragment instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
