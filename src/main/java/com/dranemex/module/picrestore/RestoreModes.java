/*
 * Integer restore-mode constants; the adapter singles out modes 4 and 5.
 */
package com.dranemex.module.picrestore;

public class RestoreModes {
    public final static int modeNormal = 0;
    public final static int modeEnhanced = 1;
    public final static int modeLimited = 5;
}
