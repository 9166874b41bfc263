package com.garmedex.star.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.InjectedFieldSignature;

/**
 * Writes the field directly, so StarMainFragment.adapter must stay non-private and match the
 * signature string.
 */
public final class StarMainFragment_MembersInjector {
  /**
   * Injects the given {@code adapter} into the {@code adapter} field of {@code instance}.
   */
  @InjectedFieldSignature("com.garmedex.star.mvp.ui.fragment.StarMainFragment.adapter")
  public static void injectAdapter(StarMainFragment instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
