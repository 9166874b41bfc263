/*
 * Contract for receiving the finished value of an asynchronous job, declared non-null.
 */
package com.dranemex.module.clean.async;

import androidx.annotation.NonNull;

public interface ResultCallback<T> {
    void onResult(@NonNull T result);
}
