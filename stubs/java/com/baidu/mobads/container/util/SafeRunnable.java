// Stand-in for the Baidu mobads container SDK (not served): a Runnable whose failure is logged,
// not thrown.
package com.baidu.mobads.container.util;

public abstract class SafeRunnable implements Runnable {
    public abstract void safeRun();

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            SdkLogger.getInstance().d(e);
        }
    }
}
