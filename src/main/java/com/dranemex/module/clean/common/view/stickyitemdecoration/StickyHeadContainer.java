/*
 * Keeps the pinned header's child views in step with the list: StickyItemDecoration calls
 * onDataChange when the header's list position changes, so the callback can refill the views.
 * scrollChild moves every child vertically by the given pixels, with negative values pushing the
 * header up, and reset returns them to 0.
 */
package com.dranemex.module.clean.common.view.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the pinned copy of the list's current group header. */
public class StickyHeadContainer extends FrameLayout {

    /** Fills the pinned header for the header at a list position. */
    public interface HeaderDataCallback {
        void onHeaderChanged(int position);
    }

    private HeaderDataCallback dataCallback;
    private int offset;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(HeaderDataCallback callback) {
        this.dataCallback = callback;
    }

    /**
     * Package-private, so only code in this package, such as StickyItemDecoration, triggers a
     * refill; it does nothing until a callback is set.
     */
    void onDataChange(int position) {
        if (dataCallback != null) dataCallback.onHeaderChanged(position);
    }

    public void scrollChild(int offset) {
        // Equal offsets are skipped, so a child added after the last change keeps its own
        // translation until the offset changes again.
        if (this.offset != offset) {
            this.offset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setTranslationY(offset);
            }
        }
    }

    public void reset() {
        scrollChild(0);
    }
}
