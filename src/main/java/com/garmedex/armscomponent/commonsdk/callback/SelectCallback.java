/*
 * One-method callback: the opened screen hands its SelectInfo result to onSelected, which is
 * annotated never null.
 */
package com.garmedex.armscomponent.commonsdk.callback;

import androidx.annotation.NonNull;

import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;

/** Called with the result of a screen opened for a result (an ad page, a picker). */
public interface SelectCallback {
    void onSelected(@NonNull SelectInfo result);
}
