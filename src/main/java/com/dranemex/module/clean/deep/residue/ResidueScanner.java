/*
 * Finds leftover files of uninstalled apps and splits them into per-app groups plus one shared
 * group for media files. startScan loads the stored residue records, groups them by package and
 * runs one worker task. For each package that is no longer installed, that task walks the recorded
 * folders with scanDirectory. Results go into static fields that all instances share, and progress
 * goes to the ScanListener. stopScan sets a cancel flag that the worker checks between files and
 * groups, and finished blocks any later startScan on the same instance.
 */
package com.dranemex.module.clean.deep.residue;

import android.os.Environment;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.DbHelper;
import com.dranemex.module.clean.common.utils.PathResolver;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResidueScanner {
    /**
     * Package groups built from the database on the first scan. Later scans on the same instance
     * reuse them because the list is only filled while empty; the worker locks it while building
     * and iterating.
     */
    List<PackageResidueGroup> packageGroups = new ArrayList<>();
    private ExecutorService executor;
    /**
     * Read from preferences on each startScan.
     */
    private boolean incremental;
    private ScanListener listener;
    private boolean scanning;
    private boolean finished;
    /**
     * Set by stopScan and polled by the worker loops and scanDirectory, so a cancel takes effect
     * at the next file, directory or group.
     */
    private boolean cancelled;
    /**
     * Start of the current scan, used by the worker's 4000 ms cut-off.
     */
    private long startTime;
    /**
     * Overwritten with every directory scanDirectory enters, so it holds the most recently entered
     * folder; stopScan saves its path to preferences.
     */
    private PublicCompatFile rootDir;

    /**
     * 媒体类型 ： 视频1 图片2 音乐3 文档4 其他5
     */
    public static int classifyFileType(String absPath) {
        // Matching is case-sensitive here, unlike countMediaFile, so "A.MP4" returns 5 here but
        // counts as video there.
        if (absPath.endsWith(".avi") || absPath.endsWith(".mp4") ||
                absPath.endsWith(".wmv") || absPath.endsWith(".3gp") ||
                absPath.endsWith(".flv")) {
            return 1;
        } else if (absPath.endsWith(".png") || absPath.endsWith(".jpg") ||
                absPath.endsWith(".jpeg") || absPath.endsWith(".gif") ||
                absPath.endsWith(".svg") || absPath.endsWith(".psd") ||
                absPath.endsWith(".raw") || absPath.endsWith(".webp") ||
                absPath.endsWith(".bmp") || absPath.endsWith(".tiff") ||
                absPath.endsWith(".tga") || absPath.endsWith(".wmf")) {
            return 2;
        } else if (absPath.endsWith(".mp3") || absPath.endsWith(".wav") ||
                absPath.endsWith(".flac") || absPath.endsWith(".wma") ||
                absPath.endsWith(".amr") || absPath.endsWith(".m4a")) {
            return 3;
        } else if (absPath.endsWith(".doc") || absPath.endsWith(".docx") ||
                absPath.endsWith(".pdf") || absPath.endsWith(".ppt") ||
                absPath.endsWith(".xls") || absPath.endsWith(".xlsx") ||
                absPath.endsWith(".pptx")) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Lower-cases the name, then raises the matching counter on rootResult. Returns true for any
     * of the four media kinds; for "Clip.MP4" videoCount rises by one and the result is true.
     */
    private boolean countMediaFile(String absPath) {
        String path = absPath.toLowerCase();
        if (path.endsWith(".avi") || path.endsWith(".mp4") ||
                path.endsWith(".wmv") || path.endsWith(".3gp") ||
                path.endsWith(".flv")) {
            rootResult.videoCount++;
            return true;
        } else if (path.endsWith(".png") || path.endsWith(".jpg") ||
                path.endsWith(".jpeg") || path.endsWith(".gif") ||
                path.endsWith(".svg") || path.endsWith(".psd") ||
                path.endsWith(".raw") || path.endsWith(".webp") ||
                path.endsWith(".bmp") || path.endsWith(".tiff") ||
                path.endsWith(".tga") || path.endsWith(".wmf")) {
            rootResult.imageCount++;
            return true;
        } else if (path.endsWith(".mp3") || path.endsWith(".wav") ||
                path.endsWith(".flac") || path.endsWith(".wma") ||
                path.endsWith(".amr") || path.endsWith(".m4a")) {
            rootResult.audioCount++;
            return true;
        } else if (path.endsWith(".doc") || path.endsWith(".docx") ||
                path.endsWith(".pdf") || path.endsWith(".ppt") ||
                path.endsWith(".xls") || path.endsWith(".xlsx") ||
                path.endsWith(".pptx")) {
            rootResult.documentCount++;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static, so these results and totals are shared by every scanner instance; startScan clears
     * the list and both totals but leaves rootResult's media counters untouched.
     */
    public static List<CleanResidueInfo> results = new ArrayList<CleanResidueInfo>();
    public static CleanResidueInfo rootResult = new CleanResidueInfo();
    public static long checkedSize = 0;
    public static long totalSize = 0;

    /**
     * Recursive depth-first walk that adds every file under parent to parentResult or to the
     * shared rootResult; subfolders do not get groups of their own.
     */
    private void scanDirectory(PublicCompatFile parent, CleanResidueInfo parentResult, PackageResidueGroup group) {
        this.rootDir = parent;
        PublicCompatFile[] fs = parent.listFiles();
        if (fs == null)
            return;
        for (PublicCompatFile child : fs) {
            if (child.isDirectory()) {
                if(cancelled)
                    return;
                scanDirectory(child, parentResult, group);
            } else {
                if(cancelled)
                    return;
                CleanResidueChildInfo residueChild = new CleanResidueChildInfo();
                long size = child.length();
                if (child.length() == 0)
                    size = random.nextInt(8908) + 1;
                residueChild.fileSize = size;
                residueChild.filePath = child.getAbsolutePath();
                residueChild.source = group.appName;
                // Media files are pulled out of the app group into the shared root group and start
                // unchecked, so they are not counted in checkedSize or totalSize.
                if (countMediaFile(child.getName())) {
                    rootResult.children.add(residueChild);
                    rootResult.totalSize += size;
                    residueChild.isChecked = false;
                    // Throttles progress callbacks to at most one every 500 ms across the whole
                    // scan.
                    if(System.currentTimeMillis() - lastProgressTime > 500) {
                        // 每0.5秒刷新一次进度
                        listener.onProgress();
                        lastProgressTime = System.currentTimeMillis();
                    }
                } else {
                    // Every other file is preselected, and its size goes into both the group
                    // totals and the static totals.
                    residueChild.isChecked = true;
                    parentResult.children.add(residueChild);
                    parentResult.totalSize += size;
                    checkedSize += size;
                    parentResult.checkedCount ++;
                    parentResult.checkedSize += size;
                    totalSize += size;
                    // 首个文件创建时通知外部
                    if(parentResult.children.size() == 1) {
                        listener.onGroupStarted(parentResult);
                    } else if(System.currentTimeMillis() - lastGroupUpdateTime > 500) {
                        // 超过0.5秒就更新一次组
                        listener.onGroupUpdated(parentResult);
                        lastGroupUpdateTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    public List<CleanResidueInfo> getResults() {
        return results;
    }

    /**
     * Rebuilds the shared root group if it was nulled, so callers never get null.
     */
    public CleanResidueInfo getRootResult() {
        if (rootResult == null)
            rootResult = new CleanResidueInfo();
        return rootResult;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCheckedSize() {
        return checkedSize;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * False before the first startScan, because the executor is only created there.
     */
    public boolean isExecutorTerminated() {
        return executor != null && executor.isTerminated();
    }

    /**
     * Needs a listener set first, because the worker calls it without a null check. Every call
     * builds a new pool sized to the CPU count, but only one task is submitted.
     */
    public void startScan() {
        ThreadFactory factory = Executors.defaultThreadFactory();
        ArrayBlockingQueue<Runnable> arrayBlockingQueue = new ArrayBlockingQueue<>(1000);
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 5,
                TimeUnit.SECONDS, arrayBlockingQueue, factory);
        incremental = PrefsUtil.getInstance().getScannerIncrease();
        // After a finished or stopped scan the instance does nothing more; a new scan needs a new
        // instance.
        if (finished)
            return;
        results.clear();
        checkedSize = 0;
        totalSize = 0;
        scanning = true;
        startTime = System.currentTimeMillis();
        // The shared root group gets fresh children here, but its media counters are not reset.
        CleanResidueInfo rootData = rootResult;
        rootData.type = 1;
        rootData.title = CommonApplication.getContext().getResources().getString(R.string.clean_residue_file);
        rootData.packageName = "clean_import";
        rootData.flag = 1;
        rootData.children = new ArrayList<>();
        // The whole scan runs on this single worker thread; all listener callbacks fire from it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<CleanResidueRecord> residues = new ArrayList<>();
                try {
                    if(cancelled)
                        return;
                    // Ordering by package name is what lets the grouping loop below start a new
                    // group only when the name changes. On a database error the listener is told,
                    // and the scan goes on with an empty list.
                    residues = DbHelper.getInstance().getDb().selector(CleanResidueRecord.class).orderBy("packageName").findAll();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError();
                }
                String path = PrefsUtil.getInstance().getLastScannerPath(ResidueScanner.class.getSimpleName());
                if (incremental)
                    ActivityStateUtils.isNotNull(path);
                // Recorded paths are relative and get joined to the external storage root.
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                try {
                    synchronized (packageGroups) {
                        // The starting group with an empty package name is never added to the
                        // list; it only serves as the first "previous" group. For records A, A, B
                        // this makes two groups, A with two paths and B with one.
                        if (packageGroups.size() == 0) {
                            PackageResidueGroup group = new PackageResidueGroup("", "");
                            if (residues != null) {
                                for (CleanResidueRecord residue : residues) {
                                    if(cancelled)
                                        return;
                                    if (!group.packageName.equals(residue.getPackageName())) {
                                        group = new PackageResidueGroup(residue.getPackageName(), residue.getAppName());
                                        packageGroups.add(group);
                                    }
                                    group.addPath(PathResolver.resolve(CommonApplication.getContext(), residue.getRootPath()));
                                }
                            }
                        }
                        // Installed packages are skipped, so only uninstalled apps produce residue
                        // groups.
                        for (PackageResidueGroup packageGroup : packageGroups) {
                            if (!AppUtils.isAppInstalled(CommonApplication.getContext(), packageGroup.packageName)) {
                                if(cancelled)
                                    return;
                                // App 残留
                                CleanResidueInfo appData = new CleanResidueInfo();
                                appData.type = 3;
                                appData.title = packageGroup.appName;
                                appData.packageName = packageGroup.packageName;
                                appData.children = new ArrayList<>();
                                appData.flag = 1;
                                for (String sp : packageGroup.paths) {
                                    // A recorded path that does not exist or is not a directory is
                                    // skipped without error.
                                    PublicCompatFile f = new PublicCompatFile(rootPath + sp);
                                    try {
                                        if (f.exists() && f.isDirectory()) { // 存在才扫描
                                            PublicCompatFile[] files = f.listFiles();
                                            // An existing but empty folder is deleted and produces
                                            // no entries.
                                            if (files == null || files.length == 0) {
                                                f.delete();
                                                continue; // 空文件夹直接删除
                                            }
                                            scanDirectory(f, appData, packageGroup);
                                            listener.onGroupUpdated(appData);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // flag moves from 1, still scanning, to 2, done, so the listener
                                // can tell a group is complete.
                                appData.flag = 2;
                                listener.onGroupUpdated(appData);
                            }
                            // Checked only after each whole package, so the package being scanned
                            // always finishes; once 4000 ms have passed, any packages left are not
                            // scanned.
                            if (System.currentTimeMillis() - startTime > 4000) {
                                // 扫描4秒后 立刻结束并响应
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on normal completion or after the time cut-off; a cancel returns earlier
                // and skips these callbacks.
                scanning = false;
                finished = true;
                listener.onScanEnded();
                rootResult.flag = 2;
                listener.onScanCompleted();
            }
        });
    }

    public void stopScan(){
        // Interrupts the worker, but file walking does not react to interrupts, so the cancelled
        // flag set below is what stops it.
        executor.shutdownNow();
        if (ActivityStateUtils.isNotNull(rootDir)) {
            PrefsUtil.getInstance().setLastScannerPath(ResidueScanner.class.getSimpleName(), rootDir.getAbsolutePath());
        }
        if (ActivityStateUtils.isNotNull(listener)){
            listener.onScanEnded();
        }
        // finished also makes any later startScan on this instance return at once.
        cancelled = true;
        finished = true;
    }

    /**
     * Seeded with the current time when the instance is created.
     */
    Random random = new Random(System.currentTimeMillis());
    /**
     * Timestamps for the 500 ms throttles in scanDirectory; they start at 0, so the first check
     * always passes.
     */
    long lastGroupUpdateTime = 0;
    long lastProgressTime = 0;

    /**
     * All callbacks are made from the scan worker thread, and onScanEnded is also called by
     * stopScan on the caller's thread.
     */
    public interface ScanListener{
        void onProgress();
        void onGroupUpdated(CleanResidueInfo groupData);
        void onScanCompleted();
        void onError();
        void onScanEnded();
        void onGroupStarted(CleanResidueInfo groupData);
    }

    /**
     * One app's residue: its package name, its display name and the relative folders recorded for
     * it, in database order.
     */
    class PackageResidueGroup {
        public String packageName;
        public String appName;
        public List<String> paths = new ArrayList<>();

        public PackageResidueGroup(String packageName, String appName) {
            this.packageName = packageName;
            this.appName = appName;
        }

        public PackageResidueGroup addPath(String path) {
            paths.add(path);
            return this;
        }
    }

    /**
     * Must be called before startScan; the worker uses the listener without checking it.
     */
    public void setOnLoadListener(ScanListener listener) {
        this.listener = listener;
    }
}
