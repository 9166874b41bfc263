/*
 * Launches one coroutine in the owner's lifecycleScope that collects the flow and calls the
 * callback on the main thread for each value. Destroying the owner cancels the collection.
 */
package com.dranemex.module.picrepair.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Collects the flow while the owner lives (lifecycleScope) and hands each value to the callback. */
fun <T> collectFlow(owner: LifecycleOwner, flow: Flow<T>, callback: (T) -> Unit) {
    owner.lifecycleScope.launch {
        flow.collect { callback(it) }
    }
}
