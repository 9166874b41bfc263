/*
 * Keeps a persisted, process-wide list of hint items plus two slots, each holding a position in
 * hintItems or -1. loadState restores the items, slots and started flag from CleanPrefs, or builds
 * a fresh round when the last use is more than ten minutes old or reading fails. advanceHint frees
 * the slot showing the given item, refills it with the first unused eligible item, keeps the slots
 * sorted and saves them. advanceHint and markHintStarted refresh the last-use time that decides
 * whether the next load starts over.
 */
package com.dranemex.module.clean.scan;

import com.google.gson.reflect.TypeToken;
import com.dranemex.module.clean.common.entity.MainHintColorInfo;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.constants.StoragePaths;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CleanEasyReporter {
    public boolean hintStarted= false;
    private static CleanEasyReporter instance;
    public ArrayList<MainHintColorInfo> hintItems = new ArrayList<>();
    /**
     * Two slots; a fresh round points them at positions 0 and 1, which are the two items
     * pre-marked used.
     */
    private int[] hintIndexes = {0,1};
    /**
     * Time of the last rebuild in ms; a rebuild requested within ten seconds of it is skipped.
     */
    long lastResetTime = 0L;

    /**
     * True when no two items share an itemId, so the set and the list have equal sizes.
     */
    private boolean hasUniqueItemIds() {
        Set<Integer> itemIds = new HashSet<>();
        for (MainHintColorInfo item : hintItems) {
            itemIds.add(item.itemId);
        }
        return itemIds.size() == hintItems.size();
    }

    /**
     * Linear search that returns the list position of the item with this itemId, or -1 when
     * absent.
     */
    private int indexOfItemId(int itemId) {
        for (int i = 0; i < hintItems.size(); i++) {
            MainHintColorInfo info = hintItems.get(i);
            if (info.itemId == itemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * On first use this creates the instance, whose constructor runs loadState, while holding the
     * class lock.
     */
    public static CleanEasyReporter getInstance() {
        synchronized (CleanEasyReporter.class) {
            if (instance == null) {
                synchronized (CleanEasyReporter.class) {
                    if (instance == null) {
                        instance = new CleanEasyReporter();
                    }
                }
            }
            return instance;
        }
    }

    private CleanEasyReporter() {
        loadState();
    }

    private synchronized void resetHintItems() {
        // Throttle: a call within 10000 ms of the previous rebuild leaves the list and slots
        // untouched.
        if (System.currentTimeMillis() - lastResetTime < 10000) {
            return;
        }
        lastResetTime = System.currentTimeMillis();
        hintStarted = false;
        hintItems.clear();

        // Item 0 is first and used. With PackageUtils.isAvailable true the order is 0,3,1,2,4,5
        // and item 3 is pre-marked used; otherwise it is 0,1,2,3,4,5 with item 1 used. Items 6 to
        // 11 follow in both cases, giving 12 items.
        MainHintColorInfo randomSD = new MainHintColorInfo(0);
        randomSD.isUsed = true;
        hintItems.add(randomSD);

        if (PackageUtils.isAvailable()) {
            randomSD = new MainHintColorInfo(3);
            randomSD.isUsed = true;
            hintItems.add(randomSD);

            hintItems.add(new MainHintColorInfo(1));
            hintItems.add(new MainHintColorInfo(2));
            hintItems.add(new MainHintColorInfo(4));
            hintItems.add(new MainHintColorInfo(5));
        } else {
            randomSD = new MainHintColorInfo(1);
            randomSD.isUsed = true;
            hintItems.add(randomSD);

            hintItems.add(new MainHintColorInfo(2));
            hintItems.add(new MainHintColorInfo(3));
            hintItems.add(new MainHintColorInfo(4));
            hintItems.add(new MainHintColorInfo(5));
        }

        hintItems.add(new MainHintColorInfo(6));
        hintItems.add(new MainHintColorInfo(7));
        hintItems.add(new MainHintColorInfo(8));
        hintItems.add(new MainHintColorInfo(9));
        hintItems.add(new MainHintColorInfo(10));
        hintItems.add(new MainHintColorInfo(11));


        // The duplicate check is only enforced when StoragePaths.notifyFlag is set.
        if (!hasUniqueItemIds() && StoragePaths.notifyFlag) {
            throw new IllegalStateException("当前的集合用重复元素或者id设置的有重复的");
        }

        hintIndexes = new int[]{0, 1};

        // Saves the slots, list and flag; the last-use time is not written here but by advanceHint
        // and markHintStarted.
        CleanPrefs.getConfigInstance().putObject("clean_main_hint_color_hint_id", hintIndexes);
        CleanPrefs.getConfigInstance().putObjectWithLog("clean_main_hint_color_list", hintItems);
        CleanPrefs.getConfigInstance().putBoolean("clean_main_hint_color_hint_start", hintStarted);
    }

    /**
     * Maps an itemId to the slot showing it by finding the item's list position and then the slot
     * that holds that position. Example: item 3 at position 1 with slots {0,1} gives slot 1.
     * Returns -1 when no slot matches.
     */
    public int findHintIndex(int itemId) {
        if (hintIndexes != null) {
            for (int i = 0; i < hintIndexes.length; i++) {
                if (hintIndexes[i] == indexOfItemId(itemId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void loadState() {
        long lastOpTime = CleanPrefs.getConfigInstance().getLong("clean_main_hint_color_last_use_time");
        // If the last use was more than ten minutes ago, a fresh round replaces whatever is
        // stored.
        if (System.currentTimeMillis() - lastOpTime > 10 * 60 * 1000L) {
            resetHintItems();
            return;
        }
        try {
            List<MainHintColorInfo> itemList = CleanPrefs.getConfigInstance()
                    .getList("clean_main_hint_color_list", new TypeToken<List<MainHintColorInfo>>() {
                    }.getType());
            if (itemList != null) {
                hintItems.addAll(itemList);
            }
            hintIndexes = CleanPrefs.getConfigInstance().getObject("clean_main_hint_color_hint_id", new int[0].getClass());
            hintStarted = CleanPrefs.getConfigInstance().getBoolean("clean_main_hint_color_hint_start");
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure falls back to a fresh round, subject to the ten-second
            // throttle.
            resetHintItems();
        }
    }

    public void advanceHint(int itemId) {
        MainHintColorInfo nextItem = null;
        boolean changed = false;
        // A replacement is picked only when the given item currently occupies a slot.
        int hintColorItemIndex = findHintIndex(itemId);
        if (hintColorItemIndex >= 0) {
            int i = 0;
            // Scans from the start, so the replacement is the lowest-position unused item. Items 8
            // and 7 are skipped unless their CleanPrefs switches are on, and item 9 also needs
            // PackageUtils.isAvailable.
            for (; i < hintItems.size(); i++) {
                MainHintColorInfo item = hintItems.get(i);
                if (!item.isUsed) {
                    if (8 == item.itemId && !CleanPrefs.getInstance().getBooleanOrDefault("clean_xchf_video_switch", false)) {
                        continue;
                    } else if (7 == item.itemId && !CleanPrefs.getInstance().getBooleanOrDefault("clean_aqcheck_home", false)) {
                        continue;
                    } else if (9 == item.itemId && !(CleanPrefs.getInstance().getBooleanOrDefault("clean_net_qhbsq", false) && PackageUtils.isAvailable())) {
                        continue;
                    }
                    item.isUsed = true;
                    nextItem = item;
                    changed = true;
                    break;
                }
            }
            // i is the position of the chosen item; when none qualifies, the slot becomes -1.
            if (nextItem != null) {
                hintIndexes[hintColorItemIndex] = i;
            } else {
                hintIndexes[hintColorItemIndex] = -1;
            }
            Logger.exi("wangxiaoyu", "MainHintColorController---nextHintItem ---- 192 -- hintColorItemIndex = " + Arrays.toString(hintIndexes));
            // Keeps the slots ascending, so a -1 moves to the front. Example: {0,1} with slot 0
            // refilled from position 2 becomes {2,1}, which sorts to {1,2}.
            Arrays.sort(hintIndexes);
            CleanPrefs.getConfigInstance().putObject("clean_main_hint_color_hint_id", hintIndexes);
        }
        // Also marks the given item itself as used, so it is never picked as a later replacement.
        if (hintItems.size() > itemId && !hintItems.get(indexOfItemId(itemId)).isUsed) {
            hintItems.get(indexOfItemId(itemId)).isUsed = true;
            changed = true;
        }

        // 记录最后一次操作的时间，如果超过10分钟，就把本轮清除，重新开始
        CleanPrefs.getConfigInstance().putLong("clean_main_hint_color_last_use_time", System.currentTimeMillis());

        // The list is saved only when some isUsed flag changed; the slots were already saved
        // above.
        if (changed) {
            CleanPrefs.getConfigInstance().putObjectWithLog("clean_main_hint_color_list", hintItems);
        }
        if (StoragePaths.notifyFlag) {
            for (MainHintColorInfo item : hintItems) {
            }
        }
    }

    public void markHintStarted() {
        // Only the first call in a round writes anything, so later calls do not refresh the
        // last-use time.
        if (!hintStarted) {
            hintStarted = true;
            // 记录最后一次操作的时间，如果超过10分钟，就把本轮清除，重新开始
            CleanPrefs.getConfigInstance().putLong("clean_main_hint_color_last_use_time", System.currentTimeMillis());
            CleanPrefs.getConfigInstance().putBoolean("clean_main_hint_color_hint_start", hintStarted);
        }
    }
}
