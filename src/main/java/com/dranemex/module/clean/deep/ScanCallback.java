/*
 * Receives per-engine finish names and progress ticks from the deep-scan controller.
 */
package com.dranemex.module.clean.deep;

public interface ScanCallback {
    public void onScanFinished(String name);
    public void onScanProgress();
}
