/*
 * Dagger factory for the RepairItem list, delegating to HealthyMainModule.provideHealthyMainList,
 * which returns a new empty ArrayList on each call.
 */
package com.dranemex.module.picrepair.di.provider;

import com.dranemex.module.picrepair.mvp.model.item.RepairItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ImageListFactory implements Factory<ArrayList<RepairItem>> {
  @Override
  public ArrayList<RepairItem> get() {
    return provideImageList();
  }

  public static ImageListFactory create() {
    // Holder idiom: the JVM creates INSTANCE once, lazily and thread-safely, on the first create
    // call.
    return Holder.INSTANCE;
  }

  public static ArrayList<RepairItem> provideImageList() {
    return Preconditions.checkNotNull(HealthyMainModule.provideHealthyMainList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class Holder {
    private static final ImageListFactory INSTANCE = new ImageListFactory();
  }
}
