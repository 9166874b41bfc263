/*
 * Walks external storage for picture files and sorts each match into one of two PicCacheGroup
 * instances, the selectable and the non-selectable group. startScan runs on the executor: it loads
 * the media store's image paths, then scanAllDiskImage starts either from the storage root or, for
 * incremental scans, from the entries after a saved path. RootScanTask handles first-level files
 * inline, queues second-level entries in fileQueue, then launches threadCount DirScanWorker tasks
 * that drain the queue through pollFile and recurse with scanDirectory into handleFile. handleFile
 * adds finds to a group's pending list and flushes at intervals; the last worker does the final
 * flush and calls onFinish. cancel raises a shared flag that tasks and loops poll, shuts the pool
 * down and saves the last visited path so an incremental scan can resume.
 */
package com.dranemex.module.clean.deep.piccache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.StorageFileUtils;
import com.dranemex.module.clean.scan2.ScanThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Scans external storage for cached pictures on a worker pool, splitting finds into a pre-checked
 * selectable group and an unchecked non-selectable group.
 */
public class CleanPicCacheEngine {
    /**
     * Set when a scan starts; the last worker subtracts it from the current time to log the
     * average time per file.
     */
    long scanStartTime;
    /**
     * Counts workers that drained the queue; the scan finishes when it reaches threadCount.
     */
    final AtomicInteger finishedThreads = new AtomicInteger();
    /**
     * Fixed when the engine is built, e.g. 8 cores gives 8 DirScanWorker tasks, and onFinish fires
     * when finishedThreads reaches 8.
     */
    final int threadCount = Runtime.getRuntime().availableProcessors();
    /**
     * Also serves as the lock object for the progress throttle in handleFile.
     */
    private final AtomicLong lastProgressTime = new AtomicLong();
    /**
     * Shared by all workers; RootScanTask fills it before any worker starts, and after that
     * entries leave it only through the synchronized pollFile.
     */
    final List<PublicCompatFile> fileQueue = new ArrayList<>();
    /**
     * Records the queue size at the moment the workers are launched.
     */
    int queuedFileCount;
    /**
     * Absolute image paths from the media store, replaced on every startScan; handleFile and
     * isSkippedPath compare against them by exact string equality.
     */
    private ArrayList<String> mediaPaths;
    /**
     * Supplied by startScan; a non-selectable file is reported only when its path contains one of
     * these entries.
     */
    private List<CachePicPathLib> excludedPathLibs = null;
    /**
     * Lowercased once so isSkippedPath can compare it against a lowercased path.
     */
    private final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath().toLowerCase();
    /**
     * Read from prefs on every startScan and decides whether scanAllDiskImage resumes from the
     * saved path.
     */
    private boolean isIncremental;
    boolean finished = false;
    /**
     * Starts at 1000 ms and is raised to 2000 ms in handleFile; nothing shown lowers it again.
     */
    private int progressIntervalMs = 1000;
    /**
     * Set by cancel and cleared by startScan; every task, loop and report path checks it before
     * doing more work.
     */
    boolean cancelled = false;
    private int maxDepth = 0;
    private int depth = 0;
    private final int[] iconIds;
    private final boolean debug;
    /**
     * Built with true in the constructor and the other group with false; handleFile copies each
     * group's isSelectable flag into the initial checked state of new items.
     */
    final PicCacheGroup selectableGroup;
    final PicCacheGroup nonSelectableGroup;
    /**
     * Replaced by startScan when cancel has shut it down, because a pool stopped with shutdownNow
     * cannot take new tasks.
     */
    ExecutorService executor;
    /**
     * Last entry visited by any worker; cancel stores its path so an incremental scan can resume
     * after it.
     */
    private volatile PublicCompatFile currentScanFile;

    /**
     * Returns an empty list without storage read permission; isSkippedPath then treats every path
     * as skipped.
     */
    private ArrayList<String> queryMediaPaths(Context context) {
        ArrayList<String> list = new ArrayList<>();
        // Only the _data column, the file path, is read; the newest-first order does not affect
        // the later contains lookups.
        String[] projection = new String[]{"_data"};
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Cursor image_cursor = null;
            try {
                image_cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, "date_modified desc");
                // moveToFirst returns false on an empty result, so the do-while loop never reads
                // from an empty cursor.
                if (image_cursor != null && image_cursor.moveToFirst()) {
                    // If the column is missing this throws, and the catch below returns whatever
                    // was collected so far.
                    final int index_pic_path = image_cursor.getColumnIndexOrThrow("_data");
                    do {
                        list.add(image_cursor.getString(index_pic_path));
                    } while (image_cursor.moveToNext());
                    // Cursor is only closed on this path; an empty or failing query leaves it
                    // open.
                    image_cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Synchronized so two workers never take the same head entry; returns null once empty.
     */
    final synchronized PublicCompatFile pollFile() {
        PublicCompatFile file = null;
        // Returns null on an empty queue; DirScanWorker relies on that when another worker has
        // taken the last entry.
        if (fileQueue.size() > 0) {
            file = fileQueue.get(0);
            try {
                // remove(0) on an ArrayList shifts every remaining entry down by one position.
                fileQueue.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Matches by case-insensitive substring, so an excluded entry also covers everything beneath
     * it.
     */
    private boolean isExcluded(PublicCompatFile file) {
        if (file == null) {
            return false;
        }
        if (excludedPathLibs != null && excludedPathLibs.size() > 0) {
            // Locks the caller's list so it is not changed mid-iteration.
            synchronized (excludedPathLibs) {
                try {
                    Iterator<CachePicPathLib> it = excludedPathLibs.iterator();
                    while (it.hasNext()) {
                        CachePicPathLib excludedPathEntity = it.next();
                        if (excludedPathLibs != null) {
                            // Both sides are lowercased, so an entry "/storage/emulated/0/foo"
                            // matches "/storage/emulated/0/Foo/a.jpg". Because this is a substring
                            // test, an entry "cache" matches any path containing that word.
                            String filePath = file.getAbsolutePath().toLowerCase();
                            String excludedPath = excludedPathEntity.getFilePath().toLowerCase();
                            if (filePath.contains(excludedPath)) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception, for example from a null entry path, ends the loop early, and
                    // the method then reports no match.
                    e.printStackTrace();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Size and modification time are read once, at discovery; date and time hold the same
     * timestamp in two forms.
     */
    private CleanPicCacheInfo toCleanInfo(PublicCompatFile file) {
        CleanPicCacheInfo info = new CleanPicCacheInfo();
        info.setFilePath(file.getAbsolutePath());
        info.setSize(file.length());
        info.setDate(new Date(file.lastModified()));
        info.setTime(file.lastModified());
        info.setFileName(file.getName());
        return info;
    }

    /**
     * Full scans start from the external storage root; incremental scans resume at the saved path
     * when it is valid.
     */
    private void scanAllDiskImage(ScanListener listener) {
        // Resets the shared state so the same engine can run another scan after an earlier one has
        // finished.
        finished = false;
        lastProgressTime.set(System.currentTimeMillis());
        scanStartTime = System.currentTimeMillis();
        finishedThreads.set(0);
        fileQueue.clear();
        // Keyed by the class's simple name, the same key cancel writes, so a resumed scan reads
        // the path a cancelled scan saved.
        String lastPath = PrefsUtil.getInstance().getLastScannerPath(CleanPicCacheEngine.class.getSimpleName());
        Logger.exi(Logger.acan, "CleanPicCacheEngine-scanAllDiskImage-186-",
                String.format("增量扫描：%b, 上次扫描的路径：%s", isIncremental, lastPath));
        PublicCompatFile[] rootChildFiles;
        // Falls back to a full scan when incremental is off or no usable saved path exists.
        if (!isIncremental || !ActivityStateUtils.isValid(lastPath)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            PublicCompatFile rootFiles;
            // The root may be given as a storage access framework URI string rather than a file
            // path, and each form needs a different PublicCompatFile constructor.
            if (AndroidDataUtil.isPathSAF_Uri(path)) {
                rootFiles = new PublicCompatFile(Uri.parse(path));
            } else {
                rootFiles = new PublicCompatFile(path);
            }
            rootChildFiles = rootFiles.listFiles();
            // An empty or unreadable root ends the scan at once, and onFinish is suppressed if
            // cancel came first.
            if (rootChildFiles == null || rootChildFiles.length <= 0) {
                if (!cancelled) {
                    finished = true;
                    listener.onFinish();
                }
                return;
            }
            submitRootFiles(listener, rootChildFiles);
        } else {
            traverseParentFile(listener, lastPath);
        }
    }

    /**
     * Handles one level of roots inline and queues second-level entries for parallel workers.
     */
    private static final class RootScanTask implements Runnable {
        final CleanPicCacheEngine engine;
        final PublicCompatFile[] files;
        final ScanListener listener;

        RootScanTask(CleanPicCacheEngine engine, PublicCompatFile[] files, ScanListener listener) {
            this.engine = engine;
            this.files = files;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (engine.cancelled) {
                return;
            }
            Logger.exi(Logger.acan, "CleanPicCacheEngine-traverseParentFile-213- rootChildFiles ", files, files.length);

            // First-level directories are only listed here. Their children go to the queue, while
            // first-level files are handled right away on this thread.
            for (PublicCompatFile rootChildFile : files) {
                try {
                    if (rootChildFile.isDirectory()) {
                        PublicCompatFile[] sonRootFiles = rootChildFile.listFiles();
                        if (sonRootFiles != null && sonRootFiles.length > 0) {
                            for (PublicCompatFile file : sonRootFiles) {
                                // Ignored directories are dropped before queuing so workers never
                                // descend into them.
                                if (file != null && PicPathFilter.isIgnoredDir(file.getAbsolutePath())) {
                                    continue;
                                }
                                engine.fileQueue.add(file);
                            }
                        }
                    } else {
                        if (PicPathFilter.isIgnoredDir(rootChildFile.getAbsolutePath())) {
                            continue;
                        }
                        engine.handleFile(rootChildFile, listener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Queue is filled before any worker starts, so workers need no wait for more entries.
            engine.queuedFileCount = engine.fileQueue.size();
            for (int i = 0; i < engine.threadCount; i++) {
                // Stops launching workers once cancel has shut the pool down. Those not yet
                // launched never increment finishedThreads, but cancelled already blocks onFinish.
                if (engine.executor.isShutdown() || engine.executor.isTerminated()) {
                    return;
                }
                engine.executor.execute(new DirScanWorker(this));
            }
        }

        private static final class DirScanWorker implements Runnable {
            final RootScanTask rootTask;

            DirScanWorker(RootScanTask rootTask) {
                this.rootTask = rootTask;
            }

            @Override
            public void run() {
                if (rootTask.engine.cancelled) {
                    return;
                }
                // The size check and pollFile are separate, so a worker may get null when another
                // took the last entry.
                while (rootTask.engine.fileQueue.size() > 0) {
                    // May be null if another worker emptied the queue between the size check and
                    // this call.
                    PublicCompatFile file = rootTask.engine.pollFile();
                    // Entries deleted since they were queued are skipped.
                    if (file != null && file.exists()) {
                        // scanDirectory accepts both files and directories, so queued files are
                        // handled here as well.
                        rootTask.engine.scanDirectory(file, rootTask.listener);
                    }
                }
                // A cancelled worker never increments the count, so onFinish cannot fire after
                // cancel.
                if (rootTask.engine.cancelled) {
                    return;
                }
                // incrementAndGet is atomic, so exactly one worker sees the value equal to
                // threadCount. With 4 workers, the one that gets 4 runs the final block.
                int doneThreads = rootTask.engine.finishedThreads.incrementAndGet();
                Logger.exi(Logger.acan, "CleanPicCacheEngine---run --" + 353 + "-- 线程完成数 ", rootTask.engine.finishedThreads, " isCancel = ", rootTask.engine.cancelled);

                // Only the last worker to finish flushes both groups and reports completion.
                if (doneThreads == rootTask.engine.threadCount) {
                    // Cancel is checked again because it can arrive while the other workers are
                    // finishing.
                    if (rootTask.engine.cancelled) {
                        return;
                    }
                    rootTask.engine.selectableGroup.flushPending();
                    rootTask.engine.nonSelectableGroup.flushPending();
                    // For example, 2000 ms over 500 files logs 4.0 ms per file; the average is not
                    // logged when nothing was found.
                    long timeSpend = System.currentTimeMillis() - rootTask.engine.scanStartTime;
                    int fileCount = rootTask.engine.getTotalCount();
                    Logger.exi(Logger.acan, "CleanPicCacheEngine---run --" + 364 + "-- 总扫描文件个数：", fileCount);if (fileCount != 0)
                        Logger.exi(Logger.acan, "CleanPicCacheEngine---run --" + 364 + "-- 平均时间：", timeSpend / (1.0f * fileCount));

                    if (rootTask.engine.cancelled) {
                        return;
                    }
                    rootTask.engine.finished = true;
                    rootTask.listener.onFinish();
                }
            }
        }
    }

    private void submitRootFiles(ScanListener listener, PublicCompatFile[] rootChildFiles) {
        // RootScanTask runs on the shared ThreadPool instead of the executor. If the executor is
        // already shut down, nothing is submitted and onFinish is never called.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            ThreadPool.executeNormalTask(new RootScanTask(this, rootChildFiles, listener));
        }
    }


    /**
     * Resumes after the saved path; if it has no later siblings, climbs to the parent and retries,
     * ending when no parent exists.
     */
    private void traverseParentFile(ScanListener listener, String lastPath) {
        if (cancelled) {
            return;
        }
        // Gets the entries that StorageFileUtils lists after lastPath, so a resumed scan skips
        // everything up to the saved point.
        PublicCompatFile[] rootChildFiles = StorageFileUtils.listFilesAfter(lastPath);
        // 如果有兄弟节点了，就从上次扫描的节点，继续扫描
        if (ActivityStateUtils.isValid(rootChildFiles)) {
            submitRootFiles(listener, rootChildFiles);
        } else {
            // 获得父目录
            Logger.exi(Logger.acan, "CleanPicCacheEngine-traverseParentFile-208-", String.format("lastPath: %s, 兄弟节点为空，需要扫描父目录的兄弟节点", lastPath));
            // With a saved path /sdcard/A/b and nothing after b, the next call uses /sdcard/A and
            // resumes among A's later siblings.
            PublicCompatFile parentFile = new PublicCompatFile(lastPath).getParentFile();
            // 如果父目录不为空，继续扫描兄弟节点
            if (ActivityStateUtils.isValid(parentFile) && parentFile.exists()) {
                try {
                    // Recursion climbs one level per call, so it is bounded by the number of
                    // segments in the saved path.
                    traverseParentFile(listener, parentFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Logger.exi(Logger.acan, "CleanPicCacheEngine-traverseParentFile-213-", "当前节点的父目录为空结束扫描");
                // Reached once the climb runs out of parents; cancel was checked at the top of
                // this call.
                finished = true;
                listener.onFinish();
            }
        }
    }

    /**
     * Non-selectable paths are kept only if not in the media store and matching an exclusion
     * entry; others need an image name and a selectable path.
     */
    final void handleFile(PublicCompatFile file, ScanListener listener) {
        String path = file.getAbsolutePath();
        // Non-selectable paths are reported only if they are absent from the media store and match
        // an entry in excludedPathLibs.
        if (PicPathFilter.isNonSelectablePath(path)) {
            // This is exact string equality against the media store paths, so a path differing
            // only in letter case is not skipped.
            if (mediaPaths.contains(path)) {
                return;
            }
            if (isExcluded(file)) {
                CleanPicCacheInfo info = toCleanInfo(file);
                info.setChecked(nonSelectableGroup.isSelectable());
                // Checked just before the group is touched, so no find is recorded or reported
                // after cancel.
                if (cancelled) {
                    return;
                }
                // The listener learns of the item right away, but the group's visible list updates
                // only at the next flushPending.
                nonSelectableGroup.addPending(info);
                listener.onFileFound(info);
            }
        } else {
            String fileName = file.getName();
            // The name must look like an image file, and the path must pass isSelectable, before
            // the item is added to the selectable group.
            if (fileName == null || !PicPathFilter.isImageName(fileName)) {
                // do nothing
            } else if (!PicPathFilter.isSelectablePath(path)) {
                // do nothing
            } else {
                CleanPicCacheInfo info = toCleanInfo(file);
                info.setChecked(selectableGroup.isSelectable());
                if (cancelled) {
                    return;
                }
                selectableGroup.addPending(info);
                listener.onFileFound(info);
            }
        }
        // Throttles progress callbacks across workers; each fires a flush so the UI sees pending
        // finds.
        synchronized (lastProgressTime) {
            // This runs for every file visited, kept or not. With the 1000 ms interval and the
            // last tick at t=0, a file handled at t=1500 triggers a flush, calls onStart and
            // resets the tick.
            if (System.currentTimeMillis() - lastProgressTime.get() > progressIntervalMs) {
                if (cancelled) {
                    return;
                }
                selectableGroup.flushPending();
                nonSelectableGroup.flushPending();
                listener.onStart();
                // Once either group has more than 4 pictures the interval widens from 1000 to 2000
                // ms.
                if (selectableGroup.getPics().size() > 4 || nonSelectableGroup.getPics().size() > 4) {
                    progressIntervalMs = 2000;
                }
                lastProgressTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * Depth-first recursion without a depth limit; cancellation is checked per entry so it stops
     * promptly.
     */
    final void scanDirectory(PublicCompatFile dir, ScanListener listener) {
        if (cancelled) {
            return;
        }
        if (dir == null) {
            return;
        }
        // Queued entries can be plain files, which go straight to handleFile.
        if (dir.isFile()) {
            handleFile(dir, listener);
        } else {
            PublicCompatFile[] files = dir.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (PublicCompatFile file : files) {
                if (cancelled) {
                    return;
                }
                if (file != null && file.exists()) {
                    // Updated for every entry, directories included, so cancel saves the entry
                    // most recently visited by any worker.
                    currentScanFile = file;
                    if (file.isDirectory()) {
                        // Ignored directories are filtered at every depth, not only when the queue
                        // is filled.
                        if (!PicPathFilter.isIgnoredDir(file.getAbsolutePath())) {
                            scanDirectory(file, listener);
                        }
                    } else {
                        handleFile(file, listener);
                    }
                }
            }
        }
    }

    /**
     * The getters below read the groups directly. During a scan they reflect only finds that have
     * already been flushed.
     */
    public List<CleanPicCacheInfo> getNonSelectablePics() {
        return nonSelectableGroup.getPics();
    }

    public long getNonSelectableSelectedSize() {
        return nonSelectableGroup.getSelectedSize();
    }

    public long getNonSelectableTotalSize() {
        return nonSelectableGroup.getTotalSize();
    }

    public PicCacheGroup getNonSelectableGroup() {
        return nonSelectableGroup;
    }

    public List<CleanPicCacheInfo> getSelectablePics() {
        return selectableGroup.getPics();
    }

    public long getSelectableSelectedSize() {
        return selectableGroup.getSelectedSize();
    }

    public long getSelectableTotalSize() {
        return selectableGroup.getTotalSize();
    }

    public PicCacheGroup getSelectableGroup() {
        return selectableGroup;
    }

    /**
     * Removes and returns checked items, tagged 1 for the selectable group and 2 for the other.
     */
    public List<CleanPicCacheInfo> getAllCheckedItems() {
        List<CleanPicCacheInfo> all = new ArrayList<>();
        // Removes the checked items from each group as it collects them, so the group totals drop
        // before any file is deleted.
        all.addAll(selectableGroup.removeCheckedOfType(1));
        all.addAll(nonSelectableGroup.removeCheckedOfType(2));
        return all;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * After cancel, this tells the caller when the workers interrupted by shutdownNow have
     * actually stopped.
     */
    public boolean isExecutorTerminated() {
        return executor != null && executor.isTerminated();
    }

    /**
     * Runs off the caller thread; afterwards stores the remaining totals in prefs.
     */
    public void deleteChecked(final Context context, final List<CleanPicCacheInfo> mCacheInfo) {
        // The task captures only the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // Null and unchecked entries are skipped; each remaining path is deleted
                // recursively, so directory entries are removed together with their contents.
                if (mCacheInfo.size() > 0) {
                    for (int i = 0; i < mCacheInfo.size(); i++) {
                        CleanPicCacheInfo info = mCacheInfo.get(i);
                        if (info == null) {
                            continue;
                        }
                        if (!info.isChecked()) {
                            continue;
                        }
                        FileUtils.deleteRecursively(new PublicCompatFile(info.getFilePath()));
                    }
                }
                // Stores the groups' current totals, which leave out items already removed by
                // getAllCheckedItems.
                PicCachePrefs.getInstance(appContext).putLong("clean_pic_cache_size", getTotalSize());
                PicCachePrefs.getInstance(appContext).putInt("clean_pic_cache_count", getTotalCount());
            }
        });
    }

    /**
     * Recreates the pool only if a previous cancel shut it down; media paths are reloaded before
     * each scan.
     */
    public void startScan(final Context context, final ScanListener listener, List<CachePicPathLib> excludedPathLibs) {
        // isExcluded locks this same list while iterating over it, so callers that change it
        // during a scan should synchronize on it.
        this.excludedPathLibs = excludedPathLibs;
        isIncremental = PrefsUtil.getInstance().getScannerIncrease();
        final Context appContext = context.getApplicationContext();
        // Cleared before the pool check so that a scan starting after cancel is not stopped at
        // once.
        cancelled = false;
        if (executor == null || executor.isShutdown()) {
            executor = ScanThreadPool.createPool();
        }
        // The media store query runs on the executor as well, so startScan returns without
        // blocking the caller.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mediaPaths != null && !isIncremental) {
                    mediaPaths.clear();
                }
                mediaPaths = queryMediaPaths(appContext);
                scanAllDiskImage(listener);
            }
        });
    }

    /**
     * shutdownNow interrupts workers; the resume path is saved only when a file had been visited.
     */
    public void cancel() {
        cancelled = true;
        // Running workers keep going until their next cancelled check; queued tasks are dropped.
        executor.shutdownNow();
        // 保存下扫描的路径
        if (ActivityStateUtils.isValid(currentScanFile)) {
            PrefsUtil.getInstance().setLastScannerPath(CleanPicCacheEngine.class.getSimpleName(), currentScanFile.getAbsolutePath());
        }
        // Marked finished right away, without waiting for the workers to stop.
        finished = true;
    }

    public void setNonSelectableAllChecked(boolean isChecked) {
        nonSelectableGroup.setAllChecked(isChecked);
    }

    public void setSelectableAllChecked(boolean isChecked) {
        selectableGroup.setAllChecked(isChecked);
    }

    public void clearAllGroups() {
        selectableGroup.clearAll();
        nonSelectableGroup.clearAll();
    }

    /**
     * True for ignored dirs, media-store files and DCIM content; an empty media list skips
     * everything.
     */
    public boolean isSkippedPath(String path) {
        // With an empty media list, every path counts as skipped. A path under DCIM in any letter
        // case, such as ".../dcim/Camera/x.jpg", is skipped as well.
        return PicPathFilter.isIgnoredDir(path)
                || mediaPaths.size() == 0
                || mediaPaths.contains(path)
                || path.toLowerCase().contains(dcimPath);
    }

    /**
     * Feeds the average-time log in the last worker and the count that deleteChecked saves.
     */
    public int getTotalCount() {
        return selectableGroup.getPics().size() + nonSelectableGroup.getPics().size();
    }

    public long getTotalSize() {
        return selectableGroup.getTotalSize() + nonSelectableGroup.getTotalSize();
    }

    /**
     * Defaults to no icon ids and debug off; build supplies the executor when none is set.
     */
    public static final class CleanPicCacheEngineBuilder {
        private ExecutorService executor;
        private int[] iconIds = new int[0];
        private boolean debug = false;

        public CleanPicCacheEngineBuilder setIconIds(int[] iconIds) {
            this.iconIds = iconIds;
            return this;
        }

        /**
         * Without a supplied executor a fresh scan pool is created.
         */
        public CleanPicCacheEngine build() {
            if (executor == null) {
                executor = ScanThreadPool.createPool();
            }
            return new CleanPicCacheEngine(iconIds, debug, executor);
        }

        public CleanPicCacheEngineBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    /**
     * Private, so instances come only from the builder; debug is passed on to both groups.
     */
    private CleanPicCacheEngine(int[] iconIds, boolean debug, ExecutorService executor) {
        this.iconIds = iconIds;
        this.debug = debug;
        selectableGroup = new PicCacheGroup(true, debug);
        nonSelectableGroup = new PicCacheGroup(false, debug);
        this.executor = executor;
    }

    /**
     * Callbacks arrive on worker threads. onStart fires on each progress tick, onFileFound once
     * per find, and onFinish once unless the scan is cancelled.
     */
    public interface ScanListener {
        void onStart();

        void onFileFound(CleanPicCacheInfo info);

        void onFinish();
    }
}
