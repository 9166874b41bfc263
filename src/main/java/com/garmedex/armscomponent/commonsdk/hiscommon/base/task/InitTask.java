/*
 * Subclasses put their work in run and their label in getTaskName. The three boolean hooks all
 * default to false and are overridden to move a task onto the main thread, make start wait for it,
 * or skip it.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.base.task;

import android.content.Context;

/**
 * One piece of start-up work (an SDK's init ...) run by StartupManager. By default it runs off the
 * main thread and start() does not wait for it.
 */
public abstract class InitTask implements Runnable {
    /** The application context, set when the task is added to the StartupManager. */
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean runOnMainThread() {
        return false;
    }

    /** Whether StartupManager.start() waits for this task before returning. */
    public boolean needWait() {
        return false;
    }

    /** Whether the task is left out this time. */
    public boolean shouldSkip() {
        return false;
    }

    public abstract String getTaskName();
}
