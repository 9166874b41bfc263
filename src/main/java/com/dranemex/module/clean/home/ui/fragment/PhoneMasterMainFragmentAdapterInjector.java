/*
 * Writes the given adapter straight into the fragment's adapter field through one static call,
 * with no checks, so a null adapter is stored as it is.
 */
package com.dranemex.module.clean.home.ui.fragment;

import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;

import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper; this fragment takes a PhoneMasterMainAdapter rather than
 * CleanMainAdapter.
 */
public final class PhoneMasterMainFragmentAdapterInjector {
  @InjectedFieldSignature("com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentScrollView.adapter")
  public static void injectAdapter(PhoneMasterMainFragmentScrollView fragment,
                                   PhoneMasterMainAdapter adapter) {
    // The field is assigned directly, so it must stay visible to this package.
    fragment.adapter = adapter;
  }
}
