/*
 * Computes a value with doInBackground on whatever thread calls run, then posts it to the main
 * looper so that onResult always receives it on the main thread.
 */
package com.dranemex.module.clean.async;

import android.os.Handler;
import android.os.Looper;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public abstract class ScanTaskCallback<T> implements Runnable, ResultCallback<T> {
    protected final static String TAG = ScanTaskCallback.class.getSimpleName();

    public ScanTaskCallback() {
        // Runs inside the base constructor, before subclass constructors and field initializers,
        // so an override sees subclass fields at their defaults.
        prepare();
    }

    private void deliverResult(Object result) {
        onResult((T) result);
    }

    public void prepare() {
        Logger.exi(TAG, "prepareRunnable() has been called");
    }

    @Override
    public void run() {
        T result = doInBackground();
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(result));
    }

    protected abstract T doInBackground();
}
