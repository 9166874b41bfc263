// Written out by hand in the form of the data binding compiler's output: the binding variable ids
// of this module (DataBinderMapperImpl.InnerBrLookup names 0 to 4).
package com.dranemex.module.picrepair;

/**
 * Each binding variable name maps to a fixed int id; _all, which is 0, is the id data binding uses
 * to mean every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int permissionDeniedViewModel = 1;

  public static final int picEnhanceViewModel = 2;

  public static final int picResultViewModel = 3;

  public static final int showPicResultViewModel = 4;

  public static final int viewModel = 5;
}
