/*
 * Wraps an AdDao behind one lazily created shared instance so callers can read and write ad
 * records and entries without handling errors. Each data method forwards to a single DAO call
 * inside a catch-all that prints the stack trace and returns a fallback: null for lookups, true
 * for isAbsent, 0 for counts, nothing for writes. The DAO is fixed at construction, by getInstance
 * from the application database or directly in tests.
 */
package com.seldeno.adlibrary.db;

import androidx.annotation.VisibleForTesting;

import com.seldeno.adlibrary.bean.AdRecord;
import com.seldeno.adlibrary.bean.AdEntry;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.util.List;

/**
 * 缓存
 */
public class AggAdCache {
    /**
     * Volatile so threads reading it outside the lock see a fully built instance.
     */
    private static volatile AggAdCache instance;
    private final AdDao dao;

    /**
     * 构造函数
     */
    @VisibleForTesting
    AggAdCache(AdDao dao) {
        this.dao = dao;
    }

    /**
     * 获取单例
     */
    public static AggAdCache getInstance() {
        if (instance == null) {
            synchronized (AggAdCache.class) {
                // Rechecked under the lock so two threads that both passed the first check create
                // only one instance.
                if (instance == null) {
                    final AggAdDatabase database = AggAdDatabase.getInstance(CommonApplication.getApplication());
                    instance = new AggAdCache(database.getAdDao());
                }
            }
        }
        return instance;
    }

    /**
     * 根据 ID 获取广告
     */
    public AdRecord getAd(String adsId) {
        try {
            return dao.findAdStat(adsId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Reached only when the DAO call throws, so callers must null-check.
        return null;
    }

    /**
     * 获取全部的推荐内容
     */
    public List<AdEntry> getAds() {
        try {
            return dao.findPopularAds();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 添加广告
     */
    public void insertAd(AdRecord ad) {
        try {
            dao.insertAdStat(ad);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 查询广告是否存在
     */
    public boolean isAbsent(final AdEntry entry) {
        try {
            // A null entry throws here and is caught, so it counts as absent.
            return dao.findAd(entry.getTitle(), entry.getDescription()) == null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A failed query reports the entry as absent.
        return true;
    }

    /**
     * 查询广告，是否存在
     */
    public int getAdCount(final AdEntry entry) {
        try {
            return dao.getShowCount(entry.getTitle(), entry.getDescription());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A failure reads as zero shows, the same as a real zero.
        return 0;
    }


    /**
     * 删除广告
     */
    public void removeAd(AdRecord ad) {
        try {
            dao.updateAdStat(ad);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void insertAds(List<AdEntry> adEntries) {
        try {
            dao.updateAds(adEntries);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
