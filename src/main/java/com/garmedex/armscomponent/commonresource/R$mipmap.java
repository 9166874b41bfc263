/*
 * Four compile-time int constants whose values rise with their names in alphabetical order.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$mipmap {
  public static final int arms_component_logo = 2131623937;

  public static final int gank_ic_logo = 2131623939;

  public static final int gold_ic_logo = 2131623940;

  public static final int zhihu_ic_logo = 2131623985;

  private R$mipmap() {
  }
}
