/*
 * Merges a freshly loaded list of drama items into the controller's item map, index map and page
 * items. An item matching the keyword by video id first replaces its earlier copy. Then each video
 * gets a valid progress and its episode link, each ad gets a progress between its neighbours, and
 * new items are registered. It ends by passing the url to the controller when a view pager exists.
 * Any failure is logged rather than thrown.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.text.TextUtils;

import com.baidu.mobads.container.util.ErrorLogger;
import com.baidu.mobads.container.nativecpu.playlet.core.PlayletType;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;

import java.util.List;

class UpdateModelRunnable implements Runnable {

    final PlayletDetailController owner;
    final List<PlayletItem> items;
    final String keyword;
    final String url;

    UpdateModelRunnable(PlayletDetailController owner, String keyword, List<PlayletItem> items, String url) {
        this.owner = owner;
        this.keyword = keyword;
        this.items = items;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // Only the first video whose id equals the keyword is handled here.
            if (!TextUtils.isEmpty(keyword)) {
                for (PlayletItem item : items) {
                    if (item.getType() == PlayletType.DRAMA_TYPE_VIDEO) {
                        PlayletVideo video = item.getVideo();
                        if (null != video && TextUtils.equals(keyword, video.getId())) {
                            // Removing before putting makes the new item the stored key as well as
                            // the value. The removed value shows whether the video was already
                            // known, which decides whether its page item is rebound or the item is
                            // registered fresh.
                            PlayletItem origin = owner.itemMap.remove(item);
                            owner.itemMap.put(item, item);
                            if (null != origin) {
                                for (PlayletPageItem pageItem : owner.pageItems) {
                                    if (TextUtils.equals(keyword, pageItem.getKeyword())) {
                                        pageItem.bindItem(item);
                                        break;
                                    }
                                }
                            } else {
                                owner.registerItem(item);
                            }
                            float progress = item.getProgress();
                            owner.indexMap.putIfAbsent((int) progress, item);
                            break;
                        }
                    }
                }
            }
            for (int i = 0; i < items.size(); i++) {
                PlayletItem item = items.get(i);
                if (item.getType() == PlayletType.DRAMA_TYPE_VIDEO) {
                    float progress = item.getProgress();
                    // A negative progress marks a missing position. A known copy with negative
                    // progress takes the new value. A new item with negative progress gets its
                    // list position instead, and the bad response is logged.
                    if (progress >= 0) {
                        PlayletItem origin = owner.itemMap.get(item);
                        if (null != origin && origin.getProgress() < 0) {
                            origin.setProgress(progress);
                        }
                    } else {
                        item.setProgress(i);
                        ErrorLogger.getInstance().log("Error response index.");
                    }
                    // The index is the truncated progress, so 2.0 goes to index 2, and the first
                    // item stored at an index keeps it. Episode linking uses the same index into
                    // episodeList and is skipped when the index is out of range.
                    owner.indexMap.putIfAbsent((int) item.getProgress(), item);
                    // 关联剧集信息
                    if (owner.episodeList != null) {
                        List<PlayletItem> collections = owner.episodeList.getItems();
                        int index = (int) item.getProgress();
                        if (index >= 0 && index < collections.size()) {
                            owner.linkEpisode(item, collections.get(index));
                        }
                    }
                } else if (item.getType() == PlayletType.DRAMA_TYPE_AD) {
                    // An ad sits half a step after the item before it. If it comes first, it sits
                    // half a step before the next item; if it is alone, it sits at i + 0.5.
                    // Example: video 3 followed by an ad gives 3.5, and an ad at position 0
                    // followed by video 7 gives 6.5. The previous item's progress was already
                    // fixed earlier in this loop.
                    float progress = i + 0.5f;
                    int prevIndex = i - 1;
                    if (prevIndex >= 0) {
                        progress = items.get(prevIndex).getProgress() + 0.5f;
                    } else {
                        int nextIndex = i + 1;
                        if (nextIndex < items.size()) {
                            progress = items.get(nextIndex).getProgress() - 0.5f;
                        }
                    }
                    item.setProgress(progress);
                }
                // Only items not yet in the map are registered, so a repeated item is registered
                // once.
                PlayletItem existing = owner.itemMap.putIfAbsent(item, item);
                if (null == existing) {
                    owner.registerItem(item);
                }
            }
            if (owner.viewPager != null && !TextUtils.isEmpty(url)) {
                owner.onUrlUpdated(url);
            }
        } catch (Throwable e) {
            ErrorLogger.getInstance().log("Error when update model: " + e.getMessage());
        }
    }
}
