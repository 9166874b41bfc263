package com.garmedex.frame.app;

/**
 * Binding variable ids of this module's layouts (what the data binding compiler writes as BR);
 * the values are the ones the binding classes check in setVariable.
 */
public class BR {
    public static final int _all = AppConstants.CODE_ZERO;

    public static final int splashViewModel = AppConstants.CODE_TWO;

}
