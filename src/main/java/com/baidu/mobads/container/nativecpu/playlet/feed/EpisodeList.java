/*
 * Immutable pair of the loaded episodes and the playlet's total count. A null list becomes an
 * empty one, so getItems never returns null, but a given list is kept as is, not copied.
 */
package com.baidu.mobads.container.nativecpu.playlet.feed;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of one playlet that are loaded, and how many it has in all.
 */
public class EpisodeList {
    private final List<PlayletItem> items;
    private final int count;

    public EpisodeList(List<PlayletItem> items, int count) {
        this.items = items == null ? new ArrayList<>() : items;
        this.count = count;
    }

    public List<PlayletItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
