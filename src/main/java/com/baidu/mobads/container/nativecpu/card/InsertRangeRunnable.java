/*
 * Runs on the UI thread after items are inserted. It clears the loading flag, gives the adapter
 * the full updated list and notifies only the inserted range. positionStart and itemCount must
 * therefore match where the new items sit in that list.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.List;

class InsertRangeRunnable implements Runnable {

    final DramaRecyclerView owner;
    final List<PlayletItem> items;
    final int positionStart;
    final int itemCount;

    InsertRangeRunnable(DramaRecyclerView owner, List<PlayletItem> items, int positionStart, int itemCount) {
        this.owner = owner;
        this.items = items;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public void run() {
        owner.setLoading(false);
        if (null != owner.adapter) {
            owner.adapter.setItems(items);
            owner.adapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }
}
