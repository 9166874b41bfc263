package com.dranemex.module.clean.common.utils;

/**
 * Scan state shared between the background scans. The module keeps no such state outside the
 * scanners themselves, so there is nothing left to reset here.
 */
public class ScanStateHolder {
    public static void reset() {
    }
}
