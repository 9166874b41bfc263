/*
 * Supplies the ad controller list through one shared factory instance. Both get and provideList
 * call AdRewardModule.provideAdControllerList and throw a NullPointerException with the given
 * message if it returns null.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AdControllerListFactory implements Factory<List<AdControllerInfo>> {
  @Override
  public List<AdControllerInfo> get() {
    return provideList();
  }

  public static AdControllerListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<AdControllerInfo> provideList() {
    return Preconditions.checkNotNull(AdRewardModule.provideAdControllerList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers creating the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final AdControllerListFactory INSTANCE = new AdControllerListFactory();
  }
}
