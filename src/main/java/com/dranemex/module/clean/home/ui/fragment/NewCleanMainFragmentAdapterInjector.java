/*
 * Stores the given CleanMainAdapter in the cleanMainAdapter field of a
 * NewCleanMainFragmentScrollView. The Dagger annotation names the field that this static method
 * fills.
 */
package com.dranemex.module.clean.home.ui.fragment;

import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.InjectedFieldSignature;

public final class NewCleanMainFragmentAdapterInjector {
  @InjectedFieldSignature("com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView.cleanMainAdapter")
  public static void injectAdapter(NewCleanMainFragmentScrollView fragment,
                                   CleanMainAdapter adapter) {
    fragment.cleanMainAdapter = adapter;
  }
}
