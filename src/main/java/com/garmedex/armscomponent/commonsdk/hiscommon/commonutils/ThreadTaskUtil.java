/*
 * Runs named background tasks on two pools, normal and scan, that are built eagerly in the static
 * initializer. Each pool keeps its pending tasks in a public queue field, which the log lines read
 * to report backlog. Each submit wraps the task so that it renames its thread, logs start and end,
 * and catches exceptions, logging them as stack-trace text. Once the main-thread handler receives
 * a message, it logs both queue sizes and re-posts itself every 10 s.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.annotations.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description 线程
 */
public class ThreadTaskUtil {

    public static ExecutorService normalTask, scanTask;

    //Android进程中可以使用的核芯数
    private static final int NUMBER_OF_CPU_CORES = Runtime.getRuntime().availableProcessors();
    private static final int NORMAL_POOL_SIZE = 10;
    /**
     * Twice the core count, shared by both pools.
     */
    public static int corePoolSize = NUMBER_OF_CPU_CORES * 2;//核心线程个数

    /**
     * Unbounded, so a pool never grows past corePoolSize; further tasks wait here, and the larger
     * maximum size is not reached.
     */
    public static BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
    public static BlockingQueue<Runnable> workScanQueue = new LinkedBlockingDeque<>();
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "handleMessage-57-" + " time work queue size ", workQueue.size(), " isShunDown = ", normalTask.isShutdown());
            Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "handleMessage-57-" + " time work scan queue size ", workScanQueue.size(), " isShunDown = ", scanTask.isShutdown());
            // Re-arms itself with what=1 every 10000 ms, so a single message keeps the logging
            // running.
            handler.sendEmptyMessageDelayed(1, 10000);

        }
    };

    static {
        // Guard so the core size is never zero or negative.
        if (corePoolSize <= 0) {
            corePoolSize = 10;
        }
        Logger.exi(Logger.ZYTAG, "ThreadTaskUtil- NUMBER_OF_CPU_CORES-", NUMBER_OF_CPU_CORES, "corePoolSize", corePoolSize);
        normalTask = new ThreadPoolExecutor(corePoolSize, NUMBER_OF_CPU_CORES * NORMAL_POOL_SIZE,
                10L, TimeUnit.SECONDS, workQueue, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                // Plain threads; each task renames its thread when it starts.
                return new Thread(r);
            }
        });

        scanTask = new ThreadPoolExecutor(corePoolSize, NUMBER_OF_CPU_CORES * NORMAL_POOL_SIZE,
                10L, TimeUnit.SECONDS, workScanQueue, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r);
            }
        });
    }

    public static void executeNormalTask(final String name, final Runnable task) {

        Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeNormalTask-57-" + "name ", name, "....queue size is:", workQueue.size(), "  isShutdown = ", normalTask.isShutdown(), "  ");
        Runnable r = new Runnable() {
            public void run() {
                // Pool threads are reused, so the name shows the task currently or last run.
                Thread.currentThread().setName(name);
                Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeNormalTask-57-" + "name ", name, "start");

                // Catching here keeps the worker alive and logs the failure. Only Exception is
                // caught, so Errors still escape.
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = getStackTraceText(e);
                    Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "run-86-" + errorMessage);
                }
                Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeNormalTask-57-" + "name ", name, "end");
            }
        };

        // A rejected or failed submit is only logged; the task is then not run.
        try {
            normalTask.execute(r);
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "exception" + e.getMessage());
        }

    }


    public static void executeScanTask(final String name, final Runnable task) {

        Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeScanTask-133-" + "name ", name, "....queue size is:", workScanQueue.size(), "  isShutdown = ", scanTask.isShutdown(), "  ");
        Runnable r = new Runnable() {
            public void run() {
                Thread.currentThread().setName(name);
                Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeNormalTask-57-" + "name ", name, "start");

                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = getStackTraceText(e);
                    Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "run-86-" + errorMessage);
                }

                Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "executeNormalTask-57-" + "name ", name, "end");
            }
        };
        try {
            scanTask.execute(r);
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "ThreadTaskUtil-" + "exception" + e.getMessage());
        }
    }

    /**
     * Prints the trace into a StringWriter; returns "" if that fails.
     */
    public static String getStackTraceText(Throwable ex) {

        String errorMsg = "";


        try {
            StringWriter stringWriter = new StringWriter();

            PrintWriter printWriter = new PrintWriter(stringWriter);

            ex.printStackTrace(printWriter);

            printWriter.close();

            errorMsg = stringWriter.toString();

        } catch (Exception e) {

        }

        return errorMsg;

    }

    public static ExecutorService getThreadPool() {
        return normalTask;
    }

}
