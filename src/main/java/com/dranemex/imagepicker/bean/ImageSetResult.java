/*
 * Wraps the loaded sets and returns two sorted views of them. Both views are new lists, so sorting
 * never changes the list returned by getAllSets.
 */
package com.dranemex.imagepicker.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The loaded sets: as found, by newest item, by item count. */
public class ImageSetResult {
    private final List<ImageSet> allSets;

    public ImageSetResult(List<ImageSet> allSets) {
        this.allSets = allSets;
    }

    public List<ImageSet> getAllSets() {
        return allSets;
    }

    public List<ImageSet> getTimeSortedSets() {
        List<ImageSet> sorted = new ArrayList<>(allSets);
        // Newest first, by the largest item time in each set; a set with no items counts as 0 and
        // sorts last.
        Collections.sort(sorted, (a, b) -> Long.compare(newest(b), newest(a)));
        return sorted;
    }

    public List<ImageSet> getSizeSortedSets() {
        List<ImageSet> sorted = new ArrayList<>(allSets);
        // Largest count first; Collections.sort is stable, so sets with equal counts keep their
        // found order.
        Collections.sort(sorted, (a, b) -> Integer.compare(b.count, a.count));
        return sorted;
    }

    private static long newest(ImageSet set) {
        long t = 0;
        for (ImageItem item : set.imageItems) t = Math.max(t, item.time);
        return t;
    }
}
