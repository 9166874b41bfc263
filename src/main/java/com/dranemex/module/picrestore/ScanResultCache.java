/*
 * Lazily creates one shared instance that holds scan results as lists keyed by integer and records
 * when scanning ended. markFinished sets the finished flag and stores the finish time and the time
 * elapsed since scanStartTime.
 */
package com.dranemex.module.picrestore;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.util.HashMap;
import java.util.List;

public class ScanResultCache {

    private static ScanResultCache instance;

    private long scanDuration;
    private long scanStartTime;
    HashMap<Integer, List<WxAndQqScanPathInfo>> resultMap = new HashMap<>();
    private boolean finished = false;
    private long finishTime = 0;

    private ScanResultCache() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ScanResultCache getInstance() {
        if (instance == null) {
            instance = new ScanResultCache();
        }
        return instance;
    }

    public void markFinished() {
        this.finished = true;
        this.finishTime = System.currentTimeMillis();
        this.scanDuration = System.currentTimeMillis() - this.scanStartTime;
    }

}
