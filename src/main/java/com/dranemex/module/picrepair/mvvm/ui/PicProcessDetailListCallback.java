/*
 * Adapts a fragment method to a Kotlin one-argument function: each invocation casts its argument
 * to List, hands it to PicProcessDetailFragment.onRepairTaskListUpdated, and returns null.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PicProcessDetailListCallback implements Function1 {
    public final PicProcessDetailFragment fragment;

    public PicProcessDetailListCallback(PicProcessDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.onRepairTaskListUpdated((List) obj);
        return null;
    }
}
