/*
 * Keeps the picture-restore items in several lists: scanned items wait in scannedList, with their
 * paths in filePaths for duplicate checks, until moveScannedToDisplay appends them to allItems and
 * displayList. filterItems rebuilds displayList from allItems by age, size and type, sorts it
 * newest first and clears every selection. Selection lives in each item's flag, and selectedCount
 * is kept beside it by setAllChecked, toggleChecked and removeDeleted. deleteFile removes a file
 * from disk, or records its path or blob hash with PicRestoreUtils as ignored. Most methods lock
 * on the manager itself, while displayList is also a synchronized list.
 */
package com.dranemex.module.picrestore;

import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PicRestoreManager {
    // 展示列表，支持多线程添加
    public List<PicRestoreItem> displayList = Collections.synchronizedList(new ArrayList<PicRestoreItem>());

    // 所有数据列表（过滤前的全量数据）
    private List<PicRestoreItem> allItems = new ArrayList<>();

    // 扫描缓存列表
    public List<PicRestoreItem> scannedList = new ArrayList<>();

    // 已扫描的路径集合（快速去重）
    private Set<String> filePaths = new HashSet<>();

    // 当前选中数量
    private int selectedCount;

    /**
     * 添加一项到扫描列表中，并记录路径用于去重
     */
    public void addScanned(PicRestoreItem item) {
        // The list and the set are updated under the same lock that containsPath takes, so a path
        // check always sees both in step.
        synchronized (this) {
            scannedList.add(item);
            filePaths.add(item.filePath);
        }
    }

    /**
     * 批量添加一组扫描项
     */
    public void addAllScanned(List<PicRestoreItem> items) {
        // filePaths is a set, so a path added twice is stored once, while scannedList keeps both
        // items.
        synchronized (this) {
            scannedList.addAll(items);
            for (PicRestoreItem item : items) {
                filePaths.add(item.filePath);
            }
        }
    }

    /**
     * 设置所有项的选中状态
     */
    public void setAllChecked(boolean checked) {
        // The count is set from the display size rather than counted, so items held only in
        // allItems keep their own flags.
        synchronized (this) {
            for (PicRestoreItem item : displayList) {
                item.setSelected(checked);
            }

            if (checked) {
                selectedCount = displayList.size();
            } else {
                selectedCount = 0;
            }
        }
    }

    /**
     * 切换某一项的选中状态（根据位置）
     */
    public boolean toggleChecked(int position) {
        synchronized (this) {
            // position indexes displayList; an out-of-range value throws from get before any flag
            // changes. Example: toggling an unchecked item while selectedCount is 3 makes it 4 and
            // returns true.
            PicRestoreItem item = displayList.get(position);
            item.setSelected(!item.isSelectedFlag());

            if (item.isSelectedFlag()) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            return item.isSelectedFlag();
        }
    }


    public void removeDeleted(List<FileExportDialog.MediaItem> deletedList) {
        synchronized (this) {
            // The index only advances when nothing was removed, because a removal shifts the next
            // item into slot i.
            for (int i = 0; i < displayList.size(); ) {
                PicRestoreItem item = displayList.get(i);
                boolean isRemoved = false;
                for (int j = 0; j < deletedList.size(); j++) {
                    FileExportDialog.MediaItem de = deletedList.get(j);
                    de.getFilePath();

                    // A plain file entry matches on path alone, and the first matching entry ends
                    // the inner search for this item.
                    if (item.getFilePath().equals(de.getFilePath())) {
                        if (!de.isFolder()) { // 文件可以直接删除
                            allItems.remove(item);
                            displayList.remove(item);

                            // Only a checked item lowers the selected count.
                            if (item.isSelectedFlag()) selectedCount--;

                            isRemoved = true;
                            break;
                        } else { // 文件夹需要比对 大小和时间
                            // A folder entry removes an item only when both its size and its
                            // modification time match, not just its path.
                            if (de.getSize() == item.getSize() && de.getDateModified() == item.getDateModified()) {
                                allItems.remove(item);
                                displayList.remove(item);

                                if (item.isSelectedFlag()) selectedCount--;

                                isRemoved = true;
                                break;
                            }
                        }
                    }
                }

                if (!isRemoved) {
                    i++;
                }
            }
        }
    }


    public void removeItem(PicRestoreItem item) {
        // This removal is not synchronized, unlike the other mutators.
        if (allItems != null && allItems.contains(item)) {
            allItems.remove(item);
        }
        if (displayList != null && displayList.contains(item)) {
            displayList.remove(item);
        }
        // The disk step runs even when the item was in neither list.
        deleteFile(item);
    }

    public void deleteFile(PicRestoreItem item) {
        boolean success;
        String path = item.filePath;
        // Paths under android/data may be DocumentFile entries. For those items the blob hash is
        // recorded as ignored instead of the path.
        if (path != null && path.toLowerCase().contains("android/data")) {
            PublicCompatFile file = new PublicCompatFile(item.filePath);
            if (file.exists()) {
                //说明是DocumentFile
                if (!item.isDocumentFile()) {
                    success = file.delete();
                    if (success) {
                        Timber.tag("deleteData").d("PicRestoreDataWrapper  deleFileMethod DocumentFile  success : " + item.filePath);
                    } else {
                        // A file that could not be deleted is recorded by its lower-cased absolute
                        // path, so later scans can skip it.
                        PicRestoreUtils.addIgnorePath(new File(item.filePath).getAbsolutePath().toLowerCase(Locale.ROOT));
                        Timber.tag("deleteData").d("PicRestoreDataWrapper  deleFileMethod DocumentFile  fail : " + item.filePath);
                    }
                } else {
                    Timber.tag("deleteData").d("PicRestoreDataWrapper deleFileMethod DocumentFile   blob : " + item.getBlobHash());
                    PicRestoreUtils.addIgnoreBlobHash(item.getBlobHash());
                }

            } else {
                // When the path reports missing, a plain File delete is still tried before the
                // flag is checked, so a document item also gets this attempt.
                success = new File(item.filePath).delete();
                if (!item.isDocumentFile()) {
                    if (success) {
                        Timber.tag("deleteData").d("PicRestoreDataWrapper not DocumentFile  success : " + item.filePath);
                    } else {
                        PicRestoreUtils.addIgnorePath(new File(item.filePath).getAbsolutePath().toLowerCase(Locale.ROOT));
                        Timber.tag("deleteData").d("PicRestoreDataWrapper not DocumentFile  fail : " + item.filePath);
                    }
                } else {
                    Timber.tag("deleteData").d("PicRestoreDataWrapper deleFileMethod not DocumentFile   blob : " + item.getBlobHash());
                    PicRestoreUtils.addIgnoreBlobHash(item.getBlobHash());
                }
            }
        } else {
            // Outside android/data the same order holds: a plain delete first, then the flag picks
            // between handling the path and recording the blob hash.
            success = new File(item.filePath).delete();
            if (!item.isDocumentFile()) {
                if (success) {
                    Timber.tag("deleteData").d("PicRestoreDataWrapper  deleFileMethod  success : " + item.filePath);
                } else {
                    PicRestoreUtils.addIgnorePath(new File(item.filePath).getAbsolutePath().toLowerCase(Locale.ROOT));
                    Timber.tag("deleteData").d("PicRestoreDataWrapper  deleFileMethod  fail : " + item.filePath);
                }
            } else {
                Timber.tag("deleteData").d("PicRestoreDataWrapper deleFileMethod not android is File   blob : " + item.getBlobHash());
                PicRestoreUtils.addIgnoreBlobHash(item.getBlobHash());
            }
        }
    }

    /**
     * 删除所有被选中的项
     */
    public void deleteChecked() {
        synchronized (this) {
            // Each checked item is passed to deleteFile and then leaves both lists whether or not
            // the disk delete succeeded.
            for (int i = 0; i < displayList.size(); ) {
                PicRestoreItem item = displayList.get(i);
                if (item.isSelectedFlag()) {

                    deleteFile(item);

                    Timber.tag("deleteData").d("startDeleteWithIgnorePath  deleteCheckedDatas isChecked : " + item.getFilePath());


                    allItems.remove(item);
                    displayList.remove(item);
                } else {
                    i++;
                }
            }
        }

    }

    /**
     * 根据时间、大小等条件过滤显示项
     *
     * @param timeFilter  时间筛选项（1：不限，2：360天内，3：720天内，4：1080天内，5：超过1080天）
     * @param sizeFilter  大小筛选项（1：不限，2：≤500KB，3：>500KB）
     * @param filterSmall 是否过滤小文件
     */
    public void filterItems(int timeFilter, int sizeFilter, boolean filterSmall) {
        synchronized (this) {
            // now is read once, so every item is measured against the same instant.
            long now = System.currentTimeMillis();

            displayList.clear();

            List<PicRestoreItem> type1 = new ArrayList<>();
            List<PicRestoreItem> type2 = new ArrayList<>();
            List<PicRestoreItem> type3 = new ArrayList<>();

            for (PicRestoreItem item : allItems) {
                item.setSelected(false);

                long size = item.getFileLength();

                // Option 1 accepts every age. Values outside 1 to 5 leave this false, so nothing
                // is shown. Example: an item created 400 days ago passes options 3 and 4 but not
                // 2.
                boolean withinTime = (timeFilter == 1);

                // One "year" here is 360 days. Option 2 covers 360 days, 3 covers 720 and 4 covers
                // 1080, and 5 selects items older than 1080 days.
                if (timeFilter == 2) withinTime = now - item.getCreateTime() <= 360L * 24 * 3600 * 1000;
                else if (timeFilter == 3)
                    withinTime = now - item.getCreateTime() <= 2 * 360L * 24 * 3600 * 1000;
                else if (timeFilter == 4)
                    withinTime = now - item.getCreateTime() <= 3 * 360L * 24 * 3600 * 1000;
                else if (timeFilter == 5)
                    withinTime = now - item.getCreateTime() > 3 * 360L * 24 * 3600 * 1000;

                // 500 KB is 512000 bytes. With filterSmall set, sizeFilter 2 can match nothing,
                // since no item can be both at most and over 512000 bytes.
                boolean withinSize = (sizeFilter == 1) || (sizeFilter == 2 ? size <= 500 * 1024 : sizeFilter == 3 && size > 500 * 1024);
                // filterSmall alone keeps only items over 512000 bytes; an item of exactly 512000
                // bytes fails it. Like timeFilter, a sizeFilter outside 1 to 3 lets nothing
                // through.
                boolean passSmallFilter = !filterSmall || size > 500 * 1024;

                if (withinTime && withinSize && passSmallFilter) {//跟据类型进行筛选排序
                    // Only types 1, 2 and 3 are shown. Items of any other type are dropped from
                    // the display.
                    if (item.getType() == 1) {
                        type1.add(item);
                    } else if (item.getType() == 2) {
                        type2.add(item);
                    } else if (item.getType() == 3) {
                        type3.add(item);
                    }
                }
            }

            //满足条件的数据累计起来
            displayList.addAll(type1);
            // Collections.sort is stable, so this type order only decides the order among items
            // with equal modification times after sortByDateDesc.
            displayList.addAll(type2);
            displayList.addAll(type3);

            //根据修改时间倒序排序
            sortByDateDesc();

            type1.clear();
            type2.clear();
            type3.clear();

            // Every item was unchecked above, so the selection count restarts at zero.
            selectedCount = 0;
        }
    }

    public List<PicRestoreItem> getScannedList() {
        // The live list is returned, not a copy.
        return scannedList;
    }

    public List<PicRestoreItem> getCheckedItems() {
        // The copy is built under the lock, so a caller can iterate it while the manager keeps
        // changing its own lists.
        List<PicRestoreItem> checkedList = new ArrayList<>();
        synchronized (this) {
            for (PicRestoreItem item : displayList) {
                if (item.isSelectedFlag()) {
                    checkedList.add(item);
                }
            }
        }
        return checkedList;
    }

    public List<PicRestoreItem> getDisplayList() {
        // The live synchronized list is returned; iterating it needs the list's own lock, which
        // differs from the manager lock the methods here take.
        return displayList;
    }

    public int getSelectedCount() {
        // The count is read without taking the lock.
        return selectedCount;
    }

    public boolean isAllChecked() {
        // An empty display list counts as all checked and returns true.
        synchronized (this) {
            for (PicRestoreItem item : displayList) {
                if (!item.isSelectedFlag()) {
                    return false;
                }
            }
            return true;
        }
    }

    public boolean containsPath(String path) {
        synchronized (this) {
            // Paths are compared exactly as stored, so different case or separators count as
            // different paths.
            return filePaths.contains(path);
        }
    }

    public void moveScannedToDisplay() {
        synchronized (this) {
            // Scanned items are appended to both lists. scannedList is then cleared, but filePaths
            // is kept, so containsPath still reports paths that were already moved.
            displayList.addAll(scannedList);
            // allItems grows by every batch moved, and filterItems later draws only from it.
            allItems.addAll(scannedList);
            scannedList.clear();
        }
    }

    /**
     * 按日期降序排列当前展示列表
     */
    public void sortByDateDesc() {
        // The sort reads lastModified from disk on every comparison. A missing file reports 0 and
        // sorts last, newest first.
        Collections.sort(displayList, new Comparator<PicRestoreItem>() {
            @Override
            public int compare(PicRestoreItem o1, PicRestoreItem o2) {
                try {
                    File f1 = new File(o1.filePath);
                    File f2 = new File(o2.filePath);
                    // The newer file sorts first: o1 modified at 2000 and o2 at 1000 gives -1,
                    // putting o1 ahead.
                    if (f1.lastModified() == f2.lastModified()) {
                        return 0;
                    } else if (f1.lastModified() < f2.lastModified()) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (Throwable e) {
                    return -1;
                }
            }
        });
    }
}
