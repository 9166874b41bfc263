package com.dranemex.module.clean.common.utils;

import java.util.ArrayDeque;

/** Remembers the first visible row of each folder level the browser entered, up to a limit. */
public class ScrollPositionCache {
    private final int limit;
    private final ArrayDeque<Integer> positions = new ArrayDeque<>();

    public ScrollPositionCache(int limit) {
        this.limit = limit;
    }

    public void savePosition(int position) {
        if (positions.size() >= limit) {
            positions.removeFirst();
        }
        positions.addLast(position);
    }
}
