/*
 * Static holder for one shared PausableThreadPool used by scan tasks, created lazily by execute or
 * ensureRunning, and replaced after shutdown only by ensureRunning. The pause and resume calls do
 * nothing, and isPaused returns false, before a pool exists.
 */
package com.dranemex.module.clean.scan2;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ScanThreadPool {
    static PausableThreadPool pool;

    /**
     * When the pool is shut down, the runnable is silently dropped. While it is paused the runnable
     * is queued, and the pool's workers hold it until resume.
     */
    public static void execute(Runnable runnable) {
        if (pool == null){
            pool = createPool();
        }
        if (pool.isShutdown()){
            if (DiskScanner.debugEnabled) Logger.exi("ScanLog","ScanThreadPool-ThreadExecutor-25  isShutdown");
            return;
        }
        // A paused pool still accepts the task; the paused state is only logged here.
        if (pool.isPaused()){
            if (DiskScanner.debugEnabled) Logger.exi("ScanLog","ScanThreadPool-ThreadExecutor-25  isPaused");
        }
        pool.execute(runnable);
    }

    public static boolean isPaused() {
        if (ScanThreadPool.pool != null) {
            return ScanThreadPool.pool.isPaused();
        }
        return false;
    }

    public static PausableThreadPool createPool(){
        // With an unbounded LinkedBlockingQueue the executor does not add threads past the four
        // core ones, since extra threads are made only when the queue refuses a task.
        PausableThreadPool threadPool = new PausableThreadPool(4, 15, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        return threadPool;
    }

    public static void pauseScan() {
        if (ScanThreadPool.pool != null) {
            ScanThreadPool.pool.pause();
        }
    }

    public static void ensureRunning(){
        if (ScanThreadPool.pool == null || ScanThreadPool.pool.isShutdown()) {
            ScanThreadPool.pool = createPool();
        }
    }

    public static void resumeScan() {
        if (ScanThreadPool.pool != null) {
            ScanThreadPool.pool.resume();
        }
    }

    public static void shutdownPool(){
        if (ScanThreadPool.pool != null) {
            // shutdownNow also interrupts workers waiting in beforeExecute while paused.
            ScanThreadPool.pool.shutdownNow();
        }
    }
}
