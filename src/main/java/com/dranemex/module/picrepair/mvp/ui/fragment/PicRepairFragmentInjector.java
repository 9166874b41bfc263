/*
 * Lets Dagger set a PicRepairFragment's package-private mAdapter field directly; injectAdapter
 * simply assigns the given adapter, replacing any earlier one.
 */
package com.dranemex.module.picrepair.mvp.ui.fragment;

import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;

import dagger.internal.InjectedFieldSignature;

public final class PicRepairFragmentInjector {
  @InjectedFieldSignature("com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment.mAdapter")
  public static void injectAdapter(PicRepairFragment instance, PicRepairRcvAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
