/*
 * Runs a one-at-a-time garbage scan over external storage as a process-wide singleton. startScan
 * queues a task on a fresh thread pool; that task builds a ScanClassifier and installs a
 * ScanListener on DiskScanner. It then starts DiskScanner either from the storage root or, in
 * incremental mode, from a saved path. Each file DiskScanner offers goes through accept, where it
 * is classified, sized with computeSize, reported to the GarbageScanListener and appended to
 * foundFiles. stopScan hands over what was collected and raises the static
 * DiskScanner.scanCancelled flag that computeSize polls. It also stores the last visited file so
 * the next incremental scan can resume near it.
 */
package com.dranemex.module.clean.deep.garbage;

import android.os.Environment;

import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.StorageFileUtils;
import com.dranemex.module.clean.scan2.DiskScanner;
import com.dranemex.module.clean.scan2.ScanListener;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GarbageScanner {

    private ExecutorService executor;

    private volatile PublicCompatFile currentFile;

    /**
     * Sums a file's size recursively: a plain file returns its length and a directory returns the
     * total of its subtree. For example, a directory with files of 10 and 20 bytes and a
     * subdirectory holding 5 bytes gives 35. Any exception is printed and the partial sum gathered
     * so far is returned.
     */
    private long computeSize(PublicCompatFile file) {
        long size = 0;
        try {
            if (file.isFile()) {
                return file.length();
            }
            // Checked before listing so that a cancelled scan does not descend into a new
            // directory.
            if (DiskScanner.scanCancelled) {
                return 0L;
            }
            PublicCompatFile[] children = file.listFiles();
            // listFiles yields null when the directory cannot be read; that subtree then counts as
            // 0.
            if (children == null) {
                return 0L;
            }
            for (int i = 0; i < children.length; i++) {
                // On cancellation mid-loop, the bytes already summed for earlier children are
                // returned rather than 0.
                if (DiskScanner.scanCancelled) {
                    return size;
                }
                if (children[i] != null) {
                    size += children[i].isDirectory() ? computeSize(children[i]) : children[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * onScanFinished receives this very list, not a copy, so the next startScan clearing it also
     * empties what a listener still holds.
     */
    private final List<PublicCompatFile> foundFiles = Collections.synchronizedList(new ArrayList<>());
    private final List<String> foundPaths = Collections.synchronizedList(new ArrayList<>());

    /**
     * The holder class is not initialised until this first call, and class initialisation runs the
     * constructor exactly once even under concurrent callers.
     */
    public static GarbageScanner getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final GarbageScanner INSTANCE = new GarbageScanner();
    }

    private GarbageScanner() {
    }

    /**
     * Assigned on the executor thread inside startScan's task, before the ScanListener that uses
     * it is installed.
     */
    ScanClassifier classifier;
    GarbageScanListener callback;

    /**
     * Incremental resume: walks upward from the saved path until a directory lists at least one
     * child, then scans from that directory. Falls back to a full scan once getParentFile is null.
     */
    private void traverseParentFile(String path) {
        if (path.contains("content://com.android.externalstorage.documents/tree/primary%3A")) {
            path = AndroidDataUtil.uriToPath(path);
        }
        PublicCompatFile[] children = StorageFileUtils.listFilesAfter(path);
        // If nothing is listed at the path, it retries one level up: a saved /a/b/c with no
        // entries leads to a call for /a/b. Only when there is no parent left does it fall back to
        // scanning the whole external storage root.
        if (children == null || children.length == 0) {
            PublicCompatFile parentFile = new PublicCompatFile(path).getParentFile();
            if (parentFile == null) {
                DiskScanner.getInstance().startScan(Environment.getExternalStorageDirectory().getAbsolutePath());
            } else {
                try {
                    traverseParentFile(parentFile.getAbsolutePath());
                } catch (Exception e) {
                    Logger.exi(Logger.acan, "CleanWgScanController-traverseParentFile-Exception- ", e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // The scan starts from the parent directory of the first returned entry.
            String parentPath = children[0].getParentFile().getAbsolutePath();
            Logger.exi(Logger.acan, "CleanWgScanController-traverseParentFile-67- start scan", parentPath);
            DiskScanner.getInstance().startScan(parentPath);
        }
    }

    /**
     * Called from accept for each match; it appends the file to foundFiles and its absolute path
     * to foundPaths.
     */
    public synchronized void recordResult(int nodeKind, int childKind, PublicCompatFile file, long length) {
        foundFiles.add(file);
        foundPaths.add(file.getAbsolutePath());
    }

    /**
     * True only once the executor has been shut down and its tasks have ended; false if startScan
     * has never created one.
     */
    public boolean isStopped() {
        if (executor != null && executor.isTerminated()) {
            return true;
        }
        return false;
    }

    /**
     * Set by startScan before the worker is queued and cleared by onScanFinished or stopScan;
     * while it is true, startScan starts no second walk.
     */
    private boolean scanning;

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Only pauses DiskScanner; the next startScan resumes it before anything else.
     */
    public void releaseScanner() {
        DiskScanner.getInstance().pauseScan();
    }

    public void clearCallback() {
        if (callback != null)
            callback = null;
    }

    /**
     * The steps before the scanning check always run, so a call during a running scan still
     * replaces the callback and resets the cancel flag without starting another walk.
     */
    public void startScan(GarbageScanListener callback) {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(1000);
        // Core and maximum pool size both equal the CPU count, with a queue of 1000, though this
        // method submits a single task.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 5, TimeUnit.SECONDS, queue, threadFactory);
        boolean isSeries = PrefsUtil.getInstance().getScannerIncrease();
        // Must be cleared before the walk, because stopScan leaves it true and computeSize would
        // otherwise stop at once.
        DiskScanner.scanCancelled = false;
        this.callback = callback;
        if (DiskScanner.getInstance().isPaused()) {
            DiskScanner.getInstance().resumeScan();
        }
        if (scanning) {
            Logger.exi(Logger.acan, "CleanWgScanController-正在烧苗-startScan-37-");
            return;
        }

        scanning = true;
        foundFiles.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                Logger.exi(Logger.acan, "CleanWgScanController-run-39-", "准备扫描信息");
                classifier = new ScanClassifier();
                classifier.newPathList();

                Logger.exi(Logger.acan, "CleanWgScanController-run-46-", "准备完毕，耗时：", System.currentTimeMillis() - s);
                DiskScanner.getInstance().setListener(new ScanListener() {

                    @Override
                    public synchronized void onScanFinished() {
                        Logger.exi(Logger.acan, "CleanWgScanController-scanEnd-67-");
                        GarbageScanListener listener = GarbageScanner.this.callback;
                        if (listener != null)
                            listener.onScanFinished(foundFiles);
                        scanning = false;
                    }

                    @Override
                    public boolean accept(PublicCompatFile file) {
                        currentFile = file;
                        int childKind = classifier.classifyFile(file);
                        if (childKind == -1) {
                            return false;
                        }

                        int nodeKind = classifier.getNodeKind(file);
                        long length = computeSize(file);
                        GarbageScanListener listener = GarbageScanner.this.callback;
                        if (listener != null)
                            listener.onFileScanned(file, length);
                        recordResult(nodeKind, childKind, file, length);
                        return true;
                    }
                });
                String lastScannerPath = PrefsUtil.getInstance().getLastScannerPath(GarbageScanner.class.getSimpleName());
                Logger.exi(Logger.acan, "CleanWgScanController-run-92-",
                        String.format("是否为增量：%b，上次扫描路径：%s", isSeries, lastScannerPath)
                );
                // Incremental mode needs both the preference switched on and a non-empty saved
                // path; otherwise the full external storage root is scanned.
                if (isSeries&&ActivityStateUtils.isNotEmpty(lastScannerPath)) {
                    //增量扫描
                    traverseParentFile(lastScannerPath);
                } else {
                    String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    //全量扫描
                    DiskScanner.getInstance().startScan(sdcardPath);
                }

            }
        });

    }

    /**
     * The listener gets the files collected so far before cancellation. Then DiskScanner is shut
     * down, the cancel flag stops any computeSize in progress, and the pool is interrupted. The
     * last visited path is saved for the next incremental start.
     */
    public void stopScan(){
        GarbageScanListener listener = callback;
        if (listener != null)
            listener.onScanFinished(foundFiles);
        DiskScanner.getInstance().shutdownScanner();
        DiskScanner.scanCancelled = true;
        executor.shutdownNow();
        if (ActivityStateUtils.isNotEmpty(currentFile))
            PrefsUtil.getInstance().setLastScannerPath(GarbageScanner.class.getSimpleName(), currentFile.getAbsolutePath());
        scanning = false;
    }

    /**
     * onFileScanned fires once per accepted file with its computed size; onScanFinished receives
     * the shared collected list.
     */
    public interface GarbageScanListener {
        void onFileScanned(PublicCompatFile file, long fileLength);

        void onScanFinished(List<PublicCompatFile> foundFiles);
    }
}
