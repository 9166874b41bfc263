/*
 * Walks a directory tree in parallel on ScanThreadPool, offering each non-null entry it reaches to
 * a ScanListener and reporting when the walk ends. Each scanFiles task handles one listing and
 * submits a new task for every subdirectory the listener rejects. Tasks of one run share an
 * AtomicInteger of running tasks, and finish is reported when it reaches zero and is still zero
 * after a short wait. A finish check that was skipped while paused is redone by resumeScan.
 */
package com.dranemex.module.clean.scan2;

import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskScanner {

    /**
     * Running-task count for the current run; startScan swaps in a new one, and each task keeps
     * the one that was current when it was submitted.
     */
    volatile AtomicInteger activeScanThreads = new AtomicInteger();
    /**
     * Written under this object's monitor in onScanThreadDone, then read and cleared by
     * resumeScan.
     */
    private volatile boolean finishSkippedWhilePaused;
    private ScanListener listener;
    public static boolean scanCancelled;
    private long scanStartTime;
    public static boolean debugEnabled;

    private DiskScanner() { }

    public static DiskScanner getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, guarded by class
     * initialisation.
     */
    static class SingletonHolder {
        private static final DiskScanner instance = new DiskScanner();
    }

    private synchronized void onScanThreadDone() {
        int active = activeScanThreads.decrementAndGet();
        // While the pool is paused, the finish check is skipped even at zero; resumeScan repeats it.
        boolean paused = isPaused();
        if (paused && active == 0) finishSkippedWhilePaused = true;
        if (!paused && active == 0) {
            if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-reduceScanThreadNum---扫描结束_耗时 1 " + (System.currentTimeMillis() - scanStartTime));
            // A task's count rises only when it starts running, so a queued child listing is not
            // yet counted; this wait, made while holding the monitor, gives it time to start and
            // lift the count above zero.
            SystemClock.sleep(500);
            int activeafter = activeScanThreads.get();
            if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-reduceScanThreadNum--- 2 -- " + activeafter);
            if (activeafter == 0) {
                if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-reduceScanThreadNum---扫描结束_耗时 3 " + (System.currentTimeMillis() - scanStartTime));
                listener.onScanFinished();
            }
        }
    }

    /**
     * A counter from an earlier run is only decremented, so leftover tasks cannot trigger a finish
     * check for the current run.
     */
    private synchronized void onScanThreadDone(AtomicInteger counter) {
        if (counter == activeScanThreads) {
            onScanThreadDone();
        } else {
            counter.decrementAndGet();
        }
    }

    /**
     * A null array still makes a task that counts itself in and out, which is how resumeScan
     * forces a finish check.
     */
    private void scanFiles(final PublicCompatFile[] files) {
        if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "-FastScanDiskUtil-scanPath--- ");
        // Read at submission so the task stays tied to its run even if startScan swaps the field
        // before the task runs.
        final AtomicInteger counter = activeScanThreads;
        ScanThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Every return path below calls onScanThreadDone once to balance this increment.
                counter.incrementAndGet();
                if (files == null || listener == null || scanCancelled) {
                    if (debugEnabled) Logger.exi("ScanLog", "FastScanDiskUtil-scanPath------ ");
                    onScanThreadDone(counter);
                    return;
                }
                //文件优先于文件夹显示
                List<PublicCompatFile> fileList = new ArrayList<>();
                // Files are inserted at the front and directories appended, so [dirA, f1, f2]
                // becomes [f2, f1, dirA]; null entries are dropped.
                try {
                    for (PublicCompatFile file : files) {
                        if (file != null) {
                            if (file.isDirectory()) {
                                fileList.add(file);
                            } else {
                                fileList.add(0, file);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (scanCancelled) {
                    onScanThreadDone(counter);
                    return;
                }
                try {
                    for (PublicCompatFile file : fileList) {
                        if (scanCancelled) {
                            onScanThreadDone(counter);
                            return;
                        }
                        if (debugEnabled) {
                        }
                        if (listener.accept(file)) {
                            if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-scanPath---找到文件/目录 " + file.getAbsolutePath());
                        } else if (file.isDirectory()) {
                            scanFiles(file.listFiles());
                        }
                    }
                } catch (Exception e) {
                    if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-scanPath---找到文件/目录 " + e.toString());
                }
                onScanThreadDone(counter);
            }
        });
    }

    public boolean isPaused() { return ScanThreadPool.isPaused(); }

    public void pauseScan() {
        if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "--FastScanDiskUtil-pauseScan-88  ");
        ScanThreadPool.pauseScan();
    }

    /**
     * When a zero count was skipped while paused, an empty task is submitted so the finish check
     * reruns on a worker.
     */
    public void resumeScan() {
        if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-reumeScan-77  ");
        ScanThreadPool.resumeScan();
        if (finishSkippedWhilePaused) {
            finishSkippedWhilePaused = false;
            scanFiles(null);
        }
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * shutdownNow interrupts workers and discards queued tasks; later submissions are dropped
     * until startScan recreates the pool.
     */
    public void shutdownScanner() {
        if (debugEnabled) Logger.exi("ScanLog", Thread.currentThread().getName() + "FastScanDiskUtil-shutDown-70  ");
        ScanThreadPool.shutdownPool();
    }

    /**
     * Starts scanning the given path, or external storage when it is empty,
     * on the scan thread pool. The listener must be set prior to calling this
     * method.
     */
    public void startScan(String path) {
        if (debugEnabled) Logger.exi("ScanLog", "FastScanDiskUtil-startScan-62  ");
        // Resets the cancel flag and counter for a new run. Tasks from a previous scan that are
        // still running keep their own counter.
        scanCancelled = false;
        // Swapped under this monitor so it never interleaves with onScanThreadDone's comparison
        // against the field.
        synchronized (this) {
            activeScanThreads = new AtomicInteger();
        }
        scanStartTime = System.currentTimeMillis();
        if (scanCancelled) {
            listener.onScanFinished();
        }

        if (TextUtils.isEmpty(path)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (listener == null) {
            SafeThrowException.send("FastScanDiskUtil-startScan-listener---can't be null");
        }
        // recreate the pool if it has been shut down
        ScanThreadPool.ensureRunning();

        PublicCompatFile start = null;
        // Strings that AndroidDataUtil.isPathSAF_Uri accepts are opened as a Uri, others as a file
        // path.
        if (AndroidDataUtil.isPathSAF_Uri(path)) {
            start = new PublicCompatFile(Uri.parse(path));
        } else {
            start = new PublicCompatFile(path);
        }

        // A missing start reports finish at once, with no task submitted.
        if (start.exists()) {
            scanFiles(start.listFiles());
        } else {
            listener.onScanFinished();
        }
    }

}
