/*
 * Scans the messaging app's folders on external storage for files that can be cleaned, and sorts
 * each file into one of twelve static ScanCategory buckets by a numeric type code. startScan
 * builds the list of paths, groups it by type and expands each group one level. It then starts one
 * background task per type, and each task walks directories with scanDirectory and counts files
 * with classifyFile. Two ticker threads run alongside: one calls onProgress every 50 ms until the
 * five easy-clean categories finish, and the other raises each category's refresh flag every
 * second so addItem flushes pending items and broadcasts. A cancel or a 20-second budget stops the
 * work, leaving the paths not yet scanned in pendingPaths and resume markers in the categories, so
 * a startScan within five minutes continues where it stopped unless CleanPrefs reports a clean.
 * When a group of categories completes, every registered listener gets onScanFinish or
 * onAllFinish.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.common.utils.CleanDaysUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single shared scanner reached through getInstance; the category results are static fields, so
 * every caller reads the same counts and lists.
 */
public class CleanWxScanUtil {

    /**
     * The integer is the type code that the switches in this class route to this object. Chat
     * voice files never arrive under their own code in classifyFile; they come through type 7 and
     * are counted here only while this category is unfinished.
     */
    public static ScanCategory chatImageStats = new ScanCategory(1, true);
    public static ScanCategory chatVideoStats = new ScanCategory(3, true);
    public static ScanCategory chatVoiceStats = new ScanCategory(2, true);
    public static ScanCategory snsCacheStats   = new ScanCategory(4, true);
    /**
     * From here through logStats are the categories that checkAllFinished waits on; classifyFile
     * never marks their items as checked or adds them to the selected totals.
     */
    public static ScanCategory videoThumbStats = new ScanCategory(5, false);
    public static ScanCategory appBrandStats   = new ScanCategory(6, false);
    public static ScanCategory videoCoverStats = new ScanCategory(7, false);
    public static ScanCategory miscStats       = new ScanCategory(8, false);
    public static ScanCategory videoStats      = new ScanCategory(9, false);
    /**
     * No path list is scanned under type 11; classifyFile fills this from type 9 files whose names
     * end in .mp4 and re-tags those items as 11.
     */
    public static ScanCategory largeVideoStats = new ScanCategory(11, false);
    public static ScanCategory logStats        = new ScanCategory(10, false);
    /**
     * Belongs to the easy-clean group that checkEasyCleanFinished and the progress ticker wait on,
     * together with chat image, chat video, chat voice and the social cache.
     */
    public static ScanCategory bigFileStats    = new ScanCategory(12, true);

    // 停止扫描标志位，cancelScan() 时置为 true，Ticker 和递归扫描均会检查
    private boolean cancelled = false;

    // 上次扫描完成时间（ms）
    // 用于判断上次扫描是否在 5 分钟内，以复用 pendingPaths 结果
    private long lastFinishTime = 0L;

    // 本次扫描开始时间与已运行时长
    private long scanStartTime;
    /**
     * Holds the elapsed milliseconds of the current run, rewritten by isTimeout and cancelScan. On
     * a resume it is subtracted from the new start time so the 20-second budget spans both runs: a
     * run cancelled after 8000 ms leaves 12 seconds for the next one.
     */
    private long pausedMillis;

    /**
     * Callbacks run on the scanner's worker threads, not the main thread, and each registered
     * listener receives every call.
     */
    public interface ScanListener {

        /** 全面扫描的各分类都完成后触发 */
        void onAllFinish();

        /** 简单清理的各分类扫描完成，或无需扫描时触发 */
        void onScanFinish();

        /** Ticker 每 50ms 调用，用于刷新 UI 进度 */
        void onProgress();
    }

    /**
     * Set once chat image, voice, video, social cache and big-file categories are finished;
     * startScan clears it and markAllTypesDone sets it.
     */
    public boolean easyCleanDone;
    /**
     * Keyed by the caller's key, so a second startScan with the same key replaces the earlier
     * listener instead of adding another.
     */
    private Map<String, ScanListener> listeners;
    /**
     * Set once all seven full-scan categories are finished; it also keeps checkAllFinished from
     * calling onAllFinish more than once per scan.
     */
    public boolean scanDone;

    // 是否已启动扫描
    private boolean started;

    /**
     * Per type, the paths not yet scanned. startTypeScan removes each entry after it finishes it,
     * and because it works on the same list objects stored here, whatever a cancel or timeout
     * leaves behind is what a resumed scan picks up.
     */
    HashMap<Integer, List<WxAndQqScanPathInfo>> pendingPaths = new HashMap<>();

    private static CleanWxScanUtil sInstance;
    /**
     * Creates the single instance lazily on the first call and returns the same object afterwards.
     */
    public static CleanWxScanUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CleanWxScanUtil();
        }
        return sInstance;
    }

    private CleanWxScanUtil() {
        // 初始化 listeners 容器
        if (listeners == null) {
            listeners = Collections.synchronizedMap(new HashMap<>());
        }
    }

    /**
     * classifyFile compares this with the keys finishActivity and bigGarbageFragment to leave type
     * 7 voice files out for those callers.
     */
    private String currentScanKey; // 当前扫描调用方的 key

    /** 将缓存的文件项逐个写入，然后清空 */
    private void flushItems( ScanCategory cat) {
        synchronized (cat.getPendingItems()){
            for (int i = 0; i < cat.getPendingItems().size(); i++) {
                if (cat.getPendingItems() != null) {
                    if (cat.getPendingItems().size() > i) {
                        try {
                            WxCleanHelper.insertItemByDay(cat.getDataList(), cat.getPendingItems().get(i));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            cat.getPendingItems().clear();
        }
    }

    /**
     * Either resumes a recent interrupted scan from pendingPaths or runs a full scan, which
     * discovers the folders, expands template paths, groups them by type and starts one task per
     * type. Every early exit that finds nothing to scan marks all categories done and calls
     * onScanFinish on each listener.
     */
    public void startScan(String key,ScanListener listener) {
        Logger.exi(Logger.acan, "CleanWxScanUtil-startScanWxGarbage-69-",key);
        easyCleanDone = false;
        scanDone = false;
        cancelled = false;
        currentScanKey = key;
        if (listeners == null) {
            listeners = Collections.synchronizedMap(new HashMap<>());
        }
        // Nothing in this class sets this back to false, so isStarted reports true from the first
        // call onward.
        started = true;
        synchronized (this) {
            listeners.put(key, listener);
        }


        // 记录本次开始点
        scanStartTime = System.currentTimeMillis();

        // 距上次扫描完成不足 5 分钟且未清理过时，继续处理未完成的路径
        if (System.currentTimeMillis() - lastFinishTime <= 5 * 60 * 1000 && !CleanPrefs.getInstance().hasCleaned()) {
            Logger.exi(Logger.acan, "CleanWxScanUtil-startScanWxGarbage-93-", "五分钟内且没有清理过");
            if (pendingPaths != null && pendingPaths.keySet() != null && pendingPaths.keySet().size() > 0) {

                // 1) 重置完成标志后启动进度 Ticker
                disableAllTypes();
                startProgressTicker();

                // 2) 启动刷新 Ticker
                startRefreshTicker();

                // 3) 扣除上次已运行的时长
                scanStartTime -= pausedMillis;

                // 4) 对每个分类继续扫描剩余路径
                for (int currentType : pendingPaths.keySet()) {
                    List<WxAndQqScanPathInfo> typePaths = pendingPaths.get(currentType);
                    // Each call queues a separate background task; the list passed is the one kept
                    // in pendingPaths, so further removals there carry over to any later resume.
                    startTypeScan(currentType, typePaths);
                }

                // 5) 回调一次 onScanFinish
                synchronized (this) {
                    // This runs right after the tasks are queued, not when they finish;
                    // checkEasyCleanFinished calls onScanFinish again once the easy-clean group is
                    // complete.
                    for (String i : listeners.keySet()) {
                        ScanListener l = listeners.get(i);
                        if (l != null) l.onScanFinish();
                    }
                }
                return;
            }
        }

        // A full scan starts its time budget from zero.
        pausedMillis = 0L;


        // 全面扫描：清空数据
        chatImageStats.reset();
        chatVoiceStats.reset();
        chatVideoStats.reset();
        snsCacheStats.reset();
        videoThumbStats.reset();
        appBrandStats.reset();
        videoCoverStats.reset();
        miscStats.reset();
        videoStats.reset();
        largeVideoStats.reset();
        logStats.reset();
        bigFileStats.reset();

        List<String> folders = new ArrayList<>();
        // Three roots are checked: the legacy folder under the storage root, the account folder
        // inside the app's android/data directory, and that app directory itself.
        PublicCompatFile mfile = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg");
        PublicCompatFile mfile_new = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mm/micromsg");
        PublicCompatFile startfile = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mm");
        // Only when both the legacy folder and the app's data directory are missing does the scan
        // end here, before any ticker starts.
        if (!mfile.exists() && !startfile.exists()) {
            markAllTypesDone();
            synchronized (this) {
                if(listeners != null && listeners.keySet() != null){
                    for (String i : listeners.keySet()) {
                        ScanListener l = listeners.get(i);
                        if (l != null) l.onScanFinish();
                    }
                }
            }
            Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity---run --微信文件夹不存在-- ");
            return;
        } else {
            // Only child folder names of exactly 32 characters are collected; they are later
            // substituted into the template paths.
            PublicCompatFile[] files = mfile.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().length() == 32) {
                        folders.add(files[i].getName());
                    }
                }
            }
            // Names from the newer location are merged without duplicates by a linear search:
            // legacy names A and new names A and B give the list A, B.
            if (mfile_new.exists()) {
                PublicCompatFile[] files_new = mfile_new.listFiles();
                if (files_new != null) {
                    for (int i = 0; i < files_new.length; i++) {
                        if (files_new[i].getName().length() == 32) {
                            boolean res = false;
                            if (folders.size() > 0) {
                                for (int j = 0; j < folders.size(); j++) {
                                    if (folders.get(j) != null && folders.get(j).equals(files_new[i].getName())) {
                                        res = true;
                                        break;
                                    }
                                }
                            }
                            if (!res) {
                                folders.add(files_new[i].getName());
                            }
                        }
                    }
                }
            }
        }

        // Each template path holding the placeholder ssssss is copied once per collected folder
        // name, the copies are appended to the end of the list and the template is removed, with i
        // stepped back so the entry that slides into its slot is not skipped. With one template
        // and two folder names, two concrete paths replace it. When no folder names were found,
        // templates stay in the list unchanged.
        List<WxAndQqScanPathInfo> pathList = WxCleanHelper.getWxScanPaths();
        for (int i = 0; i < pathList.size(); i++) {
            if (pathList.get(i).getFilePath().contains("ssssss")) {
                if (folders.size() > 0) {
                    for (String name : folders) {
                        String path = pathList.get(i).getFilePath().replace("ssssss", name);
                        pathList.add(new WxAndQqScanPathInfo(pathList.get(i).getType(), path));
                    }
                    pathList.remove(i);
                    i--;
                }
            }
        }
        // The tickers start only while no cancel has arrived; both loops also end on their own
        // once cancelled is set.
        if (pathList.size() > 0) {
            if (!cancelled) {
                // 启动进度轮询
                startProgressTicker();

                // 启动刷新轮询
                startRefreshTicker();

            }
            // Groups paths by type in order of first appearance, removing matched entries and
            // stepping i back after each removal. Types 1, 3, 1, 5 become the groups [1, 1], [3]
            // and [5].
            List<List<WxAndQqScanPathInfo>> groups = new ArrayList<>();
            while (pathList.size() > 0) {
                List<WxAndQqScanPathInfo> group = new ArrayList<>();
                group.add(pathList.get(0));
                pathList.remove(0);
                if (pathList.size() > 0) {
                    for (int i = 0; i < pathList.size(); i++) {
                        if (pathList.get(i).getType() == group.get(0).getType()) {
                            group.add(pathList.get(i));
                            pathList.remove(i);
                            i--;
                        }
                    }
                }
                groups.add(group);
            }

            // A cancel that arrives while the paths are grouped ends the scan before any type task
            // is queued.
            if (cancelled) {
                return;
            }
            // 将各类型的路径展开为其下一级子项，供 scanDirectory 调用
            if (groups.size() > 0) {
                while (groups.size() > 0) {
                    List<WxAndQqScanPathInfo> group = groups.get(0);
                    List<WxAndQqScanPathInfo> deeper = new ArrayList<>();
                    groups.remove(0);
                    for (WxAndQqScanPathInfo p : group) {
                        // Paths from the helper are relative to the external storage root, so they
                        // are prefixed here; a base folder that does not exist contributes
                        // nothing.
                        PublicCompatFile baseFile = new PublicCompatFile(Environment.getExternalStorageDirectory() + p.getFilePath());
                        if (!baseFile.exists()) continue;
                        PublicCompatFile[] deep = baseFile.listFiles();
                        if (deep != null) {
                            for (PublicCompatFile f : deep) {
                                // Each child is stored as an absolute path, so startTypeScan can
                                // open it directly and drop it from the list once scanned.
                                deeper.add(new WxAndQqScanPathInfo(p.getType(), f.getAbsolutePath()));
                            }
                        }
                    }
                    // When no path in the group yields children, the group's first path is kept so
                    // the type still gets a task, and that task is what marks the category
                    // finished.
                    if (deeper.size() == 0) {
                        deeper.add(group.get(0));
                    }
                    // 将 deeper 列表放入 pendingPaths，键为第一个 path.getType()
                    pendingPaths.put(deeper.get(0).getType(), deeper);
                }

                // Starts one background task per type present in pendingPaths.
                for (int currentType : pendingPaths.keySet()) {
                    startTypeScan(currentType, pendingPaths.get(currentType));
                }
            }

        } else {
            // No paths to scan: all categories are marked done and listeners get onScanFinish at
            // once.
            Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity---run --pathList列表null-- ");
            markAllTypesDone();
            synchronized (this) {
                if (listeners != null && listeners.keySet() != null) {
                    for (String i : listeners.keySet()) {
                        ScanListener l = listeners.get(i);
                        if (l != null) l.onScanFinish();
                    }
                }
            }
        }
    }


    // =================================================================================================
    // 分类扫描任务：startTypeScan(type, pathList)
    // -------------------------------------------------------------------------------------------------
    // 根据 type 对 pathList 中每个路径做 scanDirectory
    // -------------------------------------------------------------------------------------------------
    private void startTypeScan(int type,List<WxAndQqScanPathInfo> pathList) {
        Logger.exi(Logger.ZYTAG, "CleanWxScanUtil-startScanAllOneType-262-", type);
        ThreadTaskUtil.executeNormalTask
                ("-CleanWxClearNewActivity-startScanAllOneType-468--",
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (pathList != null && pathList.size() > 0) {
                                        // The count is taken before any removal so the progress
                                        // denominator stays fixed while the list shrinks.
                                        int pathlenth = pathList.size();
                                        int currentsize = 0;
                                        for (int j = 0; j < pathList.size(); j++) {
                                            if (pathList.get(j) != null) {
                                                PublicCompatFile f;
                                                // Entries may be storage-access-framework Uri
                                                // strings or plain file paths, and each kind is
                                                // opened differently.
                                                if (AndroidDataUtil.isPathSAF_Uri(pathList.get(j).getFilePath())) {
                                                    f = new PublicCompatFile(Uri.parse(pathList.get(j).getFilePath()));
                                                } else {
                                                    f = new PublicCompatFile(pathList.get(j).getFilePath());
                                                }

                                                if (f.exists()) {
                                                    // On cancel the current entry becomes the resume
                                                    // marker and stays in the list, so a resumed scan
                                                    // starts with it; the task returns without finishing
                                                    // the category because cancelScan has already marked
                                                    // every category done.
                                                    if (cancelled) {
                                                        // 记录中断位置，下次从这里继续
                                                        setTypeRoot(type,f);
                                                        return;
                                                    }
                                                    // 超时则视为扫描已经完成
                                                    if (isTimeout()) {
                                                        updateTypeProgress(type,100);
                                                        onTypeScanFinished(type);
                                                        return;
                                                    }
                                                    currentsize++;
                                                    if (f.isDirectory()) {
                                                        scanDirectory(f,type);
                                                    }else {
                                                        classifyFile(f,type);
                                                    }
                                                    // A cancel during this entry leaves it in the list;
                                                    // scanDirectory has already stored the resume marker
                                                    // somewhere inside it.
                                                    if (cancelled ) {
                                                        return;
                                                    }
                                                    updateTypeProgress(type,currentsize*100/pathlenth);
                                                    try {
                                                        // The entry is dropped only after it was fully
                                                        // processed; stepping j back keeps the next entry
                                                        // from being skipped.
                                                        pathList.remove(j);
                                                        j--;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                        // Reached after every entry was processed or skipped as
                                        // missing; a cancelled run leaves the category to
                                        // cancelScan's flags.
                                        if (!cancelled) {
                                            // 当前类型扫描完成
                                            onTypeScanFinished(type);
                                        }
                                        if (isTimeout()) {
                                            updateTypeProgress(type,100);
                                            onTypeScanFinished(type);
                                            return;
                                        }
                                    }else {
                                        // A null or empty list still reports 100 percent and
                                        // finishes the category, so the completion checks are not
                                        // left waiting on it.
                                        updateTypeProgress(type,100);
                                        onTypeScanFinished(type);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    // =================================================================================================
    // 递归遍历目录
    // -------------------------------------------------------------------------------------------------
    // 深度优先遍历：
    //   1) 目录内只有 .nomedia 文件时，删除该文件和该目录；
    //   2) 其他文件按后缀筛选
    //   3) 对子目录递归
    private void scanDirectory(PublicCompatFile dir,int type) {
        if(type== 1)
            Logger.exi("wxscan","CleanWxScanUtil---wxFileScan----530--   = ",        dir.getAbsolutePath()," type = ", type);
        if (dir == null) return;
        PublicCompatFile[] files = dir.listFiles();
        // A null listing, such as for an unreadable folder or a non-directory, ends this branch of
        // the walk.
        if (files == null ) {
            return;
        }
        try{
            if(files.length == 1){
                if(".nomedia".equalsIgnoreCase(files[0].getName())){
                    FileUtils.deleteRecursively(files[0]);
                    FileUtils.deleteRecursively(dir);
                    return;
                }
            }
        }catch (Exception e){
            // A failure while deleting is logged and the loop below still walks the entries listed
            // before the delete.
            Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity---wxFileScan ---- ",e);
        }
        for (PublicCompatFile file : files) {
            // Only the innermost frame finds the marker empty and stores the entry it was about to
            // visit; the outer frames see a marker already set and just return, so the marker
            // always points at the deepest unvisited entry.
            if (cancelled ) {
                // 记录中断位置，下次从这里继续
                if (getTypeRoot(type) == null) setTypeRoot(type,file);
                return;
            }
            // 超时则中断递归扫描
            if (isTimeout()) {
                return;
            }
            // Resume filter. When a category holds a resume file, every entry whose parent
            // directory path is not contained in the resume file's path is skipped. When the walk
            // reaches the directory that equals the resume path, the marker is cleared and
            // scanning proceeds normally from its first entry. For example, with the resume
            // file at /a/b/c, the walk skips /x/... but still descends into /a and /a/b.
            if (getTypeRoot(type) != null) {
                if (!getTypeRoot(type).getAbsolutePath().contains(dir.getAbsolutePath())) {
                    continue;
                }
                if (dir.getAbsolutePath().equals(getTypeRoot(type).getAbsolutePath())) {
                    setTypeRoot(type,null);
                }
            }
            // Directories recurse depth first; every other entry goes to classifyFile under the
            // same type.
            if (file != null) {
                if (file.isDirectory()) {
                    scanDirectory(file,type);
                } else {
                    classifyFile(file,type);
                }
            }
        }
    }

    // =================================================================================================
    // 单文件分类
    // -------------------------------------------------------------------------------------------------
    // 按文件名过滤后，累加对应分类的 totalSize 与 totalCount，并加入待写入列表
    // -------------------------------------------------------------------------------------------------
    private void classifyFile(PublicCompatFile file, int type) {
        // While a resume marker is set, every file before it was already counted in the earlier
        // run and is skipped. Reaching the exact marked file clears the marker, and that file is
        // counted, because the scan stopped before it.
        if(getTypeRoot(type) != null){
            if (file.getAbsolutePath().equals(getTypeRoot(type).getAbsolutePath())) {
                setTypeRoot(type,null);
            } else {
                return;
            }
        }
        // Marker files are never counted, and files shorter than 5 bytes are passed over as well.
        if (".nomedia".equals(file.getName())) {
            return;
        }
        if (file.length() < 5) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        // The day index comes from the file's last-modified time and is what flushItems later
        // groups items by through insertItemByDay.
        CleanWxFileItem data = new CleanWxFileItem();
        data.setType(type);
        data.setFile(file);
        data.setDays(CleanDaysUtil.toDayIndex(data.getFile().lastModified()));
        data.setSize(file.length());
        switch (type) {
            case 1:
                // Each counted file adds its size and one to the totals; when the category is
                // default-checked the item is also marked checked and added to the selected
                // totals. Two files of 100 and 300 bytes give a total of 400 bytes and 2 files,
                // selected 400 and 2.
                chatImageStats.setTotalSize(chatImageStats.getTotalSize() + data.getSize());
                chatImageStats.setTotalCount(chatImageStats.getTotalCount() + 1);
                if (chatImageStats.isDefaultChecked()) {
                    data.setChecked(true);
                    chatImageStats.setSelectedSize(chatImageStats.getSelectedSize() + data.getSize());
                    chatImageStats.setSelectedCount(chatImageStats.getSelectedCount() + 1);
                }
                // Every chat image item is given the day index computed from time 0 instead of its
                // own modification day.
                data.setDays(CleanDaysUtil.toDayIndex(0L));
                addItem(chatImageStats, data);
                break;

            case 3:
                chatVideoStats.setTotalSize(chatVideoStats.getTotalSize() + data.getSize());
                chatVideoStats.setTotalCount(chatVideoStats.getTotalCount() + 1);
                if (chatVideoStats.isDefaultChecked()) {
                    data.setChecked(true);
                    chatVideoStats.setSelectedSize(chatVideoStats.getSelectedSize() + data.getSize());
                    chatVideoStats.setSelectedCount(chatVideoStats.getSelectedCount() + 1);
                }
                addItem(chatVideoStats, data);
                break;

            case 4:
                // Files with this prefix are never counted; they are deleted unless
                // StoragePaths.notifyFlag is set.
                if (file.getName().startsWith("snstblur_src_")) {
                    // 删除 snstblur_src_ 文件
                    if (!StoragePaths.notifyFlag)
                        FileUtils.deleteRecursively(file);
                    return;
                }
                // Of a sibling set named snst_x, snsu_x and snsb_x, only the snsb_ file is
                // counted: snst_ gives way to either other prefix, and snsu_ gives way to snsb_.
                if (file.getName().startsWith("snst_")) {
                    // snst_ 对应的 snsu_ 或 snsb_ 同名文件存在时，过滤
                    File test = new File(file.getAbsolutePath().replace("snst_", "snsu_"));
                    if (test.exists()) {
                        return;
                    } else {
                        test = new File(file.getAbsolutePath().replace("snst_", "snsb_"));
                        if (test.exists()) return;
                    }
                }
                if (file.getName().startsWith("snsu_")) {
                    File test = new File(file.getAbsolutePath().replace("snsu_", "snsb_"));
                    if (test.exists()) {
                        return;
                    }
                }

                // 累加统计
                snsCacheStats.setTotalSize(snsCacheStats.getTotalSize() + data.getSize());
                snsCacheStats.setTotalCount(snsCacheStats.getTotalCount() + 1);
                if (snsCacheStats.isDefaultChecked()) {
                    data.setChecked(true);
                    snsCacheStats.setSelectedSize(snsCacheStats.getSelectedSize() + data.getSize());
                    snsCacheStats.setSelectedCount(snsCacheStats.getSelectedCount() + 1);
                }
                addItem(snsCacheStats, data);
                break;

            case 5:
                // 1. _hevc 结尾的文件直接删除
                if (file.getName().endsWith("_hevc")) {
                    FileUtils.deleteRecursively(file);
                    return;
                }

                // 2. .mp4 文件本身忽略
                if (file.getName().endsWith(".mp4")) {
                    return;
                }

                // 3. .jpg / .png 文件直接计入
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    videoThumbStats.setTotalSize(videoThumbStats.getTotalSize() + data.getSize());
                    videoThumbStats.setTotalCount(videoThumbStats.getTotalCount() + 1);

                    addItem(videoThumbStats, data);
                    break;
                } else {
                    // 4. 文件名以 "th_" 开头且以 "hd" 结尾时，对应的 .jpg / .png 存在则跳过
                    if (file.getName().startsWith("th_") && file.getName().endsWith("hd")) {
                        String baseName = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - 2)
                                .replace("th_", "");
                        File jpg = new File(baseName + ".jpg");
                        File png = new File(baseName + ".png");
                        if (jpg.exists() || png.exists()) {
                            return;
                        }
                    } else {
                        // 5. 存在 file + "hd" 时跳过
                        File hdFile = new File(file.getAbsolutePath() + "hd");
                        if (hdFile.exists()) {
                            return;
                        }
                        // 6. 去掉 "th_" 后对应的 .jpg / .png 存在则跳过
                        String baseName = file.getAbsolutePath().replace("th_", "");
                        File jpg = new File(baseName + ".jpg");
                        File png = new File(baseName + ".png");
                        if (jpg.exists() || png.exists()) {
                            return;
                        }
                    }
                    videoThumbStats.setTotalSize(videoThumbStats.getTotalSize() + data.getSize());
                    videoThumbStats.setTotalCount(videoThumbStats.getTotalCount() + 1);

                    addItem(videoThumbStats, data);
                }
                break;

            case 6:
                // Files under a download/appbrand path and files ending in .jpg are left out of
                // this category.
                if (file.getAbsolutePath().contains("download/appbrand")) {
                    return;
                }
                if (file.getName().endsWith(".jpg")) {
                    return;
                }

                appBrandStats.setTotalSize(appBrandStats.getTotalSize() + data.getSize());
                appBrandStats.setTotalCount(appBrandStats.getTotalCount() + 1);
                addItem(appBrandStats, data);
                break;

            case 7:
                // A file counts as a cover when its path ends in _cover or a sibling with _cover
                // appended exists.
                if (file.getAbsolutePath().endsWith("_cover")
                        || new File(file.getAbsolutePath() + "_cover").exists()) {
                    videoCoverStats.setTotalSize(videoCoverStats.getTotalSize() + data.getSize());
                    videoCoverStats.setTotalCount(videoCoverStats.getTotalCount() + 1);

                    addItem(videoCoverStats, data);
                } else {
                    // For these two caller keys, type 7 files that are not covers are dropped
                    // rather than counted as voice.
                    if ("finishActivity".equals(currentScanKey) || "bigGarbageFragment".equals(currentScanKey)) {
                        return;
                    }
                    // 语音分类未完成时计入语音，否则计入 videoCoverStats
                    if (!chatVoiceStats.isScanFinished()) {
                        chatVoiceStats.setTotalCount(chatVoiceStats.getTotalCount() + 1);
                        chatVoiceStats.setTotalSize(chatVoiceStats.getTotalSize() + data.getSize());

                        if (chatVoiceStats.isDefaultChecked()) {
                            data.setChecked(true);
                            chatVoiceStats.setSelectedCount(chatVoiceStats.getSelectedCount() + 1);
                            chatVoiceStats.setSelectedSize(chatVoiceStats.getSelectedSize() + data.getSize());
                        }
                        addItem(chatVoiceStats, data);
                    } else {
                        videoCoverStats.setTotalCount(videoCoverStats.getTotalCount() + 1);
                        videoCoverStats.setTotalSize(videoCoverStats.getTotalSize() + data.getSize());
                        addItem(videoCoverStats, data);
                    }
                }
                break;

            case 8:
                miscStats.setTotalSize(miscStats.getTotalSize() + data.getSize());
                miscStats.setTotalCount(miscStats.getTotalCount() + 1);
                addItem(miscStats, data);
                break;

            // .mp4 归入 largeVideoStats，其余归入 videoStats
            case 9:
                // Besides going through addItem, each video item is appended straight to its
                // category's file list, so it shows there before any flush.
                if (file.getName().endsWith(".mp4")) {
                    data.setType(11);
                    largeVideoStats.setTotalSize(largeVideoStats.getTotalSize() + data.getSize());
                    largeVideoStats.setTotalCount(largeVideoStats.getTotalCount() + 1);
                    largeVideoStats.getFileList().add(data);
                    addItem(largeVideoStats, data);
                } else {
                    data.setType(9);
                    videoStats.setTotalSize(videoStats.getTotalSize() + data.getSize());
                    videoStats.setTotalCount(videoStats.getTotalCount() + 1);
                    videoStats.getFileList().add(data);
                    addItem(videoStats, data);
                }
                break;

            case 10:
                logStats.setTotalSize(logStats.getTotalSize() + data.getSize());
                logStats.setTotalCount(logStats.getTotalCount() + 1);
                addItem(logStats, data);
                break;

            case 12:
                bigFileStats.setTotalSize(bigFileStats.getTotalSize() + data.getSize());
                bigFileStats.setTotalCount(bigFileStats.getTotalCount() + 1);
                if (bigFileStats.isDefaultChecked()) {
                    data.setChecked(true);
                    bigFileStats.setSelectedSize(bigFileStats.getSelectedSize() + data.getSize());
                    bigFileStats.setSelectedCount(bigFileStats.getSelectedCount() + 1);
                }
                addItem(bigFileStats, data);
                break;
        }
    }

    /** Empties every category before a new scan. */
    public void resetResult() {
        // Calls reset on each of the twelve categories; the full-scan branch of startScan resets
        // them itself.
        for (ScanCategory c : new ScanCategory[]{chatImageStats, chatVideoStats, chatVoiceStats, snsCacheStats, videoThumbStats,
                appBrandStats, videoCoverStats, miscStats, videoStats, largeVideoStats, logStats, bigFileStats}) {
            c.reset();
        }
    }

    /**
     * Besides answering, this rewrites pausedMillis with the elapsed time on every call, and on
     * timeout stamps lastFinishTime so a startScan within five minutes resumes. Started at
     * 1,000,000 ms, a call at 1,021,000 sees 21,000 ms elapsed and returns true.
     */
    public boolean isTimeout() {
        // 统计已运行时长，超过 20 秒视为超时
        pausedMillis = System.currentTimeMillis() - scanStartTime;
        if (pausedMillis > 20000) {
            lastFinishTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    // =================================================================================================
    // 取消扫描
    // -------------------------------------------------------------------------------------------------
    public void cancelScan() {
        // Setting the flag first makes the type tasks, the recursive walk and both tickers stop at
        // their next check. Listeners are not notified here.
        cancelled = true;
        lastFinishTime = System.currentTimeMillis();
        // The elapsed time and finish stamp saved here are what the resume branch of startScan
        // reads.
        pausedMillis = System.currentTimeMillis() - scanStartTime;
        markAllTypesDone();
    }

    // 单个类型完成时调用
    private void onTypeScanFinished(int type) {

        Logger.exi(Logger.ZYTAG, "CleanWxScanUtil-dealOnOneTypeScanFinish-440-", type);
        switch (type) {
            case 1:
                flushItems(chatImageStats);
                chatImageStats.setScanFinished(true);
                checkEasyCleanFinished();
                break;
            case 2:
                flushItems(chatVoiceStats);
                chatVoiceStats.setScanFinished(true);
                checkEasyCleanFinished();
                break;
            case 3:
                flushItems(chatVideoStats);
                chatVideoStats.setScanFinished(true);
                checkEasyCleanFinished();
                break;
            case 4:
                flushItems(snsCacheStats);
                snsCacheStats.setScanFinished(true);
                checkEasyCleanFinished();
                break;
            case 5:
                flushItems(videoThumbStats);
                videoThumbStats.setScanFinished(true);
                checkAllFinished();
                CommonApplication.getAppContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.wxRefreshAction).putExtra("clean_data", 5));
                break;
            case 6:
                flushItems(appBrandStats);
                appBrandStats.setScanFinished(true);
                checkAllFinished();
                break;
            case 7:
                flushItems(videoCoverStats);
                videoCoverStats.setScanFinished(true);
                checkAllFinished();

                // Voice items only arrive through type 7, so finishing type 7 also closes chat
                // voice if it is still open.
                if (!chatVoiceStats.isScanFinished()) {
                    flushItems(chatVoiceStats);
                    chatVoiceStats.setScanFinished(true);
                    checkEasyCleanFinished();
                }
                break;
            case 8:
                flushItems(miscStats);
                miscStats.setScanFinished(true);
                checkAllFinished();
                break;
            // Type 9 feeds both video lists, so both are flushed and closed together.
            case 9:
                flushItems(videoStats);
                flushItems(largeVideoStats);
                videoStats.setScanFinished(true);
                largeVideoStats.setScanFinished(true);
                checkAllFinished();
                break;
            case 10:
                flushItems(logStats);
                logStats.setScanFinished(true);
                checkAllFinished();
                break;
            // Case 2 is reached from checkEasyCleanFinished when it closes chat voice itself.
            case 12:
                flushItems(bigFileStats);
                bigFileStats.setScanFinished(true);
                checkEasyCleanFinished();
                break;
        }
        CommonApplication.getAppContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.wxRefreshAction).putExtra("clean_data", type));
    }

    // 检查全面扫描是否全部完成，若是则调用 onAllFinish()
    private void checkAllFinished() {
        // Holds the instance lock throughout; the nested lock on this further down re-enters the
        // same monitor.
        synchronized (this) {
        // 全面扫描的各分类都已完成
        if (!scanDone) {
            if(
                    logStats.isScanFinished() &&
                    videoStats.isScanFinished() &&
                    largeVideoStats.isScanFinished() &&
                    miscStats.isScanFinished() &&
                    videoCoverStats.isScanFinished() &&
                    appBrandStats.isScanFinished() &&
                    videoThumbStats.isScanFinished()
            ) {
                scanDone = true;
                started = true;
                if(listeners != null && listeners.keySet() != null) {
                    synchronized (this) {
                        for (String i : listeners.keySet()) {
                            ScanListener l = listeners.get(i);
                            if (l != null) {
                                l.onAllFinish();
                            }
                        }
                    }
                }
            }
        }
            // 仅当简单扫描和全面扫描都已完成且未取消时，才广播刷新
            if (scanDone && easyCleanDone && !cancelled) {
                // Stamps the finish time for the five-minute resume window and broadcasts the
                // notify code rather than a type code.
                lastFinishTime = System.currentTimeMillis();
                CommonApplication.getAppContext().sendBroadcast(
                        new Intent()
                                .setAction(WxNotifyRefrshReceiver.wxRefreshAction)
                                .putExtra("clean_data", WxNotifyRefrshReceiver.wxNotifyCode)
                );
            }
        }

    }

    // 检查简单清理的各分类是否扫描完成
    private void checkEasyCleanFinished() {
        // Locks on the class rather than the instance, while the listener loops inside lock on the
        // instance.
        Logger.exi(Logger.ZYTAG,
                "CleanWxScanUtil-easyCleanScanFinish-827-",
                easyCleanDone,
                chatVoiceStats.isScanFinished(),
                chatImageStats.isScanFinished(),
                snsCacheStats.isScanFinished(),
                chatVideoStats.isScanFinished(),
                bigFileStats.isScanFinished());
        synchronized (CleanWxScanUtil.class) {
            // Chat voice needs no finish of its own to complete the group: once image, social
            // cache, video and big file are finished, a still-open voice category is marked
            // finished here. onTypeScanFinished(2) then flushes its items and re-enters this
            // method, which the reentrant lock allows and the easyCleanDone flag turns into a
            // no-op.
            if (!easyCleanDone) {
                // 聊天语音已完成时，其余四项也都完成才算完成
                if (chatVoiceStats.isScanFinished()) {
                    if (
                            chatImageStats.isScanFinished() &&
                                    snsCacheStats.isScanFinished() &&
                                    chatVideoStats.isScanFinished() &&
                                    bigFileStats.isScanFinished()
                    ) {
                        easyCleanDone = true;
                        if (listeners != null && listeners.keySet() != null) {
                            synchronized (this) {
                                for (String i : listeners.keySet()) {
                                    ScanListener l = listeners.get(i);
                                    if (l != null) {
                                        l.onScanFinish();
                                    }
                                }
                            }
                        }
                    }
                }
                // 聊天语音未完成但其余四项已完成时，把语音也标记为完成
                else {
                    if (
                            chatImageStats.isScanFinished() &&
                                    snsCacheStats.isScanFinished() &&
                                    chatVideoStats.isScanFinished() &&
                                    bigFileStats.isScanFinished()
                    ) {
                        chatVoiceStats.setScanFinished(true);

                        easyCleanDone = true;
                        if (listeners != null && listeners.keySet() != null) {
                            synchronized (this) {
                                for (String i : listeners.keySet()) {
                                    ScanListener l = listeners.get(i);
                                    if (l != null) {
                                        l.onScanFinish();
                                    }
                                }
                            }
                        }
                        onTypeScanFinished(2);
                    }
                }
            }
        }
        // 当全面扫描和简单扫描都已完成且未取消时，才广播刷新
        if (scanDone && easyCleanDone && !cancelled) {
            lastFinishTime = System.currentTimeMillis();
            CommonApplication.getAppContext().sendBroadcast(
                    new Intent()
                            .setAction(WxNotifyRefrshReceiver.wxRefreshAction)
                            .putExtra("clean_data", WxNotifyRefrshReceiver.wxNotifyCode)
            );

        }
    }

    // 上次扫描完成时间
    public long getLastFinishTime() {
        // Updated on cancel, on timeout and whenever both groups are seen finished.
        return lastFinishTime;
    }

    // 是否已开始过扫描
    public boolean isStarted() {
        return started;
    }

    /**
     * Both locks are on the instance, so a removal waits until any listener loop holding that
     * monitor has finished. An unknown key leaves the map unchanged.
     */
    public void removeListener(String key) {
        synchronized (this) {
            Logger.exi(Logger.acan, "CleanWxScanUtil-removeListener-1106-",key);
            if (listeners != null) {
                synchronized (this) {
                    if (listeners.containsKey(key)) {
                        listeners.remove(key);
                    }
                }
            }
        }
    }

    /**
     * Sets each category's finished flag but leaves easyCleanDone and scanDone as they are, so the
     * progress ticker exits at its next check while the refresh ticker keeps running until both
     * group flags are true.
     */
    public void enableAllTypes() {
        chatImageStats.setScanFinished(true);
        chatVoiceStats.setScanFinished(true);
        chatVideoStats.setScanFinished(true);
        snsCacheStats.setScanFinished(true);
        videoThumbStats.setScanFinished(true);
        appBrandStats.setScanFinished(true);
        videoCoverStats.setScanFinished(true);
        miscStats.setScanFinished(true);
        videoStats.setScanFinished(true);
        largeVideoStats.setScanFinished(true);
        logStats.setScanFinished(true);
        bigFileStats.setScanFinished(true);
    }

    /**
     * Clears every finished flag, including the ones whose types have no paths to scan, so a
     * resumed scan must finish each of them again.
     */
    public void disableAllTypes() {
        chatImageStats.setScanFinished(false);
        chatVoiceStats.setScanFinished(false);
        chatVideoStats.setScanFinished(false);
        snsCacheStats.setScanFinished(false);
        videoThumbStats.setScanFinished(false);
        appBrandStats.setScanFinished(false);
        videoCoverStats.setScanFinished(false);
        miscStats.setScanFinished(false);
        videoStats.setScanFinished(false);
        largeVideoStats.setScanFinished(false);
        logStats.setScanFinished(false);
        bigFileStats.setScanFinished(false);
    }

    // =================================================================================================
    // 启动进度 Ticker（每 50ms 回调一次进度）
    // -------------------------------------------------------------------------------------------------
    private void startProgressTicker() {
        ThreadTaskUtil.executeNormalTask
                ("-CleanWxScanUtil-changeHomeNum-456-- ",
                        new Runnable() {
                            @Override
                            public void run() {
                                // 简单清理的五个分类中有任意一项未完成且未取消时，继续轮询
                                while ((
                                        !chatImageStats.isScanFinished() ||
                                                !snsCacheStats.isScanFinished() ||
                                                !chatVoiceStats.isScanFinished() ||
                                                !chatVideoStats.isScanFinished() ||
                                                !bigFileStats.isScanFinished()
                                ) && !cancelled) {
                                    // The sleep comes before each callback, so the first
                                    // onProgress arrives 50 ms after start.
                                    SystemClock.sleep(50);
                                    if (cancelled) {
                                        return;
                                    }
                                    if(listeners != null && listeners.keySet() != null) {
                                        // This locks the scanner, so this loop shares a lock with
                                        // the listener updates done elsewhere.
                                        synchronized (CleanWxScanUtil.this) {
                                            for (String i : listeners.keySet()) {
                                                ScanListener l = listeners.get(i);
                                                if (l != null) {
                                                    l.onProgress();
                                                }
                                            }
                                        }
                                    }
                                }

                                if(listeners != null && listeners.keySet() != null) {
                                    synchronized (CleanWxScanUtil.this) {
                                        for (String i : listeners.keySet()) {
                                            ScanListener l = listeners.get(i);
                                            if (l != null) {
                                                l.onProgress();
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }

    // =================================================================================================
    // 辅助方法：标记所有分类为完成
    // -------------------------------------------------------------------------------------------------
    private void markAllTypesDone() {
        easyCleanDone = true;
        scanDone = true;
        chatImageStats.setScanFinished(true);
        chatVideoStats.setScanFinished(true);
        snsCacheStats.setScanFinished(true);
        chatVoiceStats.setScanFinished(true);
        logStats.setScanFinished(true);
        videoStats.setScanFinished(true);
        largeVideoStats.setScanFinished(true);
        miscStats.setScanFinished(true);
        videoCoverStats.setScanFinished(true);
        appBrandStats.setScanFinished(true);
        videoThumbStats.setScanFinished(true);
        bigFileStats.setScanFinished(true);
    }



    // 刷新 Ticker：每 1s 将各分类标记为需要刷新，直到扫描完成或取消
    // -------------------------------------------------------------------------------------------------
    private void startRefreshTicker() {
        ThreadTaskUtil.executeNormalTask
                ("-CleanWxScanUtil-refleshAllWxData-481-- ",
                        new Runnable() {
                            @Override
                            public void run() {
                                while (
                                        !((scanDone && easyCleanDone) || cancelled)
                                ) {
                                    SystemClock.sleep(1000);

                                    logStats.setNeedRefresh(true);
                                    videoStats.setNeedRefresh(true);
                                    largeVideoStats.setNeedRefresh(true);
                                    miscStats.setNeedRefresh(true);
                                    videoCoverStats.setNeedRefresh(true);
                                    appBrandStats.setNeedRefresh(true);
                                    videoThumbStats.setNeedRefresh(true);
                                    snsCacheStats.setNeedRefresh(true);
                                    chatVoiceStats.setNeedRefresh(true);
                                    chatImageStats.setNeedRefresh(true);
                                    chatVideoStats.setNeedRefresh(true);
                                    bigFileStats.setNeedRefresh(true);
                                }
                            }
                        });
    }


    // =================================================================================================
    // 加入待写入列表；需要刷新时写入并广播
    // -------------------------------------------------------------------------------------------------
    private void addItem(ScanCategory stats, CleanWxFileItem item) {
        synchronized (stats.getPendingItems()) {
            stats.getPendingItems().add(item);

            if (stats.isNeedRefresh()) {
                flushItems(stats);
                stats.setNeedRefresh(false);
                CommonApplication.getAppContext().sendBroadcast(
                        new Intent()
                                .setAction(WxNotifyRefrshReceiver.wxRefreshAction)
                                .putExtra("clean_data", stats.getType())
                );
            }
        }
    }
    /**
     * Type 7 drives both the cover and voice categories and type 9 both video lists; codes without
     * a case, such as 2 and 11, are ignored.
     */
    private void updateTypeProgress(int type,int pro) {
        switch (type) {
            case 1:
                chatImageStats.setProgress( pro);
                break;

            case 3:
                chatVideoStats.setProgress( pro);
                break;

            case 4:
                snsCacheStats.setProgress( pro);
                break;

            case 5:
                videoThumbStats.setProgress( pro);
                break;

            case 6:
                appBrandStats.setProgress( pro);
                break;

            case 7:
                videoCoverStats.setProgress( pro);
                chatVoiceStats.setProgress( pro);
                break;

            case 8:
                miscStats.setProgress( pro);
                break;

            case 9:
                videoStats.setProgress( pro);
                largeVideoStats.setProgress( pro);
                break;
            case 10:
                logStats.setProgress( pro);
                break;
            case 12:
                bigFileStats.setProgress( pro);
                break;
        }
    }

    /**
     * Resume markers exist only for codes with a case here; type 7 keeps its marker in the cover
     * category and type 9 in the regular video category, and any other code returns null so no
     * resume filtering applies.
     */
    private PublicCompatFile getTypeRoot(int type) {
        switch (type) {
            case 1:
                return chatImageStats.getResumeFile();
            case 3:
                return chatVideoStats.getResumeFile();
            case 4:
                return snsCacheStats.getResumeFile();
            case 5:
                return videoThumbStats.getResumeFile();
            case 6:
                return appBrandStats.getResumeFile();
            case 7:
                return videoCoverStats.getResumeFile();
            case 8:
                return miscStats.getResumeFile();
            case 9:
                return videoStats.getResumeFile();
            case 10:
                return logStats.getResumeFile();
            case 12:
                return bigFileStats.getResumeFile();
        }
        return null;
    }
    /**
     * Passing null clears the marker, which scanDirectory and classifyFile do once the walk
     * reaches it; codes without a case are ignored.
     */
    private void setTypeRoot(int type,PublicCompatFile f) {
        switch (type) {
            case 1:
                chatImageStats.setResumeFile(f);
                break;
            case 3:
                chatVideoStats.setResumeFile(f);
                break;
            case 4:
                snsCacheStats.setResumeFile(f);
                break;
            case 5:
                videoThumbStats.setResumeFile(f);
                break;
            case 6:
                appBrandStats.setResumeFile(f);
                break;
            case 7:
                videoCoverStats.setResumeFile(f);
                break;
            case 8:
                miscStats.setResumeFile(f);
                break;
            case 9:
               videoStats.setResumeFile(f);
                break;
            case 10:
                logStats.setResumeFile(f);
                break;
            case 12:
               bigFileStats.setResumeFile(f);
                break;
        }
    }
}
