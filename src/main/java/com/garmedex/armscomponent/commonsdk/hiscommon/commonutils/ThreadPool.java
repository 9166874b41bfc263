/*
 * Lazily builds one executor per kind of background work and submits runnables to it, and posts
 * tagged runnables to the main thread through a Handler. Each execute method creates its pool on
 * the first call, keeps it in a static field and reuses it afterwards. The scan pool can be shut
 * down, which clears its field so the next scan call builds a fresh pool. The serial queue pool is
 * rebuilt whenever it is found shut down. Main-thread posts carry a tag, and
 * removeFromMainThreadByTag uses that tag to cancel them.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * http任务
 * <p>
 * 普通任务
 * 静默安装任务
 * 循环任务
 * <p>
 * 延迟任务
 * <p>
 * 单一通道的任务，一个一个消化的任务
 */


/**
 * 多个线程一起用的Executor
 * 比例：nCPU个  核心数+1个 总共是 2*nCPU+1个Thread
 */
public class ThreadPool {
    /**
     * Each field stays null until the first call of its matching execute method.
     */
    private static ExecutorService httpTask, normalTask, installTask, queueTask, downloadTask, scanTask;
    private static ScheduledExecutorService scheduledTask, scheduledDelayTask;
    /**
     * Bound to the main Looper, so every runnable posted here runs on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    //Android进程中可以使用的核芯数
    private static final int NUMBER_OF_CPU_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Multiplied by the core count; with 4 cores the http pool gets 32 threads.
     */
    private static final int HTTP_POOL_SIZE = 8;
    private static final int NORMAL_POOL_SIZE = 16;


    /**
     * 立即执行的线程
     *
     * @param runnable
     */
    public static void executeNormalTask(Runnable runnable) {
        //CPU个数*2+1的核心的线程数量
        if (normalTask == null) {
            // Core size equals max size, so this is a fixed pool of 2×cores+1 threads (9 with 4
            // cores), and the unbounded queue makes extra tasks wait rather than be rejected.
            normalTask = new ThreadPoolExecutor(NUMBER_OF_CPU_CORES * 2 + 1, NUMBER_OF_CPU_CORES * 2 + 1,
                    0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        normalTask.execute(runnable);
    }

    /**
     * 执行http请求的任务
     *
     * @param runnable
     */
    public static void executeHttpTask(Runnable runnable) {
        // 固定数量的线程：CPU个数的8倍
        if (httpTask == null) {
            // Fixed pool of cores×8 threads with an unbounded queue.
            httpTask = Executors.newFixedThreadPool(NUMBER_OF_CPU_CORES * HTTP_POOL_SIZE);
        }

        httpTask.execute(runnable);
    }

    public static void executeDownloadTask(Runnable runnable) {
        //最多是cup个数的16倍数
        if (downloadTask == null) {
            // There are no core threads, and a SynchronousQueue hands each task straight to a
            // thread. With 4 cores, a 65th concurrent task is rejected by the default policy,
            // which throws from execute. Idle threads exit after 10 s.
            downloadTask = new ThreadPoolExecutor(0, NUMBER_OF_CPU_CORES * NORMAL_POOL_SIZE,
                    10L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }
        downloadTask.execute(runnable);
    }

    public static void executeScanTask(Runnable runnable) {
        if (scanTask == null) {
            // Like the download pool, but 2×cores threads stay alive while idle.
            scanTask = new ThreadPoolExecutor(NUMBER_OF_CPU_CORES * 2, NUMBER_OF_CPU_CORES * NORMAL_POOL_SIZE,
                    10L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }
        scanTask.execute(runnable);
    }

    /**
     * 延迟执行，之后按固定间隔重复执行
     *
     * @param runnable
     * @param corePoolSize   每次执行之间的间隔（毫秒）
     * @param afterTimestamp 多长时间之后开始执行
     */
    public static void executeScheduleDelayTask(Runnable runnable, int afterTimestamp, int corePoolSize) {
        if (scheduledDelayTask == null) {
            scheduledDelayTask = Executors.newScheduledThreadPool(NORMAL_POOL_SIZE);
        }
        // The parameter named corePoolSize is the gap in ms. Each gap is measured from the end of
        // one run to the start of the next.
        scheduledDelayTask.scheduleWithFixedDelay(runnable, afterTimestamp, corePoolSize, TimeUnit.MILLISECONDS);
    }

    /**
     * 延迟执行，只执行一次
     *
     * @param runnable
     * @param delay    多长时间之后开始执行
     */
    public static void executeScheduledTask(Runnable runnable, int delay) {
        if (scheduledTask == null) {
            scheduledTask = Executors.newScheduledThreadPool(NORMAL_POOL_SIZE);
        }

        // Runs the runnable once, after delay ms.
        scheduledTask.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static ScheduledExecutorService scheduledDelayTaskStatus() {
        // Returns null until executeScheduleDelayTask has been called once.
        return scheduledDelayTask;
    }

    /**
     * 单线程的静默安装
     *
     * @param runnable
     */
    public static void executeSilentInstallTask(Runnable runnable) {
        if (installTask == null) {
            //单线程的线程池
            installTask = Executors.newSingleThreadExecutor();
        }

        installTask.execute(runnable);
    }


    public static void executeQueueTask(Runnable runnable) {
        // isShutdown is also true once terminated, so a pool shut down elsewhere is replaced
        // before use.
        if (queueTask == null || queueTask.isShutdown() || queueTask.isTerminated()) {

            // One thread and an unbounded queue give strict FIFO execution. DiscardPolicy drops a
            // rejected task silently instead of throwing.
            queueTask = new ThreadPoolExecutor(
                    1, 1,
                    10, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.DiscardPolicy());
        }

        queueTask.execute(runnable);
    }


    /**
     * 将此任务放入到主线程
     *
     * @param runnable 需要执行的任务
     */
    public static void enqueueToMainThread(Object tag, Runnable runnable) {
        // Zero delay means the task is queued to run as soon as the main loop reaches it.
        enqueueToMainThread(tag, runnable, 0);
    }

    public static void shutDownScanTask() {
        if (scanTask != null) {
            // shutdownNow interrupts running scan tasks and drops queued ones. Nulling the field
            // lets executeScanTask build a new pool.
            scanTask.shutdownNow();
            scanTask = null;
        }
    }

    public static void enqueueToMainThread(Object tag, Runnable runnable, long delayInMillis) {
        // Handler schedules on the uptimeMillis clock, so the deadline is taken from that clock.
        // The tag is the token used later to remove the post.
        sHandler.postAtTime(runnable, tag, SystemClock.uptimeMillis() + delayInMillis);
    }

    /**
     * 根据tag取消消息
     *
     * @param tag 需要取消的tag
     */
    public static void removeFromMainThreadByTag(Object tag) {
        // Removes every pending runnable and message posted with this tag; a null tag removes all
        // of them.
        sHandler.removeCallbacksAndMessages(tag);
    }


}
