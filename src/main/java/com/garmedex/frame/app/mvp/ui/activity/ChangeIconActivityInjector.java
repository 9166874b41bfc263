/*
 * Static setters that hand a FrameChangeIconActivity its adapter and layoutManager, writing
 * straight into the activity's fields rather than through any setter.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import dagger.internal.InjectedFieldSignature;

public final class ChangeIconActivityInjector {
    @InjectedFieldSignature("com.garmedex.frame.app.mvp.ui.activity.FrameChangeIconActivity.mAdapter")
    public static void injectAdapter(FrameChangeIconActivity frameChangeIconActivity, ChangeIconAdapter changeIconAdapter) {
        // Replaces whatever adapter the activity already held; passing a null activity throws
        // before anything is stored.
        frameChangeIconActivity.adapter = changeIconAdapter;
    }

    @InjectedFieldSignature("com.garmedex.frame.app.mvp.ui.activity.FrameChangeIconActivity.mLayoutManager")
    public static void injectLayoutManager(FrameChangeIconActivity frameChangeIconActivity, RecyclerView.LayoutManager layoutManager) {
        frameChangeIconActivity.layoutManager = layoutManager;
    }
}
