/*
 * Lists raw resource IDs, both sharing the 0x7f10 high half with type byte 0x10.
 */
package com.dranemex.mgpay;

public final class R$raw {
  public static final int keep = 0x7f100002;

  public static final int zeus_keep_res_live = 0x7f100004;

  private R$raw() {}
}
