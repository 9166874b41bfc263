/*
 * DEBUG is a compile-time constant, so code guarded by it is dropped while it's false.
 */
package com.dranemex.module.clean.garbage.config;

/** Build switches of the clean module: DEBUG adds the per-type size log after a scan. */
public class CleanConfig {
    public static final boolean DEBUG = false;
}
