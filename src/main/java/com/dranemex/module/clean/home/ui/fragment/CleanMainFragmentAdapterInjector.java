/*
 * Stores the given CleanMainAdapter in the fragment's cleanMainAdapter field. The Dagger
 * annotation names the field that this static method fills.
 */
package com.dranemex.module.clean.home.ui.fragment;

import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.InjectedFieldSignature;

public final class CleanMainFragmentAdapterInjector {
  @InjectedFieldSignature("com.dranemex.module.clean.home.ui.fragment.CleanMainFragmentScrollView.cleanMainAdapter")
  public static void injectAdapter(CleanMainFragmentScrollView fragment,
                                   CleanMainAdapter adapter) {
    fragment.cleanMainAdapter = adapter;
  }
}
