/*
 * Wraps PicResultDetailFragment as a Kotlin Function1 so a list value can be passed straight to
 * onImageEntryListUpdated; every invocation casts the argument to List and returns null.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PicResultDetailListCallback implements Function1 {
    public final PicResultDetailFragment fragment;

    public PicResultDetailListCallback(PicResultDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.onImageEntryListUpdated((List) obj);
        return null;
    }
}
