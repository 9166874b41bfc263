/*
 * Shared integer codes 0, 2 and 7, each named after its value.
 */
package com.garmedex.frame.app;

public class AppConstants {

    public static final int CODE_ZERO = 0;

    public static final int CODE_TWO = 2;

    public static final int CODE_SEVEN = 7;

}
