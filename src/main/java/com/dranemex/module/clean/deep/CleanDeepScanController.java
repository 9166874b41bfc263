/*
 * Runs three scans side by side: picture cache, garbage files and uninstall residue. Each one
 * reports its end through notifyScanEnd with its own name. The caller sets a ScanCallback and then
 * calls startScan. The callback gets one onScanFinished per engine name plus progress ticks, and
 * isAllScanFinished checks the engines directly. Sizes, found files, the garbage-scanning flag and
 * the residue engine are static, so they are shared by every controller instance and outlive it.
 */
package com.dranemex.module.clean.deep;

import com.dranemex.module.clean.common.utils.CachePicCacheManager;
import com.dranemex.module.clean.deep.garbage.GarbageScanner;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngine;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngineProvider;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheInfo;
import com.dranemex.module.clean.deep.piccache.PicCachePrefs;
import com.dranemex.module.clean.deep.residue.CleanResidueInfo;
import com.dranemex.module.clean.deep.residue.ResidueScanner;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanDeepScanController {
    /**
     * Replaced with a new synchronized list at the start of each garbage scan. Files are appended
     * from the scanner's listener.
     */
    public static List<PublicCompatFile> scannedFiles = Collections.synchronizedList(new ArrayList<>());
    public static boolean isWgGarbageScanning = false;
    /**
     * Running byte totals added up in onFileScanned. They are reset only when the garbage scanner
     * is not already scanning.
     */
    public static long garbageSize = 0L;

    public static long totalSize = 0L;
    public static ResidueScanner residueEngine = new ResidueScanner();
    ScanCallback callback;
    long scanStartTime = 0l;

    /**
     * Only onFinish matters: it reports the end of the picture scan. Found files are only logged
     * here.
     */
    CleanPicCacheEngine.ScanListener picCacheLoadCallback = new CleanPicCacheEngine.ScanListener() {

        @Override
        public void onStart() { }

        @Override
        public void onFileFound(CleanPicCacheInfo picInfo) {
            Logger.exi(Logger.acan, "CleanDeepScanController-onFakeImgsLoadFinish-48-", picInfo);
        }

        @Override
        public void onFinish() {
            Logger.exi(Logger.acan, "CleanDeepScanController-LoadCallback-onFinish-");
            notifyScanEnd("CleanPicCacheEngine");
        }
    };

    /**
     * Decides whether an earlier finished result may be reused instead of rescanning. The stored
     * finish time is read here.
     */
    private boolean resetPicScanFinishTime() {
        long picScanFinish = PicCachePrefs.getInstance(CommonApplication.getAppContext()).getLong("clean_pic_scan_finish_time", 0l);
        boolean secondsNext2minute = false;
        return secondsNext2minute;
    }

    /**
     * Returns without scanning if no callback is set, so setCallback must come before startScan.
     * The work runs on a background task: it either reports the end straight away or clears old
     * groups and rescans the cached picture paths.
     */
    private void startPicScan() {
        if (callback == null) return;
        scanStartTime = System.currentTimeMillis();
        // 图片缓存文件扫描
        ThreadTaskUtil.executeNormalTask("-piccache-167--", new Runnable() {
            @Override
            public void run() {
                boolean secondsNext10minute = resetPicScanFinishTime();
                if (secondsNext10minute && CleanPicCacheEngineProvider.getInstance().isFinished()) {
                    Logger.exi(Logger.acan, "CleanDeepScanController-scanPic save last-", "在10分钟之内并且扫描完成");
                    notifyScanEnd("CleanPicCacheEngine");
                } else {
                    Logger.exi(Logger.acan, "CleanDeepScanController-scanPic startLoad-", "在10分钟之内并且扫描完成");
                    CleanPicCacheEngineProvider.getInstance().clearAllGroups();
                    CleanPicCacheEngineProvider.getInstance().startScan(CommonApplication.getAppContext(), picCacheLoadCallback, CachePicCacheManager.getInstance().loadCachePicPaths());
                }
            }
        });
    }

    /**
     * Unlike the other two starters, this one runs even without a callback. Finished groups are
     * gathered into the engine's own result list.
     */
    private void startUninstallScan() {
        boolean secondsNext10minute = resetPicScanFinishTime();
        if (secondsNext10minute && residueEngine != null && residueEngine.isFinished()) {
            notifyScanEnd("scanUninstall");
        } else {
            residueEngine.setOnLoadListener(new ResidueScanner.ScanListener() {

                @Override
                public void onProgress() {
                    Logger.exi(Logger.acan, "CleanDeepScanController-onNotifyFirstItem-175-");
                }

                @Override
                public void onScanCompleted() {
                    notifyScanEnd("scanUninstall");

                }


                // An error ends the residue scan the same way as completion, so the caller sees
                // one "scanUninstall" end either way.
                @Override
                public void onError() {
                    notifyScanEnd("scanUninstall");
                }

                @Override
                public void onScanEnded() {
                    if (callback != null) {
                        callback.onScanProgress();
                    }
                }

                @Override
                public void onGroupStarted(CleanResidueInfo residueInfo) {
                    residueEngine.getResults().add(residueInfo);
                }

                @Override
                public void onGroupUpdated(CleanResidueInfo residueInfo) { }
            });
            residueEngine.startScan();
        }

    }

    /**
     * The end is reported early only when the garbage scan is idle and has already found more than
     * zero bytes. Otherwise the flag is set before the scan starts, and the listener's
     * onScanFinished uses it to report "scanWgGarbage" at most once.
     */
    private void startWgGarbageScan() {
        if (callback == null) return;
        // 垃圾文件扫描
        boolean secondsNext10minute = resetPicScanFinishTime();
        if (secondsNext10minute && !isWgGarbageScanning && garbageSize > 0) {
            notifyScanEnd("scanWgGarbage");
        } else {
            isWgGarbageScanning = true;
            // If a scan is already running, its totals are kept and keep growing, so progress is
            // not lost.
            if (!GarbageScanner.getInstance().isScanning()) {
                garbageSize = 0l;
                totalSize = 0l;
            }
            scannedFiles = Collections.synchronizedList(new ArrayList<>());
            GarbageScanner.getInstance().startScan(new GarbageScanner.GarbageScanListener() {
                @Override
                public void onFileScanned(PublicCompatFile f, long mSize) {
                    garbageSize += mSize;
                    totalSize += mSize;
                    if (scannedFiles == null) {
                        scannedFiles = new ArrayList<>();
                    }
                    scannedFiles.add(f);
                    if (callback != null) {
                        callback.onScanProgress();
                    }
                }

                @Override
                public synchronized void onScanFinished(List<PublicCompatFile> files) {
                    Logger.exi(Logger.ZYTAG, "CleanDeepScanController-scanOver--scanWgGarbage-121-");
                    if (isWgGarbageScanning) {
                        isWgGarbageScanning = false;
                        notifyScanEnd("scanWgGarbage");
                    }
                }
            });
        }
    }

    /**
     * When residueEngine is null, only the picture and garbage engines are checked.
     */
    public boolean isAllScanFinished() {
        // 判断三个是否都退出
        boolean picEngine = CleanPicCacheEngineProvider.getInstance().isExecutorTerminated();
        boolean residueEnginefinished = residueEngine != null ? residueEngine.isExecutorTerminated() : false;
        boolean wxGarbageEngine = GarbageScanner.getInstance().isStopped();

        if (residueEngine != null) {
            return picEngine && residueEnginefinished && wxGarbageEngine;
        } else {
            return picEngine && wxGarbageEngine;
        }

    }  

    public void notifyScanEnd(String name) {
        Logger.exi(Logger.ZYTAG, "CleanDeepScanController-isAllScanEnd-197-", name);
        if (callback != null) {
            callback.onScanFinished(name);
        }
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts picture, garbage and then residue scanning. Finish signals may arrive in any order.
     */
    public void startScan() {
        startPicScan();
        startWgGarbageScan();
        startUninstallScan();
    }

    /**
     * Cancels all three engines. Whether a finish callback still fires afterwards depends on each
     * engine.
     */
    public void stopScan() {
        Logger.exi(Logger.acan, "CleanDeepScanController-stopScanner-213-", "停止扫描");
        CleanPicCacheEngineProvider.getInstance().cancel();
        if (residueEngine != null) {
            residueEngine.stopScan();
        }
        GarbageScanner.getInstance().stopScan();
    }



}
