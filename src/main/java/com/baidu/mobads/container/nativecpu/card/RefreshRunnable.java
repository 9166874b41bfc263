/*
 * Runs on the UI thread after the whole data set changes. It clears the loading flag, replaces the
 * adapter's items and redraws every card, whereas InsertRangeRunnable notifies only a range.
 * Without an adapter, only the loading flag changes.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.List;

class RefreshRunnable implements Runnable {

    final DramaRecyclerView owner;
    final List<PlayletItem> items;

    RefreshRunnable(DramaRecyclerView owner, List<PlayletItem> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.setLoading(false);
        if (null != owner.adapter) {
            owner.adapter.setItems(items);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
