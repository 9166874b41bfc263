/*
 * Six upper-case int identifiers, all compile-time constants whose values rise in alphabetical
 * order of name.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$id {
  public static final int CENTER = 2131361799;

  public static final int LEFT = 2131361807;

  public static final int NONE = 2131361810;

  public static final int NUMBER = 2131361812;

  public static final int ORDINARY = 2131361813;

  public static final int RIGHT = 2131361814;

  private R$id() {
  }
}
