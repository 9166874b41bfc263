/*
 * Twenty style identifiers declared as compile-time int constants, numbered in ASCII order of
 * name. Capitalized names come first, so WelcomeStyle (2131886689) precedes item_arrow_right
 * (2131886901), and public_Dialog_Fullscreen (2131886911) precedes public_dialog_inout_anim
 * (2131886912).
 */
package com.garmedex.armscomponent.commonresource;

public final class R$style {
  public static final int BadgeStyle = 2131886092;

  public static final int BaseThem = 2131886311;

  public static final int FullScreenTheme = 2131886371;

  public static final int NavityLayoutTheme = 2131886384;

  public static final int NavityLayoutThemeTrancemitWithAnim = 2131886385;

  public static final int NavityLayoutThemeWithAnim = 2131886386;

  public static final int NoTitle = 2131886388;

  public static final int NoTitleReward = 2131886389;

  public static final int SlideInRightAnimation = 2131886452;

  public static final int SplashTheme = 2131886455;

  public static final int TranslucentTheme = 2131886687;

  public static final int WelcomeStyle = 2131886689;

  public static final int item_arrow_right = 2131886901;

  public static final int public_Activity_Animation = 2131886908;

  public static final int public_AppTheme = 2131886909;

  public static final int public_AppTheme_Translucent = 2131886910;

  public static final int public_Dialog_Fullscreen = 2131886911;

  public static final int public_dialog_inout_anim = 2131886912;

  public static final int public_dialog_progress = 2131886913;

  /**
   * Sorts last, at 2131886914, because the underscore in public_ ranks below the e in publice_.
   */
  public static final int publice_SlideInRightDialogAnimation = 2131886914;

  private R$style() {
  }
}
