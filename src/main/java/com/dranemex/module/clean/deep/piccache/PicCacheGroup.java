/*
 * Holds picture-cache entries in four lists. addPending queues new entries in pendingPics and
 * flushPending moves them into pics. A filtered view, filteredPics, is rebuilt from pics either in
 * full or by age. Checked entries taken out by removeChecked wait in removedPics until
 * drainRemoved passes them to a callback. Running counters for selected count, selected size and
 * total size are kept in step with these lists. Most mutators lock on the group instance, while
 * several getters read fields or return the live lists without locking.
 */
package com.dranemex.module.clean.deep.piccache;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PicCacheGroup {

    /**
     * When true, flushPending counts each flushed entry as selected in the counters without
     * changing the entry's own checked flag.
     */
    private final boolean selectable;
    private final boolean debugEnabled;

    /**
     * Master list of flushed entries, which every show method filters from.
     */
    private final List<CleanPicCacheInfo> pics = new ArrayList<>();
    /**
     * Staging list that is not reflected in pics or any counter until flushPending runs.
     */
    private final List<CleanPicCacheInfo> pendingPics = new ArrayList<>();
    /**
     * Current view: toggleChecked positions index into it, and recalculateSelection counts only
     * its entries.
     */
    private final List<CleanPicCacheInfo> filteredPics = new ArrayList<>();
    /**
     * Filled only by removeChecked, which replaces its contents, and emptied by drainRemoved or
     * clearRemoved.
     */
    private final List<CleanPicCacheInfo> removedPics = new ArrayList<>();

    /**
     * These counters are zeroed by every show method and by clearAll; after recalculateSelection,
     * totalSize covers filteredPics rather than pics.
     */
    private long selectedSize = 0;
    private int selectedCount = 0;
    private long totalSize = 0;

    public PicCacheGroup(boolean selectable, boolean debugEnabled) {
        this.selectable = selectable;
        this.debugEnabled = debugEnabled;
    }

    private void logSummary() {
        if (debugEnabled) {
            Logger.exi(Logger.ZYTAG, "devuser", "CleanPicCacheDataWrapper---testToast ---- 475 -- "
                            ,"选中个数：" + selectedCount + ",选中大小：" + selectedSize
                    + ",所有图片个数：" + pics.size() + ",所有图片大小：" + totalSize
                    + ",删除队列个数：" + removedPics.size());
        }
    }

    /**
     * Example: pending entries of 100 and 250 bytes in a selectable group add 350 to totalSize and
     * to selectedSize, and 2 to selectedCount.
     */
    public void flushPending() {
        synchronized (this) {
            for (CleanPicCacheInfo entity : pendingPics) {
                pics.add(entity);
                totalSize += entity.getSize();
                if (selectable) {
                    selectedSize += entity.getSize();
                    selectedCount++;
                }
            }
            pendingPics.clear();
        }
    }

    public void addPending(CleanPicCacheInfo entity) {
        synchronized (this) {
            pendingPics.add(entity);
        }
    }

    /**
     * The counters describe all of pics afterwards, even when filteredPics holds only a subset;
     * logSummary runs after the lock is released.
     */
    public void setAllChecked(boolean select) {
        synchronized (this) {
            if (select) {
                long tempSize = 0;
                for (CleanPicCacheInfo entity : pics) {
                    entity.setChecked(true);
                    tempSize += entity.getSize();
                }
                selectedCount = pics.size();
                selectedSize = tempSize;
            } else {
                for (CleanPicCacheInfo entity : pics) {
                    if (entity == null) {
                        continue;
                    }
                    entity.setChecked(false);
                }
                selectedCount = 0;
                selectedSize = 0;
            }
        }
        logSummary();
    }

    /**
     * Only entries in filteredPics change, so entries of pics outside the view keep their flags,
     * and the counters cover the filtered view alone.
     */
    public void setAllFilteredChecked(boolean select) {
        synchronized (this) {
            if (select) {
                long tempSize = 0;
                for (CleanPicCacheInfo entity : filteredPics) {
                    entity.setChecked(true);
                    tempSize += entity.getSize();
                }
                selectedCount = filteredPics.size();
                selectedSize = tempSize;
            } else {
                for (CleanPicCacheInfo entity : filteredPics) {
                    if (entity == null) {
                        continue;
                    }
                    entity.setChecked(false);
                }
                selectedCount = 0;
                selectedSize = 0;
            }
        }
        logSummary();
    }

    /**
     * position indexes filteredPics, and -1 is ignored. The counters are adjusted from the flag's
     * old value before it is flipped: an unchecked 500-byte entry adds 1 and 500, then becomes
     * checked.
     */
    public void toggleChecked(int position) {
        synchronized (this) {
            if (position != -1) {
                CleanPicCacheInfo entity = filteredPics.get(position);
                if (entity.isChecked()) {
                    selectedCount--;
                    selectedSize -= entity.getSize();
                } else {
                    selectedCount++;
                    selectedSize += entity.getSize();
                }
                entity.setChecked(!entity.isChecked());
            }
        }
        logSummary();
    }

    public void clearRemoved() {
        synchronized (this) {
            removedPics.clear();
        }
    }

    /**
     * removedPics is left as it is, so a drainRemoved after clearAll still delivers the last
     * removed batch.
     */
    public void clearAll() {
        synchronized (this) {
            pics.clear();
            pendingPics.clear();
            filteredPics.clear();
            selectedSize = 0;
            totalSize = 0;
            selectedCount = 0;
        }
    }

    /**
     * Entries whose path PicPathFilter.isIgnoredDir accepts are skipped but still dropped by the
     * final clear. The callback runs while this group's lock is held.
     */
    public void drainRemoved(PicRemovalCallback callback) {
        synchronized (this) {
            for (CleanPicCacheInfo entity : removedPics) {
                if (PicPathFilter.isIgnoredDir(entity.getFilePath())) {
                    continue;
                }
                callback.accept(entity);
            }
            removedPics.clear();
        }
    }

    /**
     * 显示全部内容
     */
    public void showAll() {
        // Every entry in pics ends up unchecked and the selection is zeroed, while totalSize is
        // kept.
        synchronized (this) {
            filteredPics.clear();
            filteredPics.addAll(pics);
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    entity.setChecked(false);
                }
            }
            selectedSize = 0;
            selectedCount = 0;
        }
    }

    //  显示一周到一个月的内容
    public void showOneWeekToMonth() {
        // diff is taken in milliseconds from getTime(). An entry is kept when it is more than 7
        // days old (604,800,000 ms) and at most 30 days old (2,592,000,000 ms): a 10-day-old entry
        // is kept, and one exactly 7 days old is not. Each entry in pics is unchecked, whether or
        // not it is kept.
        synchronized (this) {
            long nowTime = System.currentTimeMillis();
            filteredPics.clear();
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    entity.setChecked(false);
                }
                long diff = nowTime - entity.getTime();
                // The int product 30*24*60*60 is 2,592,000, and multiplying by 1000L turns it into
                // a long before it could overflow.
                if (diff > 7 * 24 * 60 * 60 * 1000L && diff <= 30 * 24 * 60 * 60 * 1000L) {
                    filteredPics.add(entity);
                }
            }
            selectedSize = 0;
            selectedCount = 0;
        }
    }

    // 显示超过一个月的内容
    public void showOlderThanMonth() {
        // Keeps entries more than 30 days old. An entry exactly 30 days old falls in the
        // one-week-to-month window instead.
        synchronized (this) {
            long nowTime = System.currentTimeMillis();
            filteredPics.clear();
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    entity.setChecked(false);
                }
                long diff = nowTime - entity.getTime();
                if (diff > 30 * 24 * 60 * 60 * 1000L) {
                    filteredPics.add(entity);
                }
            }
            selectedSize = 0;
            selectedCount = 0;
        }
    }

    //  显示一周的内容
    public void showWithinWeek() {
        // Keeps entries at most 7 days old, including any whose time lies in the future, since
        // their diff is negative.
        synchronized (this) {
            long nowTime = System.currentTimeMillis();
            filteredPics.clear();
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    entity.setChecked(false);
                }
                long diff = nowTime - entity.getTime();
                if (diff <= 7 * 24 * 60 * 60 * 1000L) {
                    filteredPics.add(entity);
                }
            }
            selectedSize = 0;
            selectedCount = 0;
        }
    }

    /**
     * 获取被选中的图片
     */
    public List<CleanPicCacheInfo> getCheckedPics() {
        synchronized (this) {
            List<CleanPicCacheInfo> strs = new ArrayList<>();
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    strs.add(pics.get(i));
                }
            }
            return strs;
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * With reset, the view is first refilled from all of pics. The live internal list is returned
     * after the lock is released, so later mutators change what the caller holds.
     */
    public List<CleanPicCacheInfo> getFilteredPics(boolean reset) {
        synchronized (this) {
            if (reset) {
                filteredPics.clear();
                filteredPics.addAll(pics);
            }
        }
        return filteredPics;
    }

    /**
     * Returns the live list, read without locking.
     */
    public List<CleanPicCacheInfo> getPics() {
        return pics;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * An empty view counts as not all checked.
     */
    public boolean isAllFilteredChecked() {
        if (filteredPics.size() == 0) {
            return false;
        }
        for (int i = 0; i < filteredPics.size(); i++) {
            if (!filteredPics.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * The counters and totalSize are rebuilt from filteredPics only; for example, a view of 3
     * entries sized 10, 20 and 30 with the first two checked gives count 2, selected 30 and total
     * 60.
     */
    public void recalculateSelection() {
        synchronized (this) {
            selectedCount = 0;
            selectedSize = 0;
            totalSize = 0;
            if (filteredPics != null) {
                for (int i = 0; i < filteredPics.size(); i++) {
                    CleanPicCacheInfo entity = filteredPics.get(i);
                    if (entity.isChecked()) {
                        selectedCount++;
                        selectedSize += entity.getSize();
                    }
                    totalSize += entity.getSize();
                }
            }
        }
        logSummary();
    }

    public void clearFiltered() {
        synchronized (this) {
            if (filteredPics != null) {
                filteredPics.clear();
            }
        }
    }

    /**
     * Each removal steps i back so the element that shifts into slot i is still examined. The same
     * checked entries are also taken out of filteredPics. removedPics is replaced rather than
     * appended to, so any batch not yet drained is lost.
     */
    public void removeChecked() {
        List<CleanPicCacheInfo> tempList = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                if (entity.isChecked()) {
                    totalSize -= entity.getSize();
                    tempList.add(entity);
                    pics.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < filteredPics.size(); i++) {
                if (filteredPics.get(i).isChecked()) {
                    filteredPics.remove(i);
                    i--;
                }
            }
            selectedCount = 0;
            selectedSize = 0;
            removedPics.clear();
            removedPics.addAll(tempList);
        }
        logSummary();
    }

    /**
     * setType is applied to every entry in pics, checked or not, before the checked ones are
     * removed. filteredPics and removedPics are left untouched, and the removed entries are
     * returned to the caller instead.
     */
    public List<CleanPicCacheInfo> removeCheckedOfType(int type) {
        List<CleanPicCacheInfo> tempList = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < pics.size(); i++) {
                CleanPicCacheInfo entity = pics.get(i);
                entity.setType(type);
                if (entity.isChecked()) {
                    totalSize -= entity.getSize();
                    tempList.add(entity);
                    pics.remove(i);
                    i--;
                }
            }
            selectedCount = 0;
            selectedSize = 0;
        }
        logSummary();
        return tempList;
    }

    /**
     * Receives each removed entry that drainRemoved does not skip.
     */
    public interface PicRemovalCallback {
        void accept(CleanPicCacheInfo entity);
    }
}
