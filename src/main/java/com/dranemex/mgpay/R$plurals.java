/*
 * Holds the single plurals resource ID, type byte 0x0f under package byte 0x7f.
 */
package com.dranemex.mgpay;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0002;

  private R$plurals() {}
}
