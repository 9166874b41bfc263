/*
 * Dagger factory for HealthyMainAdapter. get delegates to
 * HealthyMainModule.provideHealthyMainAdapter and rejects a null result. A lazily built holder
 * supplies one shared factory instance.
 */
package com.dranemex.module.picrepair.di.provider;

import com.dranemex.module.picrepair.mvp.ui.adapter.HealthyMainAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthyMainAdapterFactory implements Factory<HealthyMainAdapter> {
  @Override
  public HealthyMainAdapter get() {
    return provideHealthyMainAdapter();
  }

  public static HealthyMainAdapterFactory create() {
    return Holder.INSTANCE;
  }

  public static HealthyMainAdapter provideHealthyMainAdapter() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(HealthyMainModule.provideHealthyMainAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class Holder {
    private static final HealthyMainAdapterFactory INSTANCE = new HealthyMainAdapterFactory();
  }
}
