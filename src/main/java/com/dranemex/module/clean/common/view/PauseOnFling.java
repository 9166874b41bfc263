/*
 * Pauses Glide image loading while a RecyclerView flings fast and resumes it once the list slows,
 * stops or is touched. onScrollStateChanged stores whether a finger drag is under way in the
 * dragging flag, and onScrolled reads that flag to skip its speed checks during a drag.
 */
package com.dranemex.module.clean.common.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

public class PauseOnFling extends RecyclerView.OnScrollListener {

    private final RequestManager requestManager;

    private boolean dragging = false;

    public PauseOnFling(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        dragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING);
        if (requestManager.isPaused()) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                requestManager.resumeRequests();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        if (!dragging) {
            int dy_abs = Math.abs(dy);
            if (requestManager.isPaused()) {
                // Resuming below 80 and pausing above 120 leaves a gap where neither fires, so the
                // state does not flicker.
                if (dy_abs < 80) {
                    requestManager.resumeRequests();
                }
            } else {
                if (dy_abs > 120) {
                    requestManager.pauseRequests();
                }
            }
        }
    }

}
