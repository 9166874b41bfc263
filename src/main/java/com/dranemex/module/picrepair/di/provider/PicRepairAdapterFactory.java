/*
 * Dagger factory for PicRepairRcvAdapter. It forwards to PicRepairModule.provideRepairAdapter and
 * fails with a NullPointerException if that returns null.
 */
package com.dranemex.module.picrepair.di.provider;

import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicRepairAdapterFactory implements Factory<PicRepairRcvAdapter> {
  @Override
  public PicRepairRcvAdapter get() {
    return providePicRepairAdapter();
  }

  public static PicRepairAdapterFactory create() {
    // The factory keeps no state, so one lazily created holder instance is shared by all callers.
    return Holder.INSTANCE;
  }

  public static PicRepairRcvAdapter providePicRepairAdapter() {
    return Preconditions.checkNotNull(PicRepairModule.provideRepairAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class Holder {
    private static final PicRepairAdapterFactory INSTANCE = new PicRepairAdapterFactory();
  }
}
