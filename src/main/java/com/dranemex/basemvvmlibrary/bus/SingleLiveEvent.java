/*
 * One pending flag, raised by setValue and cleared by the first wrapped observer that sees it,
 * decides whether a dispatched value reaches the caller's observer.
 */
package com.dranemex.basemvvmlibrary.bus;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value to one observer once: a value set before an observer is
 * active waits for it, and an observer coming back (a new activity after a rotation) does not get
 * the old value again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            // Every wrapper shares the same flag, so only the first observer to run after a set
            // gets the value.
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        // Raised before super.setValue because that call dispatches to active observers at once;
        // postValue also ends in setValue on the main thread, so posted values raise the flag too.
        pending.set(true);
        super.setValue(t);
    }
}
