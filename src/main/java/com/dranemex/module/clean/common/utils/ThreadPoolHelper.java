/*
 * Runs Runnables on two static pools, each created on its first use. Normal tasks go to a fixed
 * pool of twice the CPU count plus one threads with an unbounded queue, so extra tasks wait
 * instead of failing. Short tasks go to a pool that grows from twice to sixteen times the CPU
 * count over a SynchronousQueue, which hands each task straight to a thread.
 */
package com.dranemex.module.clean.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolHelper {

    private static ExecutorService cachedTaskExecutor;
    private static ExecutorService normalTaskExecutor;
    //获取当前设备的CPU数量
    private final static int cpuCount = Runtime.getRuntime().availableProcessors();
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /**
     * 执行普通任务
     */
    public static void executeNormalTask(Runnable runnable) {
        if (null == normalTaskExecutor) {
            ThreadFactory build = Executors.defaultThreadFactory();
            // The queue is replaced together with the executor so the logged size below is the
            // queue that executor actually uses.
            taskQueue = new LinkedBlockingQueue<>();
            // Core and maximum are equal, e.g. 9 threads with 4 CPUs, and core threads do not time
            // out by default, so the pool stays at that size once filled.
            normalTaskExecutor = new ThreadPoolExecutor(cpuCount * 2 + 1,
                    cpuCount * 2 + 1,
                    0L,
                    TimeUnit.SECONDS,
                    taskQueue, build);

        }
        Logger.exi(Logger.ZYTAG, "ThreadPool normalTask.isShutdown() = " + normalTaskExecutor.isShutdown
                () + " ThreadPool "
                + normalTaskExecutor.isTerminated() + " linkedBlockingQueue.size() = " + taskQueue.size
                ());
        normalTaskExecutor.execute(runnable);
    }

    /**
     * 执行时间较短的任务
     */
    public static void executeCachedTask(Runnable runnable) {
        if (cachedTaskExecutor == null) {
            // With 4 CPUs this gives 8 core threads, up to 64, and extra threads stop after 10
            // idle seconds. The SynchronousQueue holds nothing, so a task that arrives while all
            // 64 threads are busy is rejected with RejectedExecutionException by the default
            // policy.
            cachedTaskExecutor = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 16, 10L,
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }
        cachedTaskExecutor.execute(runnable);
    }


}
