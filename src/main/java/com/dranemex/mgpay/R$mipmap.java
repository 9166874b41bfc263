/*
 * Gives int IDs for mipmap resources. Each starts with 0x7f0e, where the type byte 0x0e marks
 * mipmap, as 0x0d marks layouts.
 */
package com.dranemex.mgpay;

public final class R$mipmap {
  public static final int arms_component_logo = 0x7f0e0001;

  public static final int gank_ic_logo = 0x7f0e0003;

  public static final int gold_ic_logo = 0x7f0e0004;

  public static final int live_loading = 0x7f0e0007;

  public static final int live_loading_cancel = 0x7f0e0008;

  public static final int zhihu_ic_logo = 0x7f0e0031;

  private R$mipmap() {}
}
