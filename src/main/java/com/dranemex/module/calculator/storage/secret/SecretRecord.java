/*
 * Holds a single preference key name as a shared constant.
 */
package com.dranemex.module.calculator.storage.secret;

/** Where the calculator's secret code is kept (preferences key). */
public class SecretRecord {
    public static final String recordSecret = "cal_recordSecret";
}
