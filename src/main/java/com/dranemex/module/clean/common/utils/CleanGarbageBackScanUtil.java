/*
 * Holds, in one process-wide instance, the results of a background garbage scan split into six
 * categories: apk, memory, system, app cache, android data and db. Each category has a byte size,
 * an entry list and a checked flag. clearByType picks a category by its type string, deletes or
 * kills what the checked entries point at, empties the list, zeroes the size and returns the size
 * it had. getSizeByType reads the same size fields. The total from the last scan lives in
 * CleanPrefs instead: saveScanSizeAndNotify writes it on a worker and then posts
 * garbage_back_scan_finish on the main thread, and getLastScanSize reads it back.
 */
package com.dranemex.module.clean.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 单例存储扫描结果
 */
public class CleanGarbageBackScanUtil {

    /**
     * Each category's clear method reads and zeroes its size before touching the list, so the size
     * reads 0 after a clear even if deleting fails part way.
     */
    private long apkSize = 0;
    private List<OnelevelGarbageInfo> apkGarbageList = new ArrayList<>();
    private boolean apkChecked = false;

    private long memorySize = 0;
    private List<OnelevelGarbageInfo> memoryGarbageList = new ArrayList<>();
    private boolean memoryChecked = false;

    private long systemSize = 0;
    private List<OnelevelGarbageInfo> systemGarbageList = new ArrayList<>();
    private boolean systemChecked = false;

    private long appCacheSize = 0;
    private List<SecondlevelGarbageInfo> appCacheGarbageList = new ArrayList<>();
    private boolean appCacheChecked = false;

    private long androidDataSize = 0;
    private List<OnelevelGarbageInfo> androidDataGarbageList = new ArrayList<>();
    private boolean androidDataChecked = false;

    /**
     * The three temp sizes are zeroed together with dbSize whenever db garbage is cleared.
     */
    private long dbSize = 0;
    private long cacheSizeTemp = 0;
    private long mediaSizeTemp = 0;
    private long otherSizeTemp = 0;
    private List<OnelevelGarbageInfo> dbGarbageList = new ArrayList<>();
    private boolean dbChecked = false;

    private long unusedSize = 0;

    private boolean needRefresh = false;
    /**
     * Set by each clear method that finds a non-null list; for app cache, only a non-empty one.
     */
    private boolean hasCleaned = false;
    private long lastScanSizeTemp = 0;

    private long unusedTotal = 0;

    /**
     * Created on the first system clean and reused for later ones.
     */
    private GarbageScanner memoryCleaner;

    /**
     * Returns 0 for any num.
     */
    public long getPlaceholderSize(int num) {
        return 0;
    }

    private CleanGarbageBackScanUtil() {
    }

    /**
     * The holder class is initialised on first access, so the single instance is created lazily
     * and JVM class initialisation makes that creation thread-safe.
     */
    public static CleanGarbageBackScanUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final CleanGarbageBackScanUtil INSTANCE = new CleanGarbageBackScanUtil();
    }

    /**
     * 跟随资料扫描的垃圾大小
     */
    public void saveScanSize(long hasjunk) {
        // Zero and negative sizes both store 0, e.g. -5 becomes 0, and the finish event is posted
        // with no delay.
        saveScanSizeAndNotify(hasjunk <= 0 ? 0 : hasjunk, 0);
    }

    public void saveScanSizeAndNotify(final long size, final long delay) {
        // The pref write happens on the worker before the main-thread post is scheduled, so a
        // subscriber that calls getLastScanSize on the event sees the new size. delay is in
        // milliseconds, as postDelayed takes it.
        ThreadTaskUtil.executeNormalTask("-CleanGarbageBackScanUtil-88-", new Runnable() {
            @Override
            public void run() {
                CleanPrefs.getInstance().putLong("clean_last_garbage_back_scan_size", size);
                Handler handler = new Handler(Looper.getMainLooper());
                //通知 拉取数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CleanEventBusEntity
                                ("garbage_back_scan_finish"));
                    }
                }, delay);
            }
        });

    }

    public long getLastScanSize() {
        return CleanPrefs.getInstance().getLong("clean_last_garbage_back_scan_size");
    }

    public void resetLastScanSizeTemp() {
        lastScanSizeTemp = 0;
    }

    public void setNeedRefresh(boolean needRefresh) {
        // Only true is stored; passing false leaves the flag as it was.
        if (needRefresh) {
            this.needRefresh = needRefresh;
        }
    }

    public long getSizeByType(String type) {
        // An unknown type yields 0, and a null type throws NullPointerException from the string
        // switch.
        switch (type) {
            case "type_apk":
                return apkSize;
            case "type_appCache":
                return appCacheSize;
            case "type_memory":
                return memorySize;
            case "type_db":
                return dbSize;
            case "type_androidData":
                return androidDataSize;
            case "type_system":
                return systemSize;
            default:
                return 0L;
        }
    }


    /**
     * 清理 apk垃圾
     */
    private long clearApkGarbage() {
        // The size is captured and zeroed first, so the method returns what the scan reported,
        // e.g. 3000 bytes, whatever each delete returns. Only entries whose isAllchecked is true
        // are deleted, by their catalog path.
        long temp = apkSize;
        apkSize = 0;
        if (apkGarbageList != null) {
            hasCleaned = true;
            try {
                for (OnelevelGarbageInfo info : apkGarbageList) {
                    if (info != null && info.isAllchecked()) {
                        String cata = info.getGarbageCatalog();
                        File f = new File(cata);
                        f.delete();
                    }
                }
                apkGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    private long clearSystemGarbage() {
        // System garbage is not deleted entry by entry; the whole clean goes through
        // GarbageScanner.cleanSystemOtherGarbage, and the list is then emptied.
        long temp = systemSize;
        systemSize = 0;
        if (systemGarbageList != null) {
            hasCleaned = true;
            if (null == memoryCleaner) {
                memoryCleaner = new GarbageScanner(CommonApplication.getAppContext());
            }
            memoryCleaner.cleanSystemOtherGarbage();
            try {
                systemGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return temp;
    }

    /**
     * 清理 内存垃圾
     */
    private long clearMemoryGarbage() {
        long temp = memorySize;
        memorySize = 0;
        if (memoryGarbageList != null) {
            hasCleaned = true;
            try {
                for (OnelevelGarbageInfo info : memoryGarbageList) {
                    // Each checked entry has its process killed by package name and pid.
                    if (info != null && info.isAllchecked()) {
                        PackageUtils.killProcess(info.getPackageName(),
                                info.getPid());
                    }
                }
                memoryGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return temp;
    }

    /**
     * 清理 app缓存
     */
    private void clearAppCacheGarbage() {
        Logger.exi(Logger.ZYTAG, "CleanGarbageBackScanUtil-clearAppCacheGarbage-461--");
        // The size is zeroed only when the list holds entries, while ScanStateHolder.reset runs in
        // every case. Nothing is deleted from disk here, and no size is returned.
        if (appCacheGarbageList != null && appCacheGarbageList.size() > 0) {
            appCacheSize = 0;
            hasCleaned = true;
            try {
                appCacheGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        ScanStateHolder.reset();

    }


    /**
     * 清理 androidData垃圾
     */
    private long clearAndroidDataGarbage() {
        long temp = androidDataSize;
        androidDataSize = 0;
        if (androidDataGarbageList != null) {
            hasCleaned = true;
            try {
                for (OnelevelGarbageInfo info : androidDataGarbageList) {
                    // Only checked sub-entries of fully checked entries are deleted, each
                    // recursively from its file catalog. If a sub-entry is not a
                    // SecondlevelGarbageInfo, the ClassCastException lands in the catch and the
                    // list is not cleared.
                    if (info != null && info.isAllchecked()) {
                        List<com.chad.library.adapter.base.entity.node.BaseNode> subList = info
                                .getSubGarbages();
                        if (subList != null) {
                            for (com.chad.library.adapter.base.entity.node.BaseNode subItem : subList) {
                                SecondlevelGarbageInfo gn = (SecondlevelGarbageInfo) subItem;
                                if (gn.isChecked()) {
                                    String cata = gn.getFilecatalog();
                                    FileUtils.deleteRecursively(cata);

                                }
                            }
                        }
                    }
                }
                androidDataGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return temp;
    }

    /**
     * 清理 DB垃圾
     */
    private long clearDbGarbage() {
        long temp = dbSize;
        dbSize = 0;
        cacheSizeTemp = 0;
        mediaSizeTemp = 0;
        otherSizeTemp = 0;
        if (dbGarbageList != null) {
            hasCleaned = true;
            try {
                for (OnelevelGarbageInfo info : dbGarbageList) {
                    // Entries with sub-items delete only the checked ones; fully checked entries
                    // without sub-items delete their whole catalog path.
                    if (info != null) {
                        if (info.getSubGarbages() != null) {
                            List<com.chad.library.adapter.base.entity.node.BaseNode> subList = info
                                    .getSubGarbages();
                            if (subList != null) {
                                for (com.chad.library.adapter.base.entity.node.BaseNode subItem : subList) {
                                    SecondlevelGarbageInfo gn = (SecondlevelGarbageInfo) subItem;
                                    if (gn.getFilecatalog() != null && gn.isChecked()) {
                                        String cata = gn.getFilecatalog();
                                        FileUtils.deleteRecursively(cata);
                                    }
                                }
                            }
                        } else if (info.isAllchecked()) {
                            FileUtils.deleteRecursively(new PublicCompatFile(info
                                    .getGarbageCatalog()));
                        }

                    }
                }
                dbGarbageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return temp;
    }

    /**
     * 按类型清理垃圾，返回清理的大小
     */
    public long clearByType(String type) {
        // type_appCache always returns 0 because clearAppCacheGarbage returns nothing, so read
        // getSizeByType first when the freed size is needed. An unknown type returns 0 and changes
        // nothing.
        long temp = 0;
        switch (type) {
            case "type_apk":
                temp = clearApkGarbage();
                break;
            case "type_appCache":
                clearAppCacheGarbage();
                break;
            case "type_memory":
                temp = clearMemoryGarbage();
                break;
            case "type_db":
                temp = clearDbGarbage();
                break;
            case "type_androidData":
                temp = clearAndroidDataGarbage();
                break;
            case "type_system":
                temp = clearSystemGarbage();
                break;
            default:
                break;
        }
        return temp;
    }


}
