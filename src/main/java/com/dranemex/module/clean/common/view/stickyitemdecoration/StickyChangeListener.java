package com.dranemex.module.clean.common.view.stickyitemdecoration;

/** Told when the pinned header hides or moves. */
public interface StickyChangeListener {
    void onHide();

    /** @param offset how far up the pinned header is pushed by the next one (0 or negative) */
    void onScroll(int offset);
}
