/*
 * Integer ids for this module's data-binding variables, used by generated binding classes and by
 * DataBinderMapperImpl.
 */
package com.dranemex.module.safebox;

public class BR {
  /**
   * Id 0 is reserved for _all, which data binding uses to mean every property changed.
   */
  public static final int _all = 0;

  public static final int bannerViewConfig = 1;

  public static final int normalSplashViewModel = 2;

  public static final int permissionDeniedViewModel = 3;

  public static final int picEnhanceViewModel = 4;

  public static final int picMainViewModel = 5;

  public static final int picResultViewModel = 6;

  public static final int protocolViewModel = 7;

  public static final int showPicResultViewModel = 8;
}
