/*
 * Collects ad entries in insertion order and sorts them in place by ascending showCount, so the
 * least-shown entries come first; getItems returns the live list.
 */
package com.seldeno.adlibrary.cache;

import com.seldeno.adlibrary.bean.AdEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdSorter {

    private final List<AdEntry> items = new ArrayList<>();

    // 自定义Comparator，根据showCount字段进行排序
    private final Comparator<AdEntry> comparator = new Comparator<AdEntry>() {
        @Override
        public int compare(AdEntry ad1, AdEntry ad2) {
            // A null on either side compares as equal. Collections.sort is stable, so equal counts
            // keep insertion order: counts [3, 1, 3] sort to [1, 3, 3] with both 3s in their
            // original order.
            if (ad1 != null && ad2 != null) {
                if (ad1.getShowCount() > ad2.getShowCount()) {
                    return 1;
                } else if (ad1.getShowCount() < ad2.getShowCount()) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    };


    public void add(AdEntry entry) {
        items.add(entry);
    }

    public void clear() {
        items.clear();
    }


    public List<AdEntry> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }


    // 使用自定义Comparator对列表进行排序
    public void sort() {
        Collections.sort(items, comparator);
    }
}
