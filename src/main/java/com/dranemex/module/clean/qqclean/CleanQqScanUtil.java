/*
 * Scans the device's QQ storage folders and sorts junk files into eight static categories: four
 * for a quick clean (main, audio, temp, video) and four for a deep clean (thumbnails, documents,
 * emoticons, dumps). startScan finds account folders, expands the path templates from
 * QqCleanDataUtil into per-type lists of concrete entries, and starts one background task per
 * type. Each task walks its entries through scanDirectory and scanFile, which buffer items per
 * category. A one-second refresh loop lets addItem flush those buffers and broadcast, and a 50 ms
 * poller calls onProgress on every listener. Finishing a type flushes its buffer, marks it
 * finished, notifies listeners through the easy/deep completion checks, and records lastScanTime,
 * which lets a later call within ten minutes resume from the saved lists.
 */
package com.dranemex.module.clean.qqclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.utils.CleanDaysUtil;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.wxclean.WxNotifyRefrshReceiver;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Process-wide singleton; the category objects and the scanning flag are static, so every caller
 * sees one shared scan state.
 */
public class CleanQqScanUtil {

    /**
     * Set by startScan and cleared by cancelScan, markAllFinished and the end of the refresh loop.
     */
    public static boolean scanning = false;

    public static int scanFlag = CleanDaysUtil.todayIndex();

    /**
     * Becomes true once the main, audio and temp categories are all finished, or when a scan is
     * cancelled or finds nothing.
     */
    public boolean easyCleanFinished;

    /**
     * Becomes true once the thumbnail, document, emoticon and dump categories are all finished, or
     * when a scan is cancelled or finds nothing.
     */
    public boolean deepCleanFinished;

    private String scanKey;

    private Object lock = new Object();

    private boolean cancelled = false;

    private long lastScanTime = 0;


    /**
     * The first constructor argument is the type code that the switch statements below use to pick
     * a category; video (112) has no scan task of its own and is filled and finished while type
     * 101 is scanned.
     */
    public static ScanCategory mainCache = new ScanCategory(101, true);
    public static ScanCategory audioCache = new ScanCategory(103, true);
    public static ScanCategory tmpCache = new ScanCategory(104, true);
    public static ScanCategory videoCache = new ScanCategory(112, true);
    public static ScanCategory thumbCache = new ScanCategory(106, false);
    public static ScanCategory documentCache = new ScanCategory(107, false);
    public static ScanCategory emoticonCache = new ScanCategory(108, false);
    public static ScanCategory dumpCache = new ScanCategory(111, false);


    /**
     * Maps each type to its sorted list of entries still to scan; startScanType removes entries as
     * they complete, so what is left after a cancel is what a resumed scan picks up.
     */
    HashMap<Integer, List<WxAndQqScanPathInfo>> scanPathMap = new HashMap<>();

    /**
     * Listeners keyed by the caller's key; a later startScan with the same key replaces the
     * earlier listener.
     */
    private Map<String, ScanListener> listenerMap;


    private static CleanQqScanUtil instance;

    /**
     * Every call takes the class lock, and only the first call creates the instance.
     */
    public static CleanQqScanUtil getInstance() {
        synchronized (CleanQqScanUtil.class) {
            if (instance == null) {
                synchronized (CleanQqScanUtil.class) {
                    if (instance == null) {
                        instance = new CleanQqScanUtil();
                    }
                }
            }
        }
        return instance;
    }

    private CleanQqScanUtil() {
        if (listenerMap == null) {
            listenerMap = Collections.synchronizedMap(new HashMap<>());
        }
    }

    /**
     * onProgress is called about every 50 ms while the quick-clean categories are scanning;
     * onFinish2 is called when the quick-clean categories finish or when nothing could be scanned.
     */
    public interface ScanListener {
        void onProgress();

        void onFinish2();
    }

    /**
     * Recording lastScanTime here lets a startScan within ten minutes resume from the saved lists.
     * Marking everything finished stops both polling loops.
     */
    public void cancelScan() {
        cancelled = true;
        scanning = false;
        lastScanTime = System.currentTimeMillis();
        markAllFinished();
    }

    /**
     * Forces every category and both phase flags into the finished state, so loops and checks
     * waiting on them stop.
     */
    private void markAllFinished() {
        easyCleanFinished = true;
        deepCleanFinished = true;
        mainCache.setScanFinished(true);
        audioCache.setScanFinished(true);
        tmpCache.setScanFinished(true);
        videoCache.setScanFinished(true);
        thumbCache.setScanFinished(true);
        documentCache.setScanFinished(true);
        emoticonCache.setScanFinished(true);
        dumpCache.setScanFinished(true);
        scanning = false;
    }


    /**
     * Sums only the four quick-clean categories; the deep-clean sizes are not included.
     */
    public long getTotalSize() {
        long result = 0;
        result += mainCache.getTotalSize() + audioCache.getTotalSize() + tmpCache.getTotalSize() + videoCache.getTotalSize();
        return result;
    }

    public long getLastScanTime() {
        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-getLastScanTime-820--" + lastScanTime);
        return lastScanTime;
    }

    /**
     * Clears only the finished flags and the deferred temp finish; totals, items and remembered
     * files are kept, which is what the resume path in startScan relies on.
     */
    public void resetScanState() {

        mainCache.setScanFinished(false);
        audioCache.setScanFinished(false);
        tmpCache.setScanFinished(false);
        tmpCache.setPendingFinish(false);
        videoCache.setScanFinished(false);
        thumbCache.setScanFinished(false);
        documentCache.setScanFinished(false);
        emoticonCache.setScanFinished(false);
        dumpCache.setScanFinished(false);

    }


    /**
     * Registers the listener, then either resumes from scanPathMap or runs a fresh discovery and
     * starts one task per type. This method runs its file listing on the calling thread; only the
     * per-type scans and the two loops run as background tasks.
     */
    public void startScan(String key, ScanListener listener) {
        Logger.exi(Logger.acan, "CleanQqScanUtil-startScanQqGarbage-91-", key);
        easyCleanFinished = false;
        deepCleanFinished = false;
        cancelled = false;
        scanning = true;
        this.scanKey = key;
        if (listenerMap == null) {
            listenerMap = Collections.synchronizedMap(new HashMap<>());
        }
        // Locks the same monitor that the listener loops hold while iterating, so a put does not
        // run during one of those iterations.
        synchronized (this) {
            listenerMap.put(key, listener);
        }

        // A repeat call within 10 minutes of the last completed or cancelled scan reuses the saved
        // per-type path lists instead of rebuilding them, resuming each type from its remembered
        // first unscanned file.
        if (System.currentTimeMillis() - lastScanTime < 10 * 60 * 1000) {

            synchronized (scanPathMap) {
                if (scanPathMap != null && scanPathMap.keySet() != null && scanPathMap.keySet().size() > 0) {
                    // Categories are not reset here, so items from the earlier run stay. Each
                    // saved list holds only entries not yet completed, and a list that is already
                    // empty makes its type finish at once with progress 100.
                    resetScanState();
                    if (!cancelled) {
                        startProgressPolling();
                        startRefreshLoop();
                    }

                    Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-startScanQqGarbage-86--" + mainCache);
                    for (int i : scanPathMap.keySet()) {
                        startScanType(i, scanPathMap.get(i));
                    }
                    return;
                }
            }

        }
        // A fresh scan clears all eight categories before any task can add to them.
        mainCache.reset();
        audioCache.reset();
        tmpCache.reset();
        videoCache.reset();
        thumbCache.reset();
        documentCache.reset();
        emoticonCache.reset();
        dumpCache.reset();
        // Collects the names of QQ account folders found under either storage root.
        List list = new ArrayList<>();
        PublicCompatFile root6 = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Tencent/mobileqq");
        PublicCompatFile root7 = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/tencent/MobileQQ");

        // If neither root exists there is nothing to scan, and the else branch finishes everything
        // and calls onFinish2 right away.
        if (root7.exists() || root6.exists()) {
            Pattern pattern = Pattern.compile("[0-9]*");
            PublicCompatFile[] listFile6 = root6.listFiles();
            if (listFile6 != null) {
                for (int i = 0; i < listFile6.length; i++) {
                    // Keeps names of 5 to 16 digits only: "123456789" is taken, while "1234" (too
                    // short) and "abc12345" (not all digits) are skipped.
                    if (!TextUtils.isEmpty(listFile6[i].getName()) && listFile6[i].getName().length() >= 5 && listFile6[i].getName().length() <= 16 && pattern.matcher(listFile6[i].getName()).matches()) {
                        list.add(listFile6[i].getName());
                    }
                }
            }
            PublicCompatFile[] listFile7 = root7.listFiles();
            if (listFile7 != null) {
                for (int i = 0; i < listFile7.length; i++) {
                    // A name already found under the first root is added only once, so its paths
                    // are not scanned twice.
                    if (!TextUtils.isEmpty(listFile7[i].getName()) && listFile7[i].getName().length() >= 5 && listFile7[i].getName().length() <= 16 && pattern.matcher(listFile7[i].getName()).matches()
                            && !list.contains(listFile7[i].getName())) {
                        list.add(listFile7[i].getName());
                    }
                }
            }
            // Each info pairs a type code with a path relative to external storage; a path
            // containing the placeholder "ssssss" stands for one copy per account.
            List<WxAndQqScanPathInfo> pathList = QqCleanDataUtil.getQqScanPathInfos();
            for (int i = 0; i < pathList.size(); i++) {
                // A template is replaced by one entry per account name, added at the end of the
                // list, and then the template itself is removed. With accounts 12345 and 67890 one
                // template becomes two entries, and the loop later reaches them without expanding
                // them again. When no account was found, templates stay unchanged.
                if (pathList.get(i).getFilePath().contains("ssssss")) {
                    if (list.size() > 0) {
                        for (String STScode : (List<String>) list) {
                            String newPath = pathList.get(i).getFilePath().replace("ssssss", STScode);
                            pathList.add(new WxAndQqScanPathInfo(pathList.get(i).getType(), newPath));

                        }
                        // i-- makes the next pass read the element that shifted into the removed
                        // slot.
                        pathList.remove(i);
                        i--;
                    }
                }
            }
            if (pathList.size() > 0) {
                if (!cancelled) {
                    startProgressPolling();
                    startRefreshLoop();
                }
                // Groups the flat list by type: the first remaining entry takes every later entry
                // with the same type, so types [101,103,101] give the groups [101,101] and [103].
                List<List<WxAndQqScanPathInfo>> dataList = new ArrayList<>();
                while (pathList.size() > 0) {
                    List<WxAndQqScanPathInfo> paths = new ArrayList<>();
                    paths.add(pathList.get(0));
                    pathList.remove(0);
                    if (pathList.size() > 0 ) {
                        for (int i = 0; i < pathList.size(); i++) {
                            if (pathList.get(i).getType() == paths.get(0).getType()) {
                                paths.add(pathList.get(i));
                                pathList.remove(i);
                                i--;
                            }
                        }
                    }

                    dataList.add(paths);
                }

                // A cancel during discovery stops here, before any path is stored or scanned.
                if (cancelled)return;

                if (dataList.size() > 0){

                    while (dataList.size() > 0){
                        List<WxAndQqScanPathInfo> paths = dataList.get(0);
                        List<WxAndQqScanPathInfo> list1 = new ArrayList<>();
                        dataList.remove(0);
                        // Replaces each existing folder in the group with its direct children, as
                        // absolute paths, so progress can later be counted per child.
                        for (WxAndQqScanPathInfo  bean : paths){
                            PublicCompatFile fileS = new PublicCompatFile(Environment.getExternalStorageDirectory() + bean.getFilePath());
                            if (fileS.exists()){

                                PublicCompatFile[] files = fileS.listFiles();
                                if (files != null){
                                    for (PublicCompatFile file : files){
                                        list1.add(new WxAndQqScanPathInfo(bean.getType(),file.getAbsolutePath()));
                                    }
                                }
                            }
                        }
                        // When none of the group's folders has children, its first raw entry is
                        // kept so the type still gets a key and a task, and that task can mark the
                        // category finished.
                        if (list1.size() == 0){
                            list1.add(paths.get(0));
                        }
                        // Sorting gives a stable order that scanDirectory relies on when skipping
                        // up to the remembered first unscanned file on a resumed scan.
                        Collections.sort(list1, new Comparator<WxAndQqScanPathInfo>() {
                            @Override
                            public int compare(WxAndQqScanPathInfo wxAndQqScanPathInfo, WxAndQqScanPathInfo t1) {
                                // Compares full paths under the Chinese-locale collator, the same
                                // ordering scanDirectory uses for names.
                                Comparator cmp = Collator.getInstance(java.util.Locale.CHINA);
                                return cmp.compare(wxAndQqScanPathInfo.getFilePath(), t1.getFilePath());
                            }
                        });
                        if (scanPathMap == null){
                            Logger.exi(Logger.acan, "CleanQqScanUtil-startScanQqGarbage-231-","scanPathMap is null");
                        }
                        // Overwrites any list saved for this type by an earlier run.
                        synchronized (scanPathMap){
                            scanPathMap.put(list1.get(0).getType(),list1);
                        }
                    }
                    Logger.exi(Logger.acan, "CleanQqScanUtil-startScanQqGarbage-233-",scanPathMap);
                    // Every type stored in the map gets its own background task, and each task
                    // reports its finish separately through onTypeScanFinished.
                    for (int i : scanPathMap.keySet()) {
                        startScanType(i, scanPathMap.get(i));
                    }
                }

            } else {
                Logger.exi(Logger.ZYTAG, "CleanQqScanUtil---run --pathList列表null-- ");
                // 这里无论如何都要标识已经完成
                markAllFinished();

                // Without this call, listeners would wait for an easy-clean completion that no
                // task would ever report.
                if (listenerMap != null && listenerMap.keySet() != null) {
                    synchronized (this) {
                        for (String id : listenerMap.keySet()) {
                            ScanListener listener1 = listenerMap.get(id);
                            if (listener1 != null) {
                                listener1.onFinish2();
                            }
                        }
                    }
                }
            }


        } else {
            // 这里无论如何都要标识已经完成
            markAllFinished();

            if (listenerMap != null && listenerMap.keySet() != null) {
                synchronized (this) {
                    for (String id : listenerMap.keySet()) {
                        ScanListener listener1 = listenerMap.get(id);
                        if (listener1 != null) {
                            listener1.onFinish2();
                        }
                    }
                }
            }
            Logger.exi(Logger.ZYTAG, "CleanQqScanUtil---run --微信文件夹不存在-- ");
        }


    }

    /**
     * Runs on a pooled thread. Entries that do not exist are skipped and stay in the list; each
     * existing entry is scanned, counted toward progress and then removed, so only unfinished
     * entries remain for a resume.
     */
    private void startScanType(int type, List<WxAndQqScanPathInfo> pathList) {
        ThreadTaskUtil.executeNormalTask("-CleanQqScanUtil-startScanAllOneType-468--" + type, () -> {

            // An empty list, for example one emptied by a completed earlier run, finishes the type
            // straight away.
            if (pathList == null || pathList.size() <= 0) {
                setCategoryProgress(type, 100);
                onTypeScanFinished(type);
                return;
            }
            // Holding the list's monitor keeps the removals below from overlapping another task
            // that uses the same list object.
            synchronized (pathList) {

                // count is the size at the start, so on a resumed run progress is measured against
                // the entries that were still left.
                int count = pathList.size();
                int index = 0;
                for (int k = 0; k < pathList.size(); k++) {

                    if (pathList.get(k) != null) {
                        PublicCompatFile listFile;
                        // An entry may be a content URI rather than a plain path, and each form is
                        // opened through its own PublicCompatFile constructor.
                        if (AndroidDataUtil.isPathSAF_Uri(pathList.get(k).getFilePath())) {
                            listFile = new PublicCompatFile(Uri.parse(pathList.get(k).getFilePath()));
                        } else {
                            listFile = new PublicCompatFile(pathList.get(k).getFilePath());
                        }

                        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil---startScanAllOneType --listFile-- ", type, listFile.getAbsolutePath(), listFile.exists());
                        if (listFile.exists()) {
                            // On cancel the current entry is remembered as the type's first
                            // unscanned file and left in the list, so a resume starts here.
                            if (cancelled) {
                                setCategoryFile(type, listFile);
                                return;
                            } else {
                                index++;
                                if (listFile.isDirectory()) {

                                    // Folders are walked recursively; a cancel inside the walk
                                    // records the exact file reached.
                                    scanDirectory(listFile, type);
                                } else {
                                    scanFile(listFile, type);
                                }

                                // Returning before the removal keeps an interrupted entry in the
                                // list for the next run.
                                if (cancelled) return;
                                // With count 4, finishing the second existing entry gives 100 * 2
                                // / 4 = 50.
                                int per = 100 * index / count;
                                setCategoryProgress(type, per);

                                try {
                                    pathList.remove(k);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Steps back because removal shifted the next entry into slot k.
                                k--;
                            }

                        }
                    }

                }
                // 如果没有被取消了，类型扫描结束
                if (!cancelled) onTypeScanFinished(type);
            }
        });
    }


    /***
     * 扫描文件夹
     *
     * @param type
     * @param file
     */
    private void scanDirectory(PublicCompatFile file, int type) {

        // Walks a folder in name order. While the type has a remembered file from a cancelled run,
        // subfolders that do not lead to it are skipped, and so is every file before it; scanning
        // goes on normally once it is reached.
        if (file == null) return;


        // A folder whose listing returns null is skipped without being counted.
        PublicCompatFile[] list = file.listFiles();

        if (list == null) return;

        // Sorting makes the order repeatable between runs, which is what allows the skip to stop
        // at the same remembered file.
        Arrays.sort(list, new Comparator<PublicCompatFile>() {
            @Override
            public int compare(PublicCompatFile f1, PublicCompatFile f2) {
                Collator cmp = Collator.getInstance(java.util.Locale.CHINA);
                return cmp.compare(f1.getName(), f2.getName());
            }
        });

        try {
            // A folder whose only child is .nomedia is removed together with that file; any
            // failure while deleting is ignored and the folder is then scanned as usual.
            if (list.length == 1 && ".nomedia".equalsIgnoreCase(list[0].getName())) {
                FileUtils.deleteRecursively(list[0]);
                FileUtils.deleteRecursively(file);
                return;
            }
        } catch (Exception e) {
        }

        // On cancel the first child not yet visited is remembered, unless a remembered file still
        // pending from an earlier cancel is already set; that earlier mark is kept because it is
        // further back.
        for (PublicCompatFile oneFile : list) {
            // 一直扫描被取消了，
            if (cancelled) {
                // 重新记录扫描到的文件
                if (getCategoryFile(type) == null) setCategoryFile(type, oneFile);
                return;
            } else if (getCategoryFile(type) != null) {

                // 之前扫描的路径数据是当前文件夹的子文件夹
                if (!getCategoryFile(type).getAbsolutePath().contains(file.getAbsolutePath())) {
                    // A folder whose path is not contained in the remembered path cannot hold that
                    // file, so each of its children is skipped.
                    continue;
                } else {
                    // 如果之前已经一直扫描到这个文件夹了
                    if (file.getAbsolutePath().equals(getCategoryFile(type).getAbsolutePath())) {
                        // Reaching the remembered folder itself ends the skipping, so this child
                        // and everything after it are scanned.
                        setCategoryFile(type, null);
                    }
                }
            }

            // Files and folders are told apart each time, so mixed folders work at any depth.
            if (oneFile != null) {
                if (oneFile.isDirectory()) {

                    scanDirectory(oneFile, type);

                } else {

                    scanFile(oneFile, type);
                }
            }

        }
    }

    /***
     * 扫描文件
     *
     * @param type
     * @param file
     */
    private void scanFile(PublicCompatFile file, int type) {

        // 如果之前已经一直扫描到这个文件夹了
        if (getCategoryFile(type) != null) {

            // While a remembered file is pending, every file before it is skipped; a match clears
            // the mark, and this file is the first one scanned again.
            if (file.getAbsolutePath().equals(getCategoryFile(type).getAbsolutePath())) {
                setCategoryFile(type, null);
            } else {
                return;
            }
        }

        // Also skips files under 5 bytes and files that have disappeared since the listing.
        if (".nomedia".equals(file.getName())) {
            return;
        }
        if (file.length() < 5) {
            return;
        }
        if (!file.exists()) {
            return;
        }

        // days is a day index from the last-modified time; the main category later overrides it
        // with 0.
        CleanWxFileItem ncwItem = new CleanWxFileItem();
        ncwItem.setType(type);
        ncwItem.setFile(file);
        ncwItem.setDays(CleanDaysUtil.toDayIndex(ncwItem.getFile().lastModified()));
        ncwItem.setSize(file.length());
        // 过路扫描系统垃圾
        String pathStrs = file.getAbsolutePath().toLowerCase();

        // The type decides the category. Quick-clean categories honor select-all by pre-checking
        // the item and adding to the selected totals, while the deep-clean categories only add to
        // the totals.
        switch (type) {
            case 101:
                if (pathStrs.contains("cache/tencent_sdk_download") || pathStrs.contains("cache%2tencent_sdk_download")) {
                    // 视频模块只保留视频数据文件
                    if (pathStrs.endsWith(".mp4") || pathStrs.endsWith(".mp4.tmp")) {
                        // Video items come only from files in the download cache that are scanned
                        // under type 101: names ending in .mp4 or .mp4.tmp.
                        videoCache.setTotalSize(videoCache.getTotalSize() + ncwItem.getSize());
                        videoCache.setTotalNum(videoCache.getTotalNum() + 1);
                        if (videoCache.isSelectAll()) {
                            // 如果选中了所有
                            ncwItem.setChecked(true);
                            videoCache.setSelectSize(videoCache.getSelectSize() + ncwItem.getSize());
                            videoCache.setSelectNum(videoCache.getSelectNum() + 1);
                        }
                        addItem(videoCache, ncwItem);
                    } else if (pathStrs.endsWith("filedesc")) {
                        // A download-cache file ending in "filedesc" goes to main; any other
                        // download-cache file under type 101 is dropped.
                        mainCache.setTotalSize(mainCache.getTotalSize() + ncwItem.getSize());
                        mainCache.setTotalNum(mainCache.getTotalNum() + 1);
                        if (mainCache.isSelectAll()) {
                            // 如果选中了所有
                            ncwItem.setChecked(true);
                            mainCache.setSelectSize(mainCache.getSelectSize() + ncwItem.getSize());
                            mainCache.setSelectNum(mainCache.getSelectNum() + 1);
                        }
                        ncwItem.setDays(0);
                        addItem(mainCache, ncwItem);
                    }

                } else {
                    // Files outside the download cache all count as main.
                    mainCache.setTotalSize(mainCache.getTotalSize() + ncwItem.getSize());
                    mainCache.setTotalNum(mainCache.getTotalNum() + 1);
                    if (mainCache.isSelectAll()) {
                        // 如果选中了所有
                        ncwItem.setChecked(true);
                        mainCache.setSelectSize(mainCache.getSelectSize() + ncwItem.getSize());
                        mainCache.setSelectNum(mainCache.getSelectNum() + 1);
                    }
                    ncwItem.setDays(0);
                    addItem(mainCache, ncwItem);
                }
                break;
            case 103:
                // Every file under audio paths is kept, with no filter on the name.
                audioCache.setTotalSize(audioCache.getTotalSize() + ncwItem.getSize());
                audioCache.setTotalNum(audioCache.getTotalNum() + 1);
                if (audioCache.isSelectAll()) {
                    // 如果选中了所有
                    ncwItem.setChecked(true);
                    audioCache.setSelectSize(audioCache.getSelectSize() + ncwItem.getSize());
                    audioCache.setSelectNum(audioCache.getSelectNum() + 1);
                }
                addItem(audioCache, ncwItem);

                break;
            case 104:
                // Download-cache files are left out of temp unless they end in "thm", or end in
                // ".tmp" but not ".mp4.tmp". For example, a.mp4.tmp and a.mp4 are skipped, while
                // a.tmp and a.thm are counted.
                if ((pathStrs.contains("cache/tencent_sdk_download") || pathStrs.contains("cache%2tencent_sdk_download"))
                        && !pathStrs.endsWith("thm") && (!pathStrs.endsWith(".tmp") || pathStrs.endsWith(".mp4.tmp"))) {

                } else {
                    tmpCache.setTotalSize(tmpCache.getTotalSize() + ncwItem.getSize());
                    tmpCache.setTotalNum(tmpCache.getTotalNum() + 1);
                    if (tmpCache.isSelectAll()) {
                        // 如果选中了所有
                        ncwItem.setChecked(true);
                        tmpCache.setSelectSize(tmpCache.getSelectSize() + ncwItem.getSize());
                        tmpCache.setSelectNum(tmpCache.getSelectNum() + 1);
                    }
                    addItem(tmpCache, ncwItem);
                }
                break;
            case 106:
                // Under the short-video thumbnail folder or the received-files folder, only names
                // ending in jpg, png or tmp count; in any other thumbnail path every file counts.
                if ((pathStrs.contains("shortvideo/thumbs") || pathStrs.contains("shortvideo%2thumbs")) && !(pathStrs.endsWith("jpg") || pathStrs.endsWith("png") || pathStrs.endsWith("tmp"))) {
                    return;
                } else if (pathStrs.contains("qqfile_recv") && !(pathStrs.endsWith("jpg") || pathStrs.endsWith("png") || pathStrs.endsWith("tmp"))) {
                    return;
                }
                thumbCache.setTotalSize(thumbCache.getTotalSize() + ncwItem.getSize());
                thumbCache.setTotalNum(thumbCache.getTotalNum() + 1);
                addItem(thumbCache, ncwItem);

                break;
            case 107:

                // Names ending in jpg, png, tmp, dat, cfg or property are left out of documents.
                if ((pathStrs.endsWith("jpg") || pathStrs.endsWith("png") || pathStrs.endsWith("tmp") || pathStrs.endsWith("dat") || pathStrs.endsWith("cfg") || pathStrs.endsWith("property"))) {

                } else {
                    documentCache.setTotalSize(documentCache.getTotalSize() + ncwItem.getSize());
                    documentCache.setTotalNum(documentCache.getTotalNum() + 1);
                    addItem(documentCache, ncwItem);
                }


                break;
            case 108:
                // Names ending in jpg, png or tmp are left out of emoticons.
                if (pathStrs.endsWith("jpg") || pathStrs.endsWith("png") || pathStrs.endsWith("tmp")) {

                } else {
                    emoticonCache.setTotalSize(emoticonCache.getTotalSize() + ncwItem.getSize());
                    emoticonCache.setTotalNum(emoticonCache.getTotalNum() + 1);
                    addItem(emoticonCache, ncwItem);
                }

                break;
            case 111:
                // Every file found under dump paths is counted.
                dumpCache.setTotalSize(dumpCache.getTotalSize() + ncwItem.getSize());
                dumpCache.setTotalNum(dumpCache.getTotalNum() + 1);
                addItem(dumpCache, ncwItem);

                break;
        }
    }

    /**
     * Type codes with no case here, such as video's 112, are ignored.
     */
    private void setCategoryProgress(int type, int per) {
        switch (type) {
            case 101:
                mainCache.setProgress(per);
                break;
            case 103:
                audioCache.setProgress(per);
                break;
            case 104:
                tmpCache.setProgress(per);
                break;
            case 106:
                thumbCache.setProgress(per);
                break;
            case 107:
                documentCache.setProgress(per);
                break;
            case 108:
                emoticonCache.setProgress(per);
                break;
            case 111:
                dumpCache.setProgress(per);
                break;
        }
    }

    /**
     * Stores or clears the remembered first-unscanned file, which scanDirectory and scanFile use
     * to resume a type. Passing null clears it.
     */
    private void setCategoryFile(int type, PublicCompatFile file) {
        switch (type) {
            case 101:
                mainCache.setLastScanFile(file);
                break;
            case 103:
                audioCache.setLastScanFile(file);
                break;
            case 104:
                tmpCache.setLastScanFile(file);
                break;
            case 106:
                thumbCache.setLastScanFile(file);
                break;
            case 107:
                documentCache.setLastScanFile(file);
                break;
            case 108:
                emoticonCache.setLastScanFile(file);
                break;
            case 111:
                dumpCache.setLastScanFile(file);

                break;
        }
    }

    /**
     * Returns null both for an unknown type and when nothing is remembered.
     */
    private PublicCompatFile getCategoryFile(int type) {
        PublicCompatFile publicCompatFile = null;
        switch (type) {
            case 101:
                publicCompatFile = mainCache.getLastScanFile();
                break;
            case 103:
                publicCompatFile = audioCache.getLastScanFile();
                break;
            case 104:
                publicCompatFile = tmpCache.getLastScanFile();
                break;
            case 106:
                publicCompatFile = thumbCache.getLastScanFile();
                break;
            case 107:
                publicCompatFile = documentCache.getLastScanFile();
                break;
            case 108:
                publicCompatFile = emoticonCache.getLastScanFile();
                break;
            case 111:
                publicCompatFile = dumpCache.getLastScanFile();
                break;
        }
        return publicCompatFile;
    }

    /**
     * Items wait in the buffer until the refresh loop sets needRefresh; the next item added then
     * moves the whole batch into the data list and broadcasts the category type. At most one batch
     * per category goes out per second, and it only goes out when a new item arrives.
     */
    private void addItem(ScanCategory category, CleanWxFileItem item) {
        category.getBufferItems().add(item);
        if (category.isNeedRefresh()) {
            flushItems(category);
            category.setNeedRefresh(false);
            CommonApplication.getInstance().sendBroadcast(
                    new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction).putExtra("clean_data", category.getType()));
        }
    }

    /**
     * Each buffered item is placed into the data list by QqCleanDataUtil.insertFileToList. An item
     * that throws is dropped, and the loop continues with the next one.
     */
    private void flushItems(ScanCategory category) {
        for (int i = 0; i < category.getBufferItems().size(); i++) {
            if (category.getBufferItems() != null && category.getBufferItems().size() > i) {
                try {
                    QqCleanDataUtil.insertFileToList(category.getDataList(), (CleanWxFileItem) category.getBufferItems().get(i));

                } catch (Exception ex) {
                }
            }
        }
        // Clearing after the loop drops every item it read, including any that failed to insert.
        category.getBufferItems().clear();
    }

    /**
     * Runs once per finished type task, under the scanner's monitor, so flags for different types
     * are updated one at a time. It always ends with a broadcast carrying the type.
     */
    private synchronized void onTypeScanFinished(int type) {

        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil---dealOnOneTypeScanFinish --type-- ", type);
        switch (type) {
            case 101:
                // 宿主目录 标题之类的数据
                flushItems(mainCache);
                // Video is finished together with main, because its items come only from type 101
                // files.
                mainCache.setScanFinished(true);
                flushItems(videoCache);
                videoCache.setScanFinished(true);
                // 如果宿主目录已经扫描完毕了，可以添加item了
                if (tmpCache.isPendingFinish()) {
                    // A temp finish that arrived earlier and was deferred is completed now that
                    // main is done.
                    flushItems(tmpCache);
                    tmpCache.setScanFinished(true);
                }

                checkEasyCleanFinished();
                break;
            case 103:
                flushItems(audioCache);

                audioCache.setScanFinished(true);
                checkEasyCleanFinished();

                break;
            case 104:
                // Temp may only be marked finished after main. If 104 ends first it sets
                // pendingFinish, and the 101 branch then flushes temp; if 101 ends first, temp
                // finishes here directly.
                if (mainCache.isScanFinished()) {
                    flushItems(tmpCache);
                    tmpCache.setScanFinished(true);
                    checkEasyCleanFinished();
                } else {
                    tmpCache.setPendingFinish(true);
                }
                break;
            case 106:
                flushItems(thumbCache);

                thumbCache.setScanFinished(true);
                checkDeepCleanFinished();
                break;
            case 107:
                flushItems(documentCache);

                documentCache.setScanFinished(true);
                checkDeepCleanFinished();
                break;
            case 108:
                flushItems(emoticonCache);

                emoticonCache.setScanFinished(true);
                checkDeepCleanFinished();
                break;
            case 111:
                flushItems(dumpCache);

                dumpCache.setScanFinished(true);
                checkDeepCleanFinished();
                break;
        }
        // Lets receivers refresh the list for this type even when no batch broadcast went out.
        CommonApplication.getInstance().sendBroadcast(
                new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction).putExtra("clean_data", type));
    }


    /**
     * Either this check or the easy check runs last, and whichever one sees both phases done
     * records the completion time and sends the notify broadcast.
     */
    private synchronized void checkDeepCleanFinished() {


        if (!deepCleanFinished && thumbCache.isScanFinished() && documentCache.isScanFinished() && emoticonCache.isScanFinished() && dumpCache.isScanFinished()) {
            deepCleanFinished = true;
            Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-deepCleanScanFinish-619--");
        }
        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-deepCleanScanFinish-809--", deepCleanFinished, easyCleanFinished, cancelled);
        // A cancelled scan neither records the time here nor broadcasts; cancelScan already
        // recorded it.
        if (deepCleanFinished && easyCleanFinished) {
            if (!cancelled) {
                // 记录扫描完成时间
                lastScanTime = System.currentTimeMillis();

                Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-deepCleanScanFinish-619-- send action");

                CommonApplication.getInstance().sendBroadcast(
                        new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction).putExtra("clean_data", WxNotifyRefrshReceiver.qqNotifyCode));

            }
        }
    }

    /**
     * Here onFinish2 is sent only once the quick-clean categories are done; deep-clean categories
     * may still be scanning.
     */
    private void checkEasyCleanFinished() {

        synchronized (this) {
            Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-easyCleanScanFinish-725--", easyCleanFinished, mainCache.isScanFinished(), audioCache.isScanFinished(), tmpCache.isScanFinished());
            // The !easyCleanFinished test makes listeners receive onFinish2 once per scan on this
            // path.
            if (!easyCleanFinished && mainCache.isScanFinished() && audioCache.isScanFinished() && tmpCache.isScanFinished()) {
                Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-easyCleanScanFinish-594--");
                easyCleanFinished = true;


                // An exception from one listener ends this round of callbacks; it is caught and
                // printed.
                if (listenerMap != null) {
                    synchronized (this) {
                        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-easyCleanScanFinish-594-- listenerMap");

                        try {
                            for (String id : listenerMap.keySet()) {
                                ScanListener listener = listenerMap.get(id);
                                if (listener != null) {
                                    listener.onFinish2();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.exi(Logger.ZYTAG, "CleanQqScanUtil-easyCleanScanFinish-594-- listenerMap finish");
                    }
                }
            }
            // Covers the case where the deep phase finished first.
            if (deepCleanFinished && easyCleanFinished) {
                if (!cancelled) {
                    // 记录扫描完成时间
                    lastScanTime = System.currentTimeMillis();
                    CommonApplication.getInstance().sendBroadcast(
                            new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction).putExtra("clean_data", WxNotifyRefrshReceiver.qqNotifyCode));

                }

            }
        }


    }

    /**
     * Moves every header from the head list into the data list. Each one is placed before the
     * first header with a smaller day value, or appended when there is none, so headers end up
     * ordered by days, highest first, and the head list ends up empty.
     */
    public static void sortByDays(ScanCategory category) {
        if (category == null || category.getHeadList() == null) return;

        // With headers for days [5,2] already in the data list, an item with days 3 goes before 2,
        // giving [5,3,2].
        for (int i = 0; i < category.getHeadList().size(); i++) {
            CleanWxHeadInfo item = (CleanWxHeadInfo) category.getHeadList().get(i);
            boolean add = false;
            // Only header objects are compared; other items in the data list are passed over.
            for (int j = 0; j < category.getDataList().size(); j++) {
                if (category.getDataList().get(j) instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo dsad = (CleanWxHeadInfo) category.getDataList().get(j);

                    // 降序
                    if (item.getDays() > dsad.getDays()) {
                        add = true;
                        // Removing the head and decrementing i keeps the outer loop on the element
                        // that moved into slot i.
                        category.getDataList().add(j, item);
                        category.getHeadList().remove(i);
                        i--;
                        break;
                    }
                }
            }
            if (!add) {
                // 没循环了一圈
                category.getDataList().add(item);
                // Appending places a header with the fewest days, or one added to a data list with
                // no headers yet, at the end.
                category.getHeadList().remove(i);
                i--;
            }
        }
    }

    /**
     * Every second, marks all eight categories for a flush on their next addItem, until both
     * phases are finished or the scan is cancelled. It then clears the scanning flag.
     */
    private void startRefreshLoop() {

        ThreadTaskUtil.executeNormalTask("-CleanQqScanUtil-refleshAllQqData-481-- ", () -> {
            while (!(deepCleanFinished && easyCleanFinished) && !cancelled) {
                SystemClock.sleep(1000);


                mainCache.setNeedRefresh(true);
                audioCache.setNeedRefresh(true);
                tmpCache.setNeedRefresh(true);
                videoCache.setNeedRefresh(true);
                thumbCache.setNeedRefresh(true);
                documentCache.setNeedRefresh(true);
                emoticonCache.setNeedRefresh(true);
                dumpCache.setNeedRefresh(true);


            }
            scanning = false;
        });

    }

    /**
     * Calls onProgress on every listener about every 50 ms until the four quick-clean categories,
     * video included, are finished. A cancel noticed right after a sleep records lastScanTime and
     * returns without a final round.
     */
    private void startProgressPolling() {


        ThreadTaskUtil.executeNormalTask("-CleanQqScanUtil-changeHomeNum-456-- ", new Runnable() {
            @Override
            public void run() {

                // The deep-clean categories are not awaited here; progress polling ends with the
                // quick-clean phase.
                while (!(mainCache.isScanFinished() && audioCache.isScanFinished() && tmpCache.isScanFinished() && videoCache.isScanFinished()) && !cancelled) {
                    SystemClock.sleep(50);
                    if (cancelled) {
                        lastScanTime = System.currentTimeMillis();
                        return;
                    }
                    if (listenerMap != null) {
                        // This locks the scanner, so this block shares a lock with the listener
                        // updates done elsewhere.
                        synchronized (CleanQqScanUtil.this) {
                            for (String id : listenerMap.keySet()) {
                                ScanListener listener = listenerMap.get(id);
                                if (listener != null) {
                                    listener.onProgress();
                                }
                            }
                        }
                    }
                }


                // One last round after the loop, so listeners see the final state of the
                // quick-clean categories.
                if (listenerMap != null && listenerMap.keySet() != null) {
                    synchronized (CleanQqScanUtil.this) {
                        for (String id : listenerMap.keySet()) {
                            ScanListener listener = listenerMap.get(id);
                            if (listener != null) {
                                listener.onProgress();
                            }
                        }
                    }
                }


            }
        });
    }
}
