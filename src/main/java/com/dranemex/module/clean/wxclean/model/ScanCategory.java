/*
 * Each category owns five lists that are created once and returned as live references, so adapters
 * and scanners change the same instances rather than copies. Totals, counts, progress and flags
 * are plain fields written by the caller; nothing here recomputes them from the lists. reset
 * prepares a new scan, while the resume file, needRefresh and edit mode survive it, as do type and
 * defaultChecked.
 */
package com.dranemex.module.clean.wxclean.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of a WeChat / QQ scan (chat pictures, videos, voice, caches ...): the list shown
 * (day heads and their four-item rows), the files found, the running totals and the scan state.
 * The callers of the several screens name the same values differently; those names read the same
 * fields here.
 */
public class ScanCategory {
    /**
     * type also serves as getCategory and, as a decimal string, as getName: type 3 gives "3".
     */
    private final int type;
    private final boolean defaultChecked;
    /**
     * The rows shown in the list; the five getters below all return this one list.
     */
    private final List<MultiItemEntity> dataList = new ArrayList<>();
    private final List<MultiItemEntity> hiddenList = new ArrayList<>();
    private final List<CleanWxHeadInfo> headList = new ArrayList<>();
    private final List<CleanWxFileItem> fileList = new ArrayList<>();
    /**
     * Read through both getPendingItems and getBufferItems.
     */
    private final List<CleanWxFileItem> pendingItems = new ArrayList<>();
    private long totalSize;
    private long selectedSize;
    /**
     * Several alias setters write totalNum and selectedNum, and any one of them overwrites the
     * value set by another.
     */
    private int totalNum;
    private int selectedNum;
    private int progress;
    /**
     * 0 after construction or reset, and 1 once setCleanDone(true) is called; setCleanDone(false)
     * leaves it unchanged.
     */
    private int result;
    private boolean scanFinished;
    private boolean needRefresh;
    private boolean cleanDone;
    private boolean pendingFinish;
    /**
     * No method here changes it, so isEditMode returns true.
     */
    private boolean editMode = true;
    /**
     * Where a resumed scan picks up; the LastScanFile and ResumeFile get/set pairs share this
     * field, and reset keeps it.
     */
    private PublicCompatFile lastScanFile;

    public ScanCategory(int type, boolean defaultChecked) {
        this.type = type;
        this.defaultChecked = defaultChecked;
    }

    public int getType() { return type; }
    public int getCategory() { return type; }
    public String getName() { return String.valueOf(type); }
    public boolean isDefaultChecked() { return defaultChecked; }

    public List<MultiItemEntity> getDataList() { return dataList; }
    public List<MultiItemEntity> getItems() { return dataList; }
    public List<MultiItemEntity> getItemList() { return dataList; }
    public List<MultiItemEntity> getGroupList() { return dataList; }
    public List<MultiItemEntity> getHeadInfos() { return dataList; }
    public void setDataList(List<MultiItemEntity> list) {
        // The list is cleared before copying, so passing getDataList() itself would leave it
        // empty; null just empties it.
        dataList.clear();
        if (list != null) dataList.addAll(list);
    }
    public List<MultiItemEntity> getHiddenList() { return hiddenList; }
    public List<MultiItemEntity> getHiddenHeads() { return hiddenList; }
    public List<CleanWxHeadInfo> getHeadList() { return headList; }
    public List<CleanWxHeadInfo> getHeadItems() { return headList; }
    public List<CleanWxFileItem> getFileList() { return fileList; }
    public List<CleanWxFileItem> getPendingItems() { return pendingItems; }
    public List<CleanWxFileItem> getBufferItems() { return pendingItems; }

    public long getTotalSize() { return totalSize; }
    public long getSize() { return totalSize; }
    public long getCurrentSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public long getSelectedSize() { return selectedSize; }
    public long getSelectSize() { return selectedSize; }
    public long getCheckedSize() { return selectedSize; }
    public void setSelectedSize(long size) { this.selectedSize = size; }
    public void setSelectSize(long size) { this.selectedSize = size; }
    public void setCheckedSize(long size) { this.selectedSize = size; }

    public int getTotalNum() { return totalNum; }
    public int getTotalCount() { return totalNum; }
    public int getCount() { return totalNum; }
    public int getItemCount() { return totalNum; }
    public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
    public void setTotalCount(int totalCount) { this.totalNum = totalCount; }
    public int getSelectNum() { return selectedNum; }
    public int getSelectedNum() { return selectedNum; }
    public int getSelectedCount() { return selectedNum; }
    public int getCheckedCount() { return selectedNum; }
    public void setSelectNum(int n) { this.selectedNum = n; }
    public void setSelectedNum(int n) { this.selectedNum = n; }
    public void setSelectedCount(int n) { this.selectedNum = n; }
    public void setCheckedCount(int n) { this.selectedNum = n; }
    /**
     * Returns the constructor's default, not whether every file is selected now.
     */
    public boolean isSelectAll() { return defaultChecked; }

    public int getProgress() { return progress; }
    public int getScanProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getResult() { return result; }
    public boolean isScanFinished() { return scanFinished; }
    public boolean isFinished() { return scanFinished; }
    /**
     * setScanFinished and setFinished write the same flag, and reset clears it together with
     * pendingFinish.
     */
    public void setScanFinished(boolean finished) { this.scanFinished = finished; }
    public void setFinished(boolean finished) { this.scanFinished = finished; }
    public boolean isNeedRefresh() { return needRefresh; }
    public void setNeedRefresh(boolean needRefresh) { this.needRefresh = needRefresh; }
    public void setCleanDone(boolean cleanDone) { this.cleanDone = cleanDone; if (cleanDone) result = 1; }
    public boolean isPendingFinish() { return pendingFinish; }
    public void setPendingFinish(boolean pendingFinish) { this.pendingFinish = pendingFinish; }
    public boolean isEditMode() { return editMode; }
    public PublicCompatFile getLastScanFile() { return lastScanFile; }
    public void setLastScanFile(PublicCompatFile file) { this.lastScanFile = file; }
    public PublicCompatFile getResumeFile() { return lastScanFile; }
    public void setResumeFile(PublicCompatFile file) { this.lastScanFile = file; }

    /** Empties the lists and totals for a new scan. */
    public void reset() {
        // The lists are cleared in place rather than replaced, so adapters already bound to
        // dataList see it empty.
        dataList.clear();
        hiddenList.clear();
        headList.clear();
        fileList.clear();
        pendingItems.clear();
        totalSize = 0;
        selectedSize = 0;
        totalNum = 0;
        selectedNum = 0;
        progress = 0;
        scanFinished = false;
        pendingFinish = false;
        cleanDone = false;
        result = 0;
    }
}
