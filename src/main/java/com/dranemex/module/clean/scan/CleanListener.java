/*
 * Callback notified when a scan has finished.
 */
package com.dranemex.module.clean.scan;

public interface CleanListener {
    /**
     * 刷新
     */
    void onScanOver();
}
