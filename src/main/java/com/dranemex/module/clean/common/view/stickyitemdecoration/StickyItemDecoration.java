/*
 * Runs after each list draw. It walks back from the first visible row to the nearest row of
 * headerViewType and tells the container when that header position changes. It then measures how
 * far the next header has climbed into the pinned area and reports that overlap through the
 * listener. shownPosition is the state that keeps onDataChange from firing on every frame for the
 * same header.
 */
package com.dranemex.module.clean.common.view.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the group header above the list: finds the header of the first visible row (rows of the
 * given view type are headers), has the container show it, and pushes it up as the next header
 * arrives.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerViewType;
    private StickyChangeListener listener;
    /**
     * -1 means no header is shown; it is set back to -1 when none is found, so the same header is
     * loaded again once it returns.
     */
    private int shownPosition = -1;

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(StickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || adapter == null) return;
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int header = -1;
        // If findFirstVisibleItemPosition gives -1 (no rows) or a position beyond the adapter, the
        // loop doesn't run and the header is hidden.
        for (int p = first; p >= 0 && p < adapter.getItemCount(); p--) {
            if (adapter.getItemViewType(p) == headerViewType) {
                header = p;
                break;
            }
        }
        if (header < 0) {
            shownPosition = -1;
            if (listener != null) listener.onHide();
            return;
        }
        if (header != shownPosition) {
            shownPosition = header;
            container.onDataChange(header);
        }
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > first && p < adapter.getItemCount() && adapter.getItemViewType(p) == headerViewType) {
                int top = child.getTop();
                // Example: with a pinned area 120 px high and the next header's top at 50 px, the
                // offset is -70, moving the pinned header up 70 px; a top at or below 120 leaves
                // the offset at 0.
                if (top < container.getHeight()) offset = top - container.getHeight();
                break;
            }
        }
        if (listener != null) listener.onScroll(offset);
    }
}
