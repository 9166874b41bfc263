/*
 * onDataChanged gives the new list with the number of inserted items and the total, loadDramas a
 * loaded list, and onMessage a text.
 */
package com.baidu.mobads.container.nativecpu.playlet.drama.callback;

import androidx.annotation.NonNull;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.List;

/**
 * Told of the episodes of a playlet: loaded, changed, or a message.
 */
public interface FeedDataListener {
    void onDataChanged(@NonNull List<PlayletItem> newList, int insertedCount, int total);

    void loadDramas(@NonNull List<PlayletItem> result);

    void onMessage(String msg);
}
