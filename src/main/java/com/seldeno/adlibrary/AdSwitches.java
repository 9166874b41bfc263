/*
 * Holds one global mutable flag, false until code sets it.
 */
package com.seldeno.adlibrary;

public class AdSwitches {
    public static boolean enabled;
}
