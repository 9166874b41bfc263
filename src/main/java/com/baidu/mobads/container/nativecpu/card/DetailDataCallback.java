/*
 * Applies a loaded detail payload to the controller. When the payload has a video, the video is
 * applied, its first-frame cover is logged, and it is loaded as a single-item list keyed by its
 * id. The payload's sort config is then pushed to every page and its play info is stored.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.text.TextUtils;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.baidu.mobads.container.nativecpu.playlet.feed.DetailPayload;
import com.baidu.mobads.container.nativecpu.common.DcLogger;

import java.util.ArrayList;
import java.util.List;

class DetailDataCallback implements DetailRequestHub.DataCallback {

    final PlayletDetailController owner;

    DetailDataCallback(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public void onDetailLoaded(DetailPayload payload) {
        PlayletVideo video = payload.getVideo();
        if (video != null) {
            owner.applyVideo(video);
            DcLogger.getInstance().log(video.getFirstFrameCover(), "",
                    "", 0.0F);
            // An empty getVideoPvDc value keeps whatever pvDc the controller already had.
            if (!TextUtils.isEmpty(video.getVideoPvDc())) {
                owner.pvDc = video.getVideoPvDc();
            }
            // A fresh one-element list is built each time, so loadItems receives only this video.
            List<PlayletItem> newItems = new ArrayList<>();
            newItems.add(new PlayletItem(video));

            owner.loadItems(newItems, video.getId(), null);
        }
        // Runs even when the payload carries no video, so sortConfig and playInfo are always
        // overwritten from the payload.
        owner.sortConfig = payload.getSortConfig();
        for (PlayletPageItem page : owner.pageItems) {
            page.setSortConfig(owner.sortConfig);
        }
        owner.playInfo = payload.getPlayInfo();
    }

    @Override
    public void onNoData() {
    }

}
