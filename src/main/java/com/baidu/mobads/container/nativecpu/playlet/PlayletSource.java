/*
 * Read-only access to a playlet feed's data: its item and ad-item lists, the single content item,
 * the player config and the tracker.
 */
package com.baidu.mobads.container.nativecpu.playlet;

import com.baidu.mobads.container.nativecpu.playlet.feed.PlayletFeed;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.List;

/**
 * What a playlet feed gives: its items, ad items, the content item, player config and trackers.
 */
public interface PlayletSource {
    List<PlayletItem> getAdItems();

    PlayletItem getContentItem();

    List<PlayletItem> getItems();

    PlayletFeed.PlayerConfig getPlayerConfig();

    PlayletFeed.DcTracker getDcTracker();
}
