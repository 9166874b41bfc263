package com.dranemex.module.clean.scan2;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

/**
 * Callback for DiskScanner. accept is called from pool threads, concurrently.
 */
public interface ScanListener {

    /**
     * Called from a pool thread once the scan has no active tasks, or directly from startScan.
     */
    void onScanFinished();

    /**
     * @param file The file to be verified.
     * @return true if the file is a hit; a directory that is a hit is not scanned deeper.
     */
    boolean accept(PublicCompatFile file);

}
