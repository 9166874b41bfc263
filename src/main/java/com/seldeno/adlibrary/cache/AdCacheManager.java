/*
 * Keeps per-instance registries of ad slot IDs and sorter jobs. dispatchCacheTask routes each
 * slot's URL by slot type into one of three ID sets, or for type 3 into an ordered list where
 * backup IDs are moved to the front. AdSorter jobs are stored and looked up by code. The getters
 * return the fields themselves, so callers read and change the live collections.
 */
package com.seldeno.adlibrary.cache;

import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class AdCacheManager {
    private final ConcurrentHashMap<String, AdSorter> cacheJobMap = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<AdEntry> transitCache = new CopyOnWriteArrayList<>();
    /**
     * Filled only by prioritizeBackupId, which adds each ID once.
     */
    private final List<String> orderedIds = new ArrayList<>();

    private final HashSet<String> type1Ids = new HashSet<>();
    private final HashSet<String> type2Ids = new HashSet<>();
    private final HashSet<String> type4Ids = new HashSet<>();

    public void putCacheJob(String key, AdSorter job) {
        cacheJobMap.put(key, job);
    }

    public void dispatchCacheTask(AdSlotInfo slot) {
        switch (slot.getType()) {
            case 1:
                addType1Id(slot.getUrl());
                break;
            case 2:
                addType2Id(slot.getUrl());
                break;
            case 3:
                Timber.d(" 添加备选广告id到缓存 " + slot.getCode() + " id " + slot.getUrl());
                prioritizeBackupId(slot.getUrl(), slot.getCode());
                break;
            case 4:
                addType4Id(slot.getUrl());
                break;
        }
    }

    // 将广告ID加入列表，备选位置的ID置顶
    public void prioritizeBackupId(String adId, String position) {
        // The swap moves the old head into the matched slot instead of shifting the list. With [a,
        // b] and adId c at position home_backup, c is appended to give [a, b, c], then swapped to
        // give [c, b, a]. A position containing the digit 2 anywhere, such as home_backup2, leaves
        // c at the end.
        if (!orderedIds.contains(adId)) {
            orderedIds.add(adId);
        }
        for (int i = 0; i < orderedIds.size(); i++) {
            String id = orderedIds.get(i);
            if (!TextUtils.isEmpty(id) && id.equals(adId)) {
                if (!TextUtils.isEmpty(position) && position.contains("_backup") && !position.contains("2")) {
                    // 将ID置顶
                    String first = orderedIds.get(0);
                    orderedIds.set(0, id);
                    orderedIds.set(i, first);
                }
            }
        }
    }

    public void addType1Id(String s) {
        type1Ids.add(s);
    }

    public void addType2Id(String s) {
        type2Ids.add(s);
    }

    public void addType4Id(String s) {
        type4Ids.add(s);
    }

    public void addToTransitCache(AdEntry entry) {
        transitCache.add(entry);
        Timber.d("添加广告到中转缓存:  " + entry.getTitle() + entry.getDescription());
    }


    public AdSorter getCacheJob(String code) {
        // A null or empty code is logged and gives null; otherwise the map's value is returned,
        // which is also null if nothing was put under that code.
        if (cacheJobMap != null && !TextUtils.isEmpty(code)) {
            return cacheJobMap.get(code);
        } else {
            Timber.d("mCacheJobMap==null !!!!!!!!!!!!!");
            return null;
        }
    }

    public HashSet<String> getIdSet(int type) {
        switch (type) {
            case 1:
                return type1Ids;
            case 2:
                return type2Ids;
            // Type 3 has no set because dispatchCacheTask sends type-3 IDs to the ordered list, so
            // callers get null for it as for unknown types.
            case 3:
                return null;
            case 4:
                return type4Ids;
            default:
                return null;
        }
    }

    public List<String> getOrderedIds() {
        return orderedIds;
    }
}
