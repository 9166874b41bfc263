/*
 * A ThreadPoolExecutor whose workers can be held before starting each task: pause sets a flag,
 * beforeExecute makes the worker wait on a condition while it is set, and resume clears it and
 * wakes every waiter. Tasks already running are not stopped.
 */
package com.dranemex.module.clean.scan2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPool extends ThreadPoolExecutor {

    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition resumed = lock.newCondition();

    public PausableThreadPool(int corePoolSize, int maxThreads, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maxThreads, keepAliveTime, timeUnit, workQueue);
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void pause() {
        this.lock.lock();
        try {
            this.paused = true;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            while (paused) resumed.await();
        } catch (InterruptedException ie) {
            // Restores the interrupt flag, then returns so the task runs even though the pool is
            // still paused.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        this.lock.lock();
        try {
            this.paused = false;
            this.resumed.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

}
