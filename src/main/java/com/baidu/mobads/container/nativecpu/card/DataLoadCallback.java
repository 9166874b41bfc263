/*
 * Handles an episode-list load for one position. It steps down one position at a time until a
 * non-empty list arrives or position 0 is reached. It then hands the list to the controller and
 * pushes its count to every page.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.feed.EpisodeList;

class DataLoadCallback implements DetailRequestHub.ListCallback {

    final PlayletDetailController owner;
    final int position;

    DataLoadCallback(PlayletDetailController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onPlayletListLoaded(EpisodeList episodeResult) {
        // Acts only while the controller holds no usable list, so responses that arrive after a
        // non-empty list was applied are ignored.
        if (owner.episodeList == null || owner.episodeList.getCount() == 0) {
            owner.episodeList = episodeResult;
            // retry with the next lower position while the list stays empty
            if (position > 0 && owner.episodeList.getCount() == 0) {
                owner.loadEpisodeList(position - 1);
            } else {
                owner.applyEpisodeList(owner.episodeList.getItems(), -1);
                for (PlayletPageItem page : owner.pageItems) {
                    page.setEpisodeCount(owner.episodeList.getCount());
                }
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // A failure stores nothing; it only retries at the next lower position and stops at 0.
        if (position > 0 && (owner.episodeList == null || owner.episodeList.getCount() == 0)) {
            owner.loadEpisodeList(position - 1);
        }
    }

}
