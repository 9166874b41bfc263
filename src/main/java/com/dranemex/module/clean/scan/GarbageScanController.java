/*
 * Runs one junk scan as parallel background tasks (installation packages, running memory, system
 * junk, app cache, android/data, and six workers over paths read from a database) and funnels each
 * task's completion message to a Handler on its own HandlerThread. Each message sets a done flag.
 * The database batches are first grouped per package in dealGarbageList, and mergeBigList builds
 * allGarbageList only once all six source flags are set. It then recomputes total size, category
 * names and per-type totals and calls onScanOver. Call startScan so progress times use its start
 * time; cleanAll later deletes files or kills processes from allGarbageList.
 */
package com.dranemex.module.clean.scan;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.FilePathInfoClean;
import com.dranemex.module.clean.common.entity.GarbadgeTotalInfo;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.DbHelper;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.TimeUtil;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.xutils.DbManager;

public class GarbageScanController {
    /**
     * Receives onScanOver after each completed merge; once detach sets it to null, the merge
     * neither notifies nor clears isScanningFlag.
     */
    private CleanListener listener;
    /**
     * Merged result of the last scan in this order: cache, ad and remaining-data groups (system
     * cache group first), then installation packages, running processes and system junk.
     * scanGarbage replaces it with a new list, and cleanAll walks it.
     */
    public List<OnelevelGarbageInfo> allGarbageList = new ArrayList<>();
    /**
     * Handed to the GarbageScanner as its listener; detach sets both this field and the scanner's
     * listener to null.
     */
    public GarbageScanner.ScanListener resultListener;
    private GarbageScanner scanner;
    private long startTime;
    private long lastCleanTime;//最后一次清理时间;
    /**
     * Set once the database part has finished by any route: all six batches grouped, no items
     * returned, a database error or the background-cache message. It is one of the six flags
     * mergeBigList waits for.
     */
    private boolean scanFinished;
    /**
     * Raw second-level items gathered from the six database batches; dealGarbageList groups them
     * per package.
     */
    private List<SecondlevelGarbageInfo> secondLevelList = new ArrayList<>();
    /**
     * Done flags for the installation-package, memory, system-junk and app-cache scans, with
     * androidDataScanDone below. Each is set once by its handler case, which ignores repeats, and
     * mergeBigList needs all of them.
     */
    private boolean packageScanDone;
    private boolean memoryScanDone;
    private boolean systemJunkScanDone;
    private boolean appCacheScanDone;
    /**
     * One flag per database worker; dealGarbageList proceeds only when all six are set, and then
     * resets them.
     */
    private boolean firstDbBatchDone;
    private boolean secondDbBatchDone;
    private boolean thirdDbBatchDone;
    private boolean fourthDbBatchDone = false;
    private boolean fifthDbBatchDone = false;
    private boolean sixthDbBatchDone = false;
    private boolean androidDataScanDone;

    /**
     * Per-source results filled by the scan tasks; scanGarbage clears or creates each one before
     * starting, so leftovers from an earlier scan are dropped.
     */
    private List<OnelevelGarbageInfo> apkList;
    private List<OnelevelGarbageInfo> processList;
    private List<OnelevelGarbageInfo> systemList;
    private List<SecondlevelGarbageInfo> systemCacheList;
    /**
     * Database rows read at scan time; the workers get a copy in a separate queue, and
     * releaseFileList clears this list in the background.
     */
    private List<FilePathInfoClean> fileList;
    private List<OnelevelGarbageInfo> androidDataList;
    /**
     * Grouped cache, ad and remaining-data entries built by dealGarbageList, into which
     * mergeBigList folds the android/data results and the system cache group.
     */
    private List<OnelevelGarbageInfo> cacheAndAdList;

    /**
     * Sum of allGarbageList sizes from the last merge, skipping installation-package entries with
     * an empty package name; setTotalSize2 can overwrite it.
     */
    private long totalSize = 0;
    /**
     * Category labels present in the last merge over all entries, while collectedNames covers only
     * fully checked entries.
     */
    private ArrayList<String> itemNames = new ArrayList<>();
    private ArrayList<String> collectedNames = new ArrayList<>();
    /**
     * Per-type size totals that collectionItems appends and sorts by GarbadgeTotalInfo's natural
     * order; this class appends to it and does not clear it between merges.
     */
    private final ArrayList<GarbadgeTotalInfo> garbageTotalInfos = new ArrayList<>();
    private boolean isScanningFlag = false;

    /**
     * Handler message codes, one per scan source. They are not consecutive: batches 5 and 6 use 11
     * and 12 because 8, 9 and 10 are taken by the error, android/data and background-cache
     * messages.
     */
    private final int MSG_APK_SCAN_DONE = 0;
    private final int MSG_MEMORY_SCAN_DONE = 1;
    private final int MSG_SYSTEM_JUNK_DONE = 2;
    private final int MSG_APP_CACHE_DONE = 3;
    private final int MSG_DB_BATCH_1 = 4;
    private final int MSG_DB_BATCH_2 = 5;
    private final int MSG_DB_BATCH_3 = 6;
    private final int MSG_DB_BATCH_4 = 7;
    private final int MSG_DB_BATCH_5 = 11;
    private final int MSG_DB_BATCH_6 = 12;
    private final int MSG_DB_ERROR = 8;
    private final int MSG_BACKGROUND_CACHE = 10;
    private final int MSG_ANDROID_DATA_DONE = 9;




    /**
     * Created anew by each scanGarbage on a fresh HandlerThread, so the message cases and the
     * merges they trigger run one at a time on that thread.
     */
    Handler scanHandler;

    /**
     * Optional; called from scan worker threads and from the handler thread with a status line
     * that includes elapsed milliseconds.
     */
    ProgressCallback progressCallback;
    private long scanStartTime;


    /**
     * Receives a human-readable status line each time a scan phase finishes.
     */
    public interface ProgressCallback {
        void onProgress(String progressText);
    }


    /**
     * Builds the GarbageScanner with the application context and passes it resultListener, so
     * scanner results go straight to that listener while this class tracks completion.
     */
    public GarbageScanController(CleanListener listener, GarbageScanner.ScanListener resultListener) {
        this.resultListener = resultListener;
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-GarbageScanNewControler-117-", resultListener);
        this.listener = listener;
        scanner = new GarbageScanner(CommonApplication.getContext());
        scanner.setListener(resultListener);
    }

    /**
     * Groups the database batch items by package once all six batches are in; earlier calls only
     * log. Items named unknow become generic ad garbage, packages that are not installed become
     * remaining data, and installed ones become cache or ad depending on the item type. A
     * package's list placement is fixed by its first item, while its type and app name follow its
     * latest item. The output order in cacheAndAdList is cache, then ad, then remaining data.
     */
    private void dealGarbageList() {
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-dealGarbageList-908-", firstDbBatchDone, secondDbBatchDone, thirdDbBatchDone, fourthDbBatchDone, fifthDbBatchDone, sixthDbBatchDone);

        // Example: if batch 3 arrives last, the first five calls log and fall through, and the
        // sixth does the grouping.
        if (firstDbBatchDone && secondDbBatchDone && thirdDbBatchDone && fourthDbBatchDone && fifthDbBatchDone && sixthDbBatchDone) {
            if (progressCallback != null) {
                String progressText = "数据库扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";

                progressCallback.onProgress(progressText);
            }


            Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-dealGarbageList-799- mSecondlevelGarbageInfos.size = ", secondLevelList.size());

            //reset
            firstDbBatchDone = false;
            secondDbBatchDone = false;
            thirdDbBatchDone = false;
            fourthDbBatchDone = false;
            fifthDbBatchDone = false;
            sixthDbBatchDone = false;

            if (cacheAndAdList == null) {
                cacheAndAdList = new ArrayList<>();
            }
            //缓存和广告所组成去详情列表
            //残留的垃圾，但是相应的app已经删除
            List<OnelevelGarbageInfo> remainDataList = new ArrayList<>();
            List<OnelevelGarbageInfo> appCacheOrAdList = new ArrayList<>();

            //以二级列表为基准，转换为OnelevelGarbageInfo 的所有包都扫描到数据库的结果

            if (secondLevelList == null || secondLevelList.size() == 0) {
                // No database items: mark the database part done and try the merge; MSG_DB_ERROR
                // is passed only as a log index.
                scanFinished = true;
                mergeBigList(MSG_DB_ERROR);
                return;
            }


            // Keyed by package name so every item of a package lands in one top-level entry;
            // exists tells whether this item is the first of its package.
            Map<String, OnelevelGarbageInfo> mapCache = new HashMap<>();
            for (int i = 0; i < secondLevelList.size(); i++) {
                SecondlevelGarbageInfo mSecondlevelGarbageInfo = secondLevelList.get(i);

                OnelevelGarbageInfo onelevelGarbageInfo = mapCache.get(mSecondlevelGarbageInfo.getPackageName());
                boolean exists = true;
                if (onelevelGarbageInfo == null) {
                    onelevelGarbageInfo = new OnelevelGarbageInfo();
                    exists = false;
                    mapCache.put(mSecondlevelGarbageInfo.getPackageName(), onelevelGarbageInfo);
                }

                onelevelGarbageInfo.setAllchecked(true);
                onelevelGarbageInfo.addSecondGabage(mSecondlevelGarbageInfo);

                // Sizes accumulate: items of 10 and 25 bytes for one package give a total of 35.
                onelevelGarbageInfo.setTotalSize(onelevelGarbageInfo.getTotalSize() + mSecondlevelGarbageInfo.getGarbageSize());

                onelevelGarbageInfo.setPackageName(mSecondlevelGarbageInfo.getPackageName());

                // Overwritten by each item, so the cache check below reads the type of the current
                // item.
                onelevelGarbageInfo.setsGarbageType(mSecondlevelGarbageInfo.getGarbagetype());


                // The package name unknow, compared case-insensitively, marks items without an
                // owning app; they share one ad label.
                if ("unknow".equalsIgnoreCase(mSecondlevelGarbageInfo.getPackageName())) {
                    onelevelGarbageInfo.setGarbagetype(GarbageType.TYPE_AD);
                    onelevelGarbageInfo.setAppName(AppUtils.getString(R.string.other_ad_garbage));

                    if (!exists) {
                        appCacheOrAdList.add(onelevelGarbageInfo);
                    }

                } else if (!AppUtils.isAppInstalled(CommonApplication.getContext(), mSecondlevelGarbageInfo.getPackageName())) {
                    //remain 剩余建类型，应用已卸载或者其他

                    onelevelGarbageInfo.setAppName(mSecondlevelGarbageInfo.getAppName());
                    onelevelGarbageInfo.setGarbagetype(GarbageType.TYPE_REMAIN_DATA);
                    if (!exists) {
                        remainDataList.add(onelevelGarbageInfo);

                    }
                } else {
                    // getsGarbageType holds a string, so it is compared with the string value of
                    // TYPE_CACHE; any other type is treated as ad garbage.
                    if (onelevelGarbageInfo.getsGarbageType().equals(GarbageType.TYPE_CACHE.getStringValue())) {
                        onelevelGarbageInfo.setGarbagetype(GarbageType.TYPE_CACHE);
                        onelevelGarbageInfo.setAppName(mSecondlevelGarbageInfo.getAppName());
                        if (!exists) {
                            cacheAndAdList.add(onelevelGarbageInfo);
                        }
                    } else {
                        onelevelGarbageInfo.setGarbagetype(GarbageType.TYPE_AD);
                        //带广告标识的包名
                        onelevelGarbageInfo.setAppName(mSecondlevelGarbageInfo.getAppName()
                                + AppUtils.getString(R.string.clean_ad_name));

                        if (!exists) {
                            appCacheOrAdList.add(onelevelGarbageInfo);
                        }
                    }
                }
            }

            // Ad entries, then remaining-data entries, are appended after the cache entries
            // already in the list.
            cacheAndAdList.addAll(appCacheOrAdList);
            cacheAndAdList.addAll(remainDataList);
            scanFinished = true;
            // 9 is only a log index for mergeBigList.
            mergeBigList(9);

        }
    }

    /**
     * Final merge that runs only after all six done flags are set, so calls from sources that
     * finish earlier just log. It folds android/data entries into matching packages, puts a system
     * cache group first, appends the other source lists to allGarbageList, then recomputes totals
     * and notifies the listener. It is synchronized over the shared lists, though its callers here
     * run on the handler thread.
     */
    private synchronized void mergeBigList(int index) {
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410-", appCacheScanDone, scanFinished, packageScanDone, memoryScanDone, systemJunkScanDone, androidDataScanDone);

        if (appCacheScanDone && scanFinished && packageScanDone && memoryScanDone && systemJunkScanDone && androidDataScanDone) {
            Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410-   only one ", index);

            if (cacheAndAdList == null) {
                cacheAndAdList = new ArrayList<>();
            }


            // Android/data entries are matched to existing groups by package name: a match adds
            // its size and sub-items, otherwise the entry is appended. Example: a cache entry of
            // 40 bytes and an android/data entry of 60 bytes for the same package become one entry
            // of 100 bytes.
            if (androidDataList != null && androidDataList.size() > 0) {

                for (OnelevelGarbageInfo info2 : androidDataList) {
                    boolean isFind = false;

                    for (int i = 0; i < cacheAndAdList.size(); i++) {
                        // Null entries and entries without a package name cannot match and are
                        // skipped.
                        if (cacheAndAdList.get(i) == null) {
                            continue;
                        }

                        if (TextUtils.isEmpty(cacheAndAdList.get(i).getPackageName())) {
                            continue;
                        }

                        if (cacheAndAdList.get(i).getPackageName().equals(info2.getPackageName())) {
                            isFind = true;

                            cacheAndAdList.get(i).setTotalSize(
                                    cacheAndAdList.get(i).getTotalSize() + info2.getTotalSize());


                            // Reports an analytics count event, with both sub-list sizes, when an
                            // incoming entry brings more than ten sub-items.
                            if (info2.getSubGarbages().size() > 10) {
                                HashMap<String, String> paramsMap = new HashMap<String, String>();
                                paramsMap.put("self", String.valueOf(cacheAndAdList.get(i).getSubGarbages().size()));
                                paramsMap.put("in", String.valueOf(info2.getSubGarbages().size()));

                                UMengAgent.onEventCount(CommonApplication.getContext(), "test_scan_list_add", paramsMap);
                            }
                            // A new list sized for both parts replaces the sub-items instead of
                            // the existing list being extended in place.
                            ArrayList<com.chad.library.adapter.base.entity.node.BaseNode> subtmp = new ArrayList<>(cacheAndAdList.get(i).getSubGarbages().size() + info2.getSubGarbages().size());

                            subtmp.addAll(cacheAndAdList.get(i).getSubGarbages());
                            subtmp.addAll(info2.getSubGarbages());

                            cacheAndAdList.get(i).setSubGarbages(subtmp);
                            // Stop at the first match so an entry merges into at most one group.
                            break;
                        }
                    }

                    if (!isFind) {
                        cacheAndAdList.add(info2);

                    }
                }
            }

            //dealSystemCache 开始

            if (systemCacheList != null && systemCacheList.size() > 0) {
                // System cache items form one group whose size is the sum of its non-null items,
                // inserted at index 0 so it comes first. The list stays empty when the daily
                // app-cache scan was skipped, and then no group is added.
                OnelevelGarbageInfo listSystemCache = new OnelevelGarbageInfo();

                ArrayList<com.chad.library.adapter.base.entity.node.BaseNode> tmpFixList = new ArrayList<>();
                tmpFixList.addAll(systemCacheList);

                listSystemCache.setSubGarbages(tmpFixList);

                long totalCacheSize = 0;
                for (SecondlevelGarbageInfo info : systemCacheList) {
                    if (info != null) {
                        totalCacheSize = totalCacheSize + info.getGarbageSize();
                    }
                }

                listSystemCache.setTotalSize(totalCacheSize);

                listSystemCache.setAppName(AppUtils.getString(R.string.system_cache));

                listSystemCache.setGarbagetype(GarbageType.TYPE_CACHE);
                listSystemCache.setAllchecked(true);

                cacheAndAdList.add(0, listSystemCache);
            }


            //dealSystemCache 结束

            if (!ListUtil.isEmpty(cacheAndAdList)) {
                Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410- cacheandadFilelist size = ", cacheAndAdList.size());
                // Appending in this order fixes the order that cleanAll later walks: groups, then
                // packages, then processes, then system junk.
                allGarbageList.addAll(cacheAndAdList);
            }
            if (!ListUtil.isEmpty(apkList)) {
                Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410- apkFilelist size = ", apkList.size());

                allGarbageList.addAll(apkList);
            }

            if (!ListUtil.isEmpty(processList)) {
                Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410- processFilelist size = ", processList.size());
                allGarbageList.addAll(processList);
            }
            if (!ListUtil.isEmpty(systemList)) {
                Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-mergeBigList-410- systemlist size = ", systemList.size());
                allGarbageList.addAll(systemList);
            }
            long scanEndTime = System.currentTimeMillis();

            if (progressCallback != null) {
                String progressText = "数据处理完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";

                progressCallback.onProgress(progressText);
            }


            // This local set shadows the field so duplicate category labels collapse; its contents
            // then replace the itemNames field.
            Set<String> itemNames = new HashSet<>();
            long totalSize = 0;
            for (int i = 0; i < allGarbageList.size(); i++) {
                OnelevelGarbageInfo one = allGarbageList.get(i);
                if (one.getGarbagetype().equals(GarbageType.TYPE_CACHE)) {
                    itemNames.add("缓存垃圾");
                } else if (one.getGarbagetype().equals(GarbageType.TYPE_AD)) {
                    itemNames.add("广告垃圾");
                } else if (one.getGarbagetype().equals(GarbageType.TYPE_APK)) {
                    // The continue also skips the size addition, so installation-package entries
                    // without a package name add neither a label nor bytes to totalSize.
                    if (TextUtils.isEmpty(allGarbageList.get(i).getPackageName())) {
                        continue;
                    }
                    itemNames.add(AppUtils.getString(R.string.clean_garbage_apk));

                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_OTHER)) {
                    itemNames.add("其他垃圾");
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_REMAIN_DATA)) {
                    itemNames.add(AppUtils.getString(R.string.clean_remain_data));
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_MEMORY)) {
                    itemNames.add(AppUtils.getString(R.string.clean_garbage_memory));
                }
                totalSize += one.getTotalSize();
            }
            this.totalSize = totalSize;
            this.itemNames = new ArrayList<>(itemNames);
            collectionItems();
            // The listener runs after totalSize, itemNames and collectedNames are recomputed, so
            // its getters return this scan's values. isScanningFlag is cleared only when a
            // listener is attached.
            if (listener != null) {
                isScanningFlag = false;
                listener.onScanOver();
            }
        }

    }


    /**
     * Drops this listener, resultListener and the scanner's listener so a running scan no longer
     * reports out; the scan tasks themselves are not stopped.
     */
    public void detach() {
        resultListener = null;
        scanner.setListener(null);
        listener = null;
    }

    /**
     * Builds per-type size totals and the category names among entries whose isAllchecked is true.
     * Type codes are cache 0, ad 1, remaining data 2, installation package 3, memory 4 and other
     * 5. An installation-package entry with an empty package name still adds its size but no name,
     * because the continue comes after the addition.
     */
    public void collectionItems() {
        Set<String> itemNames = new HashSet<>();
      Map<GarbageType, GarbadgeTotalInfo> infoMap = new HashMap<>();
        for (int i = 0; i < allGarbageList.size(); i++) {
            if (allGarbageList.get(i).isAllchecked()) {

                OnelevelGarbageInfo one = allGarbageList.get(i);


                GarbadgeTotalInfo garbadgeTotalInfo = infoMap.get(one.getGarbagetype());
                if (null == garbadgeTotalInfo) {
                    garbadgeTotalInfo = new GarbadgeTotalInfo();
                    if (one.getGarbagetype() == GarbageType.TYPE_CACHE) {
                        garbadgeTotalInfo.type = 0;

                    } else if (one.getGarbagetype() == GarbageType.TYPE_AD) {
                        garbadgeTotalInfo.type = 1;

                    } else if (one.getGarbagetype() == GarbageType.TYPE_APK) {
                        garbadgeTotalInfo.type = 3;

                    } else if (one.getGarbagetype() == GarbageType.TYPE_OTHER) {
                        garbadgeTotalInfo.type = 5;

                    } else if (one.getGarbagetype() == GarbageType.TYPE_REMAIN_DATA) {
                        garbadgeTotalInfo.type = 2;

                    } else if (one.getGarbagetype() == GarbageType.TYPE_MEMORY) {
                        garbadgeTotalInfo.type = 4;

                    }
                    infoMap.put(one.getGarbagetype(), garbadgeTotalInfo);
                }
                garbadgeTotalInfo.totalSize = garbadgeTotalInfo.totalSize + one.getTotalSize();
                if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_CACHE)) {
                    itemNames.add("缓存垃圾");
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_AD)) {
                    itemNames.add("广告垃圾");
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_APK)) {
                    if (TextUtils.isEmpty(allGarbageList.get(i).getPackageName())) {
                        continue;
                    }
                    itemNames.add(AppUtils.getString(R.string.clean_garbage_apk));
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_OTHER)) {
                    itemNames.add("其他垃圾");
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_REMAIN_DATA)) {
                    itemNames.add(AppUtils.getString(R.string.clean_remain_data));
                } else if (allGarbageList.get(i).getGarbagetype().equals(GarbageType.TYPE_MEMORY)) {
                    itemNames.add(AppUtils.getString(R.string.clean_garbage_memory));
                }
            }
        }
        this.collectedNames = new ArrayList<>(itemNames);
        // One total per type present; the map's iteration order does not matter because the list
        // is sorted afterwards.
        Set<GarbageType> types = infoMap.keySet();
        for (GarbageType type : types) {
            GarbadgeTotalInfo body = infoMap.get(type);
            garbageTotalInfos.add(body);
        }

        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-collectionItems-657-", resultListener);

        Collections.sort(garbageTotalInfos);
    }

    public ArrayList<String> getCollectedNames() {
        return collectedNames;
    }

    public ArrayList<String> getItemNames() {
        return itemNames;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isScanning() {
        return isScanningFlag;
    }

    /**
     * Stamps the click time and day, then cleans in a background task. That task increments a
     * persisted click counter, which also flips the database read order of the next scan, and then
     * walks allGarbageList.
     */
    public void cleanAll(boolean deepClean) {
        lastCleanTime = System.currentTimeMillis();

        CleanPrefs.getInstance().put("clean_last_click_clean_garbage", TimeUtil.getTimeByDay());



        ThreadTaskUtil.executeNormalTask("-GarbageScanNewControler-onkeyCleanALl-420--", new Runnable() {
            @Override
            public void run() {
                if(allGarbageList == null){
                    return;
                }
                // The parity of this counter decides the id order of the next scan's database
                // query.
                int clickCleanTimes = CleanPrefs.getInstance().getInt("clean_click_clean_garbage_times");

                clickCleanTimes = clickCleanTimes + 1;
                CleanPrefs.getInstance().put("clean_click_clean_garbage_times", clickCleanTimes);


                // Each entry is handled inside its own try, so one failure is logged and the loop
                // moves on.
                for (int i = 0; i < allGarbageList.size(); i++) {
                    try {
                        // Within 8 s of the clean click, each entry waits 100 ms. Example: 30
                        // entries take at least 3 s, and entries reached after 8 s run without
                        // delay.
                        if (System.currentTimeMillis() - lastCleanTime < 8 * 1000) {
                            SystemClock.sleep(100);
                        }
                        OnelevelGarbageInfo garbageInfo = allGarbageList.get(i);
                        Logger.exi(Logger.ZYTAG, "onkeyCleanALl---garbageInfo.getGarbagetype()--", garbageInfo.getGarbagetype(), garbageInfo.getGarbageCatalog());
                        switch (garbageInfo.getGarbagetype()) {

                            // Group types delete the file or folder of each checked sub-item;
                            // items of type TYPE_APP_CACHE_IN_SYSTEM are only flagged, not deleted
                            // here.
                            case TYPE_REMAIN_DATA:
                            case TYPE_CACHE:
                            case TYPE_AD:
                                long caheSize = 0;
                                boolean isScannedFroManySystemResid = false;
                                for (int j = 0; j < garbageInfo.getSubGarbages().size(); j++) {
                                    SecondlevelGarbageInfo secondInfo = (SecondlevelGarbageInfo) garbageInfo.getSubGarbages().get(j);

                                    if (secondInfo.isChecked()) {

                                        if ("TYPE_APP_CACHE_IN_SYSTEM".equals(secondInfo.getGarbagetype())) {
                                            if (!isScannedFroManySystemResid) {
                                                isScannedFroManySystemResid = true;
                                            }
                                        } else {

                                            caheSize = caheSize + garbageInfo.getTotalSize();
                                            try {
                                                FileUtils.deleteFileAndFolder(secondInfo.getFilecatalog());
                                            } catch (Exception se) {
                                                Logger.exi(Logger.ZYTAG, "onkeyCleanALl---deleteFileAndFolder Exception--", se.getMessage());
                                            }
                                        }
                                    }
                                }
                                break;
                            // Installation packages, processes and other junk are acted on only
                            // when the whole entry is checked.
                            case TYPE_APK:
                                if (garbageInfo.isAllchecked()) {
                                    garbageInfo.getTotalSize();
                                    // Wraps the recorded path in PublicCompatFile before deleting.
                                    FileUtils.deleteFileAndFolder(new PublicCompatFile(garbageInfo.getGarbageCatalog()));

                                }
                                break;
                            case TYPE_MEMORY:
                                if (garbageInfo.isAllchecked()) {
                                    garbageInfo.getTotalSize();
                                    // Kills the process by the package name and pid recorded at
                                    // scan time.
                                    PackageUtils.killProcess(garbageInfo.getPackageName(), garbageInfo.getPid());

                                }
                                break;
                            case TYPE_OTHER:
                                if (garbageInfo.isAllchecked()) {
                                    garbageInfo.getTotalSize();
                                    // Leaves cleaning of other junk to the scanner.
                                    scanner.cleanSystemOtherGarbage();
                                }
                                break;

                            default:
                                break;
                        }
                    } catch (Exception e) {
                        Logger.exi(Logger.ZYTAG, "onkeyCleanALl-Exception-", e.getMessage());
                    }
                }
            }
        });


    }


    /**
     * Clears the database path list off the calling thread; workers drain their own deque copy, so
     * clearing does not affect a batch already running.
     */
    public void releaseFileList() {
        ThreadTaskUtil.executeNormalTask("release file", new Runnable() {
            @Override
            public void run() {
                if (fileList != null) {
                    fileList.clear();
                }
            }
        });

    }

    /**
     * Resets all done flags and per-source lists, starts a new handler thread, then launches the
     * scan tasks. Results arrive in any order; the handler serializes them so each source counts
     * once. startScan calls this after setting the start time used in progress messages.
     */
    public void scanGarbage(int mScanTypeFlag) {
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-scanGarbage-175-", mScanTypeFlag);
        isScanningFlag = true;
        scanStartTime = System.currentTimeMillis();

        scanFinished = false;
        packageScanDone = false;
        memoryScanDone = false;
        systemJunkScanDone = false;
        appCacheScanDone = false;
        firstDbBatchDone = false;
        secondDbBatchDone = false;
        thirdDbBatchDone = false;
        fourthDbBatchDone = false;
        fifthDbBatchDone = false;
        sixthDbBatchDone = false;
        androidDataScanDone = false;

        // New list objects rather than clear(), so a caller still holding the previous
        // allGarbageList keeps its contents.
        allGarbageList = new ArrayList<>();
        secondLevelList = new ArrayList<>();

        // The other lists are cleared in place, or created when null.
        if (androidDataList != null) {
            androidDataList.clear();
        } else {
            androidDataList = new ArrayList<>();
        }

        if (processList != null) {
            processList.clear();
        } else {
            processList = new ArrayList<>();
        }

        if (apkList != null) {
            apkList.clear();
        } else {
            apkList = new ArrayList<>();
        }

        if (systemList != null) {
            systemList.clear();
        } else {
            systemList = new ArrayList<>();
        }

        if (systemCacheList != null) {
            systemCacheList.clear();
        } else {
            systemCacheList = new ArrayList<>();
        }


        if (cacheAndAdList != null) {
            cacheAndAdList.clear();
        } else {
            cacheAndAdList = new ArrayList<>();
        }


        // The handler must exist before the tasks below start, since each one posts to
        // scanHandler.
        HandlerThread handlerThread = new HandlerThread("handler_thread");
        handlerThread.start();


        scanHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-handleMessage-206-msg.what ", msg.what);

                switch (msg.what) {
                    // Ignored if the database part has already finished; otherwise it completes
                    // that part with whatever was grouped, possibly nothing.
                    case MSG_DB_ERROR://数据库扫描异常或没有数据
                        if (scanFinished) {
                            break;
                        }
                        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-handleMessage-226-- 数据库扫描异常或者读取数据库时点击暂停不扫描数据库返回");


                        scanFinished = true;
                        mergeBigList(5);

                        break;
                    // Like the error path, it treats the database part as done without grouping
                    // any batches.
                    case MSG_BACKGROUND_CACHE://使用后台扫描的缓存
                        if (scanFinished) {
                            break;
                        }

                        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-run-393--用后台扫描的缓存");

                        scanFinished = true;
                        mergeBigList(7);

                        break;
                    // Each source case ignores repeats of its own message, so a duplicate cannot
                    // trigger a second merge attempt for that source.
                    case MSG_APK_SCAN_DONE://apk扫描返回
                        if (packageScanDone) {
                            break;
                        }
                        packageScanDone = true;
                        mergeBigList(1);

                        break;
                    case MSG_MEMORY_SCAN_DONE://正在运行内存扫描返回
                        if (memoryScanDone) {
                            break;
                        }

                        memoryScanDone = true;
                        mergeBigList(2);

                        break;
                    case MSG_SYSTEM_JUNK_DONE://系统扫描返回
                        if (systemJunkScanDone) {
                            break;
                        }
                        systemJunkScanDone = true;
                        mergeBigList(3);
                        break;
                    case MSG_APP_CACHE_DONE://应用缓存扫描返回
                        if (appCacheScanDone) {
                            break;
                        }
                        appCacheScanDone = true;
                        mergeBigList(4);

                        break;
                    case MSG_ANDROID_DATA_DONE://android/data扫描返回

                        if (androidDataScanDone) {
                            break;
                        }
                        androidDataScanDone = true;
                        mergeBigList(6);

                        break;
                    case MSG_DB_BATCH_1:
                        if (firstDbBatchDone) {
                            break;
                        }
                        // The batch's list is appended to secondLevelList; a null or empty list
                        // still counts as delivered.
                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos1 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos1 != null && secondPlusgarbageInfos1.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos1);
                        }

                        firstDbBatchDone = true;

                        dealGarbageList();

                        break;
                    case MSG_DB_BATCH_2:
                        if (secondDbBatchDone) {
                            break;
                        }

                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos2 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos2 != null && secondPlusgarbageInfos2.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos2);
                        }

                        secondDbBatchDone = true;

                        dealGarbageList();

                        break;
                    case MSG_DB_BATCH_3:
                        if (thirdDbBatchDone) {
                            break;
                        }

                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos3 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos3 != null && secondPlusgarbageInfos3.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos3);
                        }

                        thirdDbBatchDone = true;

                        dealGarbageList();

                        break;
                    case MSG_DB_BATCH_4:
                        if (fourthDbBatchDone) {
                            break;
                        }

                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos4 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos4 != null && secondPlusgarbageInfos4.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos4);
                        }

                        fourthDbBatchDone = true;

                        dealGarbageList();

                        break;

                    case MSG_DB_BATCH_5:
                        if (fifthDbBatchDone) {
                            break;
                        }

                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos5 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos5 != null && secondPlusgarbageInfos5.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos5);
                        }

                        fifthDbBatchDone = true;

                        dealGarbageList();

                        break;

                    case MSG_DB_BATCH_6:
                        if (sixthDbBatchDone) {
                            break;
                        }

                        List<SecondlevelGarbageInfo> secondPlusgarbageInfos6 = (List<SecondlevelGarbageInfo>) msg.obj;

                        if (secondPlusgarbageInfos6 != null && secondPlusgarbageInfos6.size() > 0) {
                            secondLevelList.addAll(secondPlusgarbageInfos6);
                        }

                        sixthDbBatchDone = true;

                        dealGarbageList();

                        break;

                    default:
                        break;
                }
            }
        };

        //扫描开始
        ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-scanGarbage-191--", new Runnable() {
            @Override
            public void run() {
                //扫描安装包路径
                ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-197--", new Runnable() {
                    @Override
                    public void run() {
                        //扫描安装包
                        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler---run----257--   = ");
                        // The package query runs only when apkList is empty; if it is skipped, no
                        // MSG_APK_SCAN_DONE is sent and the merge keeps waiting.
                        if (apkList == null || apkList.size() == 0) {
                            scanner.queryApkFiles(mScanTypeFlag, true, new GarbageScanner.ListCallback() {
                                @Override
                                public void onListReady(List<OnelevelGarbageInfo> list) {
                                    Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-onResult-286-");
                                    apkList = list;

                                    if (progressCallback != null) {
                                        String progressText = "安装包扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";

                                        progressCallback.onProgress(progressText);
                                    }
                                    // Sent from the callback once apkList holds the result, so the
                                    // merge reads the new list.
                                    scanHandler.sendEmptyMessage(MSG_APK_SCAN_DONE);
                                }
                            });

                        }
                    }
                });

                //扫描内存进程
                ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-207--", new Runnable() {
                    @Override
                    public void run() {
                        //扫描内存进程，结果在mergeBigList 合并
                        processList = scanner.getRunningMemoryGarbage(mScanTypeFlag, true, true);
                        // Sent after processList is assigned, so the merge sees this scan's
                        // result.
                        scanHandler.sendEmptyMessage(MSG_MEMORY_SCAN_DONE);

                        if (progressCallback != null) {
                            String progressText = "运行内存扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";
                            progressCallback.onProgress(progressText);
                        }
                    }
                });

                //扫描系统路径
                ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-217--", new Runnable() {
                    @Override
                    public void run() {
                        //扫描system路径

                        systemList = scanner.getSystemGarbage(mScanTypeFlag, true);

                        // Sent after systemList is assigned, for the same reason.
                        scanHandler.sendEmptyMessage(MSG_SYSTEM_JUNK_DONE);

                        if (progressCallback != null) {
                            String progressText = "系统垃圾扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";
                            progressCallback.onProgress(progressText);
                        }
                    }
                });


                //扫描应用缓存
                ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-227--", new Runnable() {
                    @Override
                    public void run() {
                        //扫描应用缓存
                        Logger.exi("devtag", "GarbageScanNewControler---run----328--   = ");

                        // App cache is scanned only when today's day value is greater than the
                        // stored one; otherwise systemCacheList stays the empty list from the
                        // reset.
                        if (TimeUtil.getTimeByDay() > CleanPrefs.getInstance().getInt("clean_daily_scan_app_cache_in_system", 0)) {
                            // Android 8.0 (API 26) and later use a separate query.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                systemCacheList = scanner.getAppCacheOreo(mScanTypeFlag, true);
                            } else {
                                systemCacheList = scanner.getAppCacheGarbage(mScanTypeFlag, true, false);
                            }


                        }

                        scanHandler.sendEmptyMessage(MSG_APP_CACHE_DONE);

                        if (progressCallback != null) {
                            String progressText = "应用缓存扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";
                            progressCallback.onProgress(progressText);
                        }
                    }
                });


                ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-239-- ", new Runnable() {
                    @Override
                    public void run() {

                        //扫描android/data
                        scanner.scanAndroidData(true, new GarbageScanner.ResultCallback() {
                            @Override
                            public void onResult(List<OnelevelGarbageInfo> list) {
                                androidDataList = list;
                                // Sent after androidDataList is stored; messages from all worker
                                // threads queue on the handler in arrival order.
                                scanHandler.sendEmptyMessage(MSG_ANDROID_DATA_DONE);

                                if (progressCallback != null) {
                                    String progressText = "android/data扫描完毕，总耗时：" + (System.currentTimeMillis() - startTime) + " 毫秒";
                                    progressCallback.onProgress(progressText);
                                }
                            }
                        });


                    }




                });



                //扫描数据库
                try {
                    // Even click counts read ids ascending and odd ones descending; for example,
                    // after 3 cleans mod is 1, so the highest ids come first.
                    int mod = CleanPrefs.getInstance().getInt("clean_click_clean_garbage_times") % 2;

                    Logger.exi(Logger.ZYTAG, "--GarbageScanNewControler--run --476-- mod = ", mod);

                    DbManager db = DbHelper.getInstance().getDb();

                    if(db != null){
                        if (mod == 0) {
                            fileList = db.selector(FilePathInfoClean.class).orderBy("id", false).findAll(); //id小的在最前面
                        } else {
                            fileList = db.selector(FilePathInfoClean.class).orderBy("id", true).findAll(); //id大的在最前面
                        }
                    }



                    timber.log.Timber.tag(Logger.acan).d("GarbageScanNewControler  run  数据库有吗！！！！ : " + db);


                    // No rows, or the main activity in the foreground, skips the database scan and
                    // reports that part as finished through MSG_DB_ERROR.
                    if (fileList == null || fileList.size() <= 0 || FragmentViewPagerMainActivity.foreground) {
                        scanHandler.sendEmptyMessage(MSG_DB_ERROR);//没有数据库AC返回
                    } else {
                        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler---run  mFileList = ", fileList.size());
                        // A blocking deque so six workers can draw from one queue concurrently.
                        LinkedBlockingDeque<FilePathInfoClean> mFileList = new LinkedBlockingDeque<>();
                        mFileList.addAll(fileList);

                        //六个任务共同消费同一个队列
                        if (mFileList.size() > 0 && !FragmentViewPagerMainActivity.foreground) {
                            // Each worker posts its own batch code and grouping waits for all six,
                            // so the merge completes only after every worker's message has
                            // arrived.
                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-271--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_1;

                                    scanHandler.sendMessage(msg);
                                }
                            });

                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-283--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_2;

                                    scanHandler.sendMessage(msg);
                                }
                            });
                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-295--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_3;

                                    scanHandler.sendMessage(msg);
                                }
                            });

                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-307--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_4;

                                    scanHandler.sendMessage(msg);
                                }
                            });

                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-307--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_5;

                                    scanHandler.sendMessage(msg);
                                }
                            });

                            ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-307--", new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondlevelGarbageInfo> secondlevelGarbageInfos = scanner.collectDirGarbage(mFileList, mScanTypeFlag);

                                    Message msg = scanHandler.obtainMessage();

                                    msg.obj = secondlevelGarbageInfos;
                                    msg.what = MSG_DB_BATCH_6;

                                    scanHandler.sendMessage(msg);
                                }
                            });

                        } else {
                            scanHandler.sendEmptyMessage(MSG_DB_ERROR);//没有数据库AC返回
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the database still posts MSG_DB_ERROR, so the
                    // merge is not left waiting.
                    scanHandler.sendEmptyMessage(MSG_DB_ERROR);
                    Logger.exi(Logger.ZYTAG, "GarbageScanNewControler---run  " + e.toString());
                }

            }
        });


    }

    /**
     * Stores the caller's start time, which every progress message measures from, then runs the
     * scan.
     */
    public void startScan(int mScanTypeFlag, long startTime) {
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-scanGarbage-170-", mScanTypeFlag, startTime);
        this.startTime = startTime;
        scanGarbage(mScanTypeFlag);
    }


    /**
     * Clears the old list before swapping in the new one, so any holder of the old reference sees
     * it empty; passing the current list itself leaves it empty.
     */
    public void setAllGarbageList(List<OnelevelGarbageInfo> allGarbageList) {
        Logger.exi(Logger.ZYTAG, "GarbageScanNewControler-setAllGarbageList-129-");
        this.allGarbageList.clear();
        this.allGarbageList = allGarbageList;
    }

    /**
     * Replaces the category names until the next merge recomputes them.
     */
    public void setItemNames(ArrayList<String> itemNames) {
        this.itemNames = itemNames;
    }

    /**
     * Overrides the merged total until the next merge recomputes it.
     */
    public void setTotalSize2(long totalSize) {
        this.totalSize = totalSize;
    }


}
