/*
 * Picks an ad to show for a slot and drives preloading for the ad ids behind each slot. preloadAd
 * and addBackupAd register slot parameters and one loader per ad id, all sharing this instance's
 * cache pools and display limiter. getAdInternal then searches in a fixed order: the slot's own id
 * pool, then the backup ids in the cache's order, then the other ids cached for the same ad type.
 * Along the way it drops entries the limiter rejects with -2 or -3, triggers forced reloads, and
 * tracks consecutive misses across calls.
 */
package com.seldeno.adlibrary;

import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.cache.AdCacheManager;
import com.seldeno.adlibrary.cache.AdDisplayLimiter;
import com.seldeno.adlibrary.cache.AdSorter;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.load.AdRequestTracker;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AdManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AdManager instance;
    /**
     * Holds slot parameters and one AdLoader per ad id; getAdInternal finds parameters with the ad
     * code and loaders with the parameter's getUrl value.
     */
    private final AdRequestTracker requestTracker = new AdRequestTracker();
    /**
     * Per-id entry pools that loaders fill; chosen entries move from here into its transit cache.
     */
    private final AdCacheManager adCache = new AdCacheManager();
    public static AdListener listener;
    /**
     * Shared with every registered loader via setPool; canShowAd returns 1 when an entry may be
     * shown and a negative code otherwise.
     */
    private final AdDisplayLimiter statusChecker = new AdDisplayLimiter();
    /**
     * Grows once per non-empty backup id that yields nothing and returns to 0 only when an entry
     * is taken; at 3 or more, the next getAdInternal call resets the limiter first.
     */
    private int consecutiveMisses;
    /**
     * True after an entry is taken from a backup id, false again after any backup id comes up
     * empty.
     */
    private boolean usingBackup;

    public interface AdListener {
        void onAdCached(String adsId);

        void onAdRequested(int type, String code, int source, String id, String title, String desc, String info, int status, String key, String value, String label, String extra);
    }

    private AdManager() {
    }

    /**
     * Lazily creates the one shared manager; the second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only logs, and only while AdSwitches.enabled is set; the codes -4 to -1 go to the error log
     * with their reason, 1 goes to the info log, and any other code is ignored.
     */
    private void logAdStatus(int adStatus, String adInfo) {
        if (AdSwitches.enabled) {
            switch (adStatus) {
                case -4:
                    LogUtils.e("MainAd", adInfo + "---已展示超过5次或者已点击");
                    return;
                case -3:
                    LogUtils.e("MainAd", adInfo + "---已安装");
                    return;
                case -2:
                    LogUtils.e("MainAd", adInfo + "---已过期");
                    return;
                case -1:
                    LogUtils.e("MainAd", adInfo + "---最近使用过");
                    return;
                case 1:
                    LogUtils.i("MainAd", adInfo + "---正常");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Does nothing when no loader is registered for the id; otherwise passes the force flag on to
     * that loader.
     */
    private void requestAdById(String adId, boolean forceRequest) {
        AdLoader cacheAdRequest = this.requestTracker.getRequest(adId);
        if (cacheAdRequest != null) {
            LogUtils.i("MainAd", "requestAd:  adsId " + adId);
            cacheAdRequest.requestAd(forceRequest);
        }
    }

    /**
     * Registers a backup id the same way as preloadAd, but never starts a request, so its pool
     * fills only when something else triggers that loader.
     */
    public void addBackupAd(AdLoader adRequest) {
        this.requestTracker.addParam(adRequest.adParam);
        AdLoader cacheAdRequest = this.requestTracker.getRequest(adRequest.adParam.getUrl());
        LogUtils.i("MainAd", " addBackUpAd 备用广告请求参数 :  adRequest " + adRequest.adParam.getKey() + " 广告id " + adRequest.adParam.getUrl() + " 广告code " + adRequest.adParam.getCode());
        this.adCache.dispatchCacheTask(adRequest.adParam);
        if (cacheAdRequest == null) {
            this.requestTracker.addRequest(adRequest);
            adRequest.bindCache(this.adCache);
            adRequest.setPool(this.statusChecker);
        } else if (!adRequest.adParam.getCode().equals(cacheAdRequest.adParam.getCode())) {
            cacheAdRequest.adParam = adRequest.adParam;
        }
    }

    /**
     * Shorthand that asks for layout 992, consumes the chosen entry and never triggers a follow-up
     * request when a pool empties.
     */
    public AdEntry getAd(int adsType, String adsCode, boolean forceRequest, boolean hasBackup) {
        return getAdInternal(adsType, adsCode, 992, forceRequest, hasBackup, true, false);
    }

    /**
     * Returns the first showable entry found, or null. With deleteChooseAd false it only peeks:
     * the entry comes back without being removed, recorded or counted. Layout type is checked only
     * for backup and same-type entries; the slot's own pool returns any entry with status 1.
     */
    public AdEntry getAdInternal(int adsType, String adsCode, int adLayoutType, boolean forceRequest, boolean hasBackup, boolean deleteChooseAd, boolean autoRequestNextPage) {
        // Example: with two empty backup ids, each call adds 2, so after two such calls the count
        // is 4 and the third call resets shown counts and drops the oldest ad for this type before
        // searching.
        if (this.consecutiveMisses >= 3) {
            this.statusChecker.resetShownCounts();
            this.statusChecker.removeOldestAd(adsType);
        }
        AdSlotInfo adParam = this.requestTracker.getParam(adsCode);
        LogUtils.i("MainAd", "  \n\n\nAggAdManager getAd 开始获取广告 还未判断adParam adsCode " + adsCode + " adParam " + adParam + " deleteChooseAd " + deleteChooseAd);
        // An unknown slot or one whose priority is 0 gets null before any pool is read, so no miss
        // is counted and no request is forced.
        if (adParam == null || adParam.getPriority() == 0) {
            return null;
        }
        LogUtils.i("MainAd", "AggAdManager getAd 获取广告 adsCode " + adsCode + " getSource " + adParam.getPriority() + " getAdsCode " + adParam.getCode() + " getAdsId " + adParam.getUrl());
        // Both the pool and the loader are looked up by the slot's getUrl value, not by its code.
        AdSorter cacheJob = this.adCache.getCacheJob(adParam.getUrl());
        AdLoader cacheAdRequest = this.requestTracker.getRequest(adParam.getUrl());
        if (cacheJob != null) {
            try {
                Iterator<AdEntry> iterator = cacheJob.getItems().iterator();
                LogUtils.i("MainAd", " 主id 广告 条数  " + cacheJob.getItems().size() + " adsCode " + adsCode);
                while (iterator.hasNext()) {
                    AdEntry entry = iterator.next();
                    int adStatus = this.statusChecker.canShowAd(adsType, entry);
                    logAdStatus(adStatus, "获取主id广告code:  " + entry.getSlot().getCode() + " 获取主id广告adStatus : " + adStatus + " expect : " + adLayoutType);
                    if (adStatus == 1) {
                        // Consuming an entry moves it to the transit cache, records it as shown
                        // for this type, and clears both the global miss count and the loader's
                        // unavailable count.
                        if (deleteChooseAd) {
                            this.adCache.addToTransitCache(entry);
                            this.statusChecker.recordShownAd(adsType, entry);
                            this.consecutiveMisses = 0;
                            if (cacheAdRequest != null) {
                                cacheAdRequest.resetUnAvailableCount();
                                // The entry is re-stamped with the caller's slot when no loader
                                // exists or the loader's code differs from the requested one, so
                                // it reports the slot it was shown for.
                                if (!cacheAdRequest.adParam.getCode().equals(adParam.getCode())) {
                                    entry.setSlot(adParam);
                                }
                            } else {
                                entry.setSlot(adParam);
                            }
                            LogUtils.i("MainAd", " 取出 主id " + adLayoutType + "类型 广告 " + entry.getExtra() + " adsCode " + adsCode + "    \n\n\n");
                            // Removal goes through the iterator so the loop can safely continue;
                            // only after it can the hasNext check tell whether this was the last
                            // entry and a forced reload of this id is due.
                            iterator.remove();
                            if (autoRequestNextPage && !iterator.hasNext()) {
                                requestAdById(adParam.getUrl(), true);
                            }
                            return entry;
                        }
                        return entry;
                    }
                    // Entries with status -2 or -3 are dropped from the pool for good, while other
                    // negative codes leave them for a later call.
                    if (adStatus == -2 || adStatus == -3) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                // A failure while reading the primary pool is only logged; the search carries on
                // as if that pool were empty.
                LogUtils.i("MainAd", " 主id " + "Exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        // Reached whenever the primary pool yields nothing, including when it has no pool at all.
        if (cacheAdRequest != null) {
            cacheAdRequest.increaseUnAvailableCount();
        }
        // The forced reload of the primary id is issued before any fallback, so it runs even when
        // a backup or same-type entry is returned.
        if (forceRequest) {
            requestAdById(adParam.getUrl(), true);
            LogUtils.e("MainAd", "主广告id没有" + adLayoutType + "类型的广告: 强制请求广告 该Id广告  " + adParam.getUrl() + " 该code " + adParam.getCode());
        }
        // Without backups the search stops here and the same-type stage is skipped too.
        if (!hasBackup) {
            return null;
        }
        List<String> orderedIds = this.adCache.getOrderedIds();
        int i = 0;
        while (i < orderedIds.size()) {
            String backupId = orderedIds.get(i);
            // Blank ids are skipped without counting a miss or forcing a request.
            if (!TextUtils.isEmpty(backupId)) {
                AdSorter backupJob = this.adCache.getCacheJob(backupId);
                AdLoader backupRequest = this.requestTracker.getRequest(backupId);
                if (backupJob != null) {
                    try {
                        Iterator<AdEntry> backupIterator = backupJob.getItems().iterator();
                        LogUtils.i("MainAd", " 备选id " + backupId + " 广告 条数  " + backupJob.getItems().size());
                        while (backupIterator.hasNext()) {
                            AdEntry backupAd = backupIterator.next();
                            int backupStatus = this.statusChecker.canShowAd(adsType, backupAd);
                            logAdStatus(backupStatus, "主 code " + adsCode + " 获取备用广告code:  " + backupAd.getSlot().getCode() + "获取备用广告id " + backupId + "---" + backupAd.getTitleAndDescription() + " 当前备用广告展示次数:  " + backupAd.getShowCount());
                            if (backupStatus == 1) {
                                // Showable backup entries that do not fit the requested layout
                                // stay in the pool untouched.
                                if (matchesAdType(backupAd, adLayoutType)) {
                                    if (deleteChooseAd) {
                                        this.adCache.addToTransitCache(backupAd);
                                        this.statusChecker.recordShownAd(adsType, backupAd);
                                        backupIterator.remove();
                                        this.consecutiveMisses = 0;
                                        this.usingBackup = true;
                                        if (backupRequest != null) {
                                            backupRequest.resetUnAvailableCount();
                                        }
                                        LogUtils.i("MainAd", " 取出 备选 广告 " + backupAd.getExtra() + " adsCode " + backupAd.getSlot().getCode() + "    \n\n\n");
                                        if (autoRequestNextPage && !backupIterator.hasNext()) {
                                            // When this backup pool empties, the reload goes to
                                            // the primary slot id, not to the backup id.
                                            requestAdById(adParam.getUrl(), true);
                                        }
                                        return backupAd;
                                    }
                                    return backupAd;
                                }
                            } else if (backupStatus == -2 || backupStatus == -3) {
                                backupIterator.remove();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.i("MainAd", " 备选id " + "Exception " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // The log names the primary slot's id and code, not the backup id that has no
                    // pool.
                    LogUtils.i("MainAd", "该备选无缓存  " + adParam.getUrl() + " 该code " + adParam.getCode());
                }
                // Every non-blank backup id that returns nothing counts as a miss, whether it had
                // no pool, only unusable entries or threw; example: three such ids in one call
                // raise consecutiveMisses by 3.
                if (backupRequest != null) {
                    backupRequest.increaseUnAvailableCount();
                }
                this.consecutiveMisses++;
                this.usingBackup = false;
                // Each empty backup id is force-reloaded separately when forceRequest is set.
                if (forceRequest) {
                    LogUtils.e("MainAd", "未获取到广告: 强制请求备用广告  " + backupId + " 那个code没数据要强制使用备选 " + adsCode);
                    requestAdById(backupId, true);
                }
                i++;
            } else {
                i++;
            }
        }
        // Last resort: other ids the cache groups under this ad type; this stage counts no misses
        // and forces no requests.
        HashSet<String> cachedIdsForType = this.adCache.getIdSet(adsType);
        if (cachedIdsForType != null) {
            for (String sameTypeId : cachedIdsForType) {
                // The slot's own id is skipped here since its pool was already searched first.
                if (!adParam.getUrl().equals(sameTypeId)) {
                    AdSorter sameTypeJob = this.adCache.getCacheJob(sameTypeId);
                    if (sameTypeJob != null) {
                        try {
                            Iterator<AdEntry> sameTypeIterator = sameTypeJob.getItems().iterator();
                            LogUtils.i("MainAd", " 获取同类型广告 adId = " + sameTypeId + " 条数  " + sameTypeJob.getItems().size());
                            while (sameTypeIterator.hasNext()) {
                                AdEntry sameTypeAd = sameTypeIterator.next();
                                int canShowAd = this.statusChecker.canShowAd(adsType, sameTypeAd);
                                logAdStatus(canShowAd, "主code " + adsCode + " 获取同类型广告-340:  " + sameTypeAd.getSlot().getCode() + "---" + sameTypeAd.getTitleAndDescription() + " statusCode:  " + canShowAd);
                                if (canShowAd == 1) {
                                    if (matchesAdType(sameTypeAd, adLayoutType)) {
                                        if (deleteChooseAd) {
                                            sameTypeIterator.remove();
                                            this.adCache.addToTransitCache(sameTypeAd);
                                            this.statusChecker.recordShownAd(adsType, sameTypeAd);
                                            this.consecutiveMisses = 0;
                                            // Only entries taken in this same-type stage are
                                            // flagged as selected.
                                            sameTypeAd.setSelected(true);
                                            LogUtils.i("MainAd", " 取出 同类型 广告 " + sameTypeAd.getExtra() + " adsCode = " + sameTypeAd.getSlot().getCode() + " adsid = " + sameTypeAd.getSlot().getUrl() + "    \n\n\n");
                                            return sameTypeAd;
                                        }
                                        return sameTypeAd;
                                    }
                                    // A showable entry that fails the layout check skips the log
                                    // line below and stays in the pool.
                                    continue;
                                } else if (canShowAd == -2 || canShowAd == -3) {
                                    sameTypeIterator.remove();
                                }
                                // Logged for each rejected entry, whether or not it was removed.
                                LogUtils.i("MainAd", " 没有 同类型 广告 " + sameTypeAd.getExtra() + " adsCode = " + sameTypeAd.getSlot().getCode() + " adsid = " + sameTypeAd.getSlot().getUrl() + "    \n\n\n");
                            }
                        } catch (Exception e) {
                            LogUtils.i("MainAd", " 同位置id " + "Exception " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached only when all three stages found nothing usable.
        return null;
    }

    // Checks whether the ad's creative fits the requested layout type (by ad class and image orientation).
    public boolean matchesAdType(AdEntry ad, int adLayoutType) {
        // An entry with no underlying ad object never matches, even for layout 990.
        if (ad == null || ad.getExtra() == null) {
            return false;
        }
        // 990 accepts any ad object without checking its class.
        if (990 == adLayoutType) {
            return true;
        }
        try {
            // 997 and 996 take express views outright, and native ads only when the first image is
            // wider than tall.
            if (997 == adLayoutType) {
                if (ad.getExtra() instanceof TTNativeExpressAd || ad.getExtra() instanceof NativeExpressADView) {
                    return true;
                }
                if (ad.getExtra() instanceof NativeUnifiedADData) {
                    NativeUnifiedADData data = (NativeUnifiedADData) ad.getExtra();
                    return data.getPictureHeight() < data.getPictureWidth();
                }
                if (ad.getExtra() instanceof TTNativeAd) {
                    TTNativeAd nativeAd = (TTNativeAd) ad.getExtra();
                    // Only the first image of a TTNativeAd is measured; an empty image list
                    // throws, which the catch below turns into false.
                    return nativeAd.getImageList().get(0).getHeight() < nativeAd.getImageList().get(0).getWidth();
                }
            }
            // 993 takes express views only.
            if (993 == adLayoutType) {
                return ad.getExtra() instanceof TTNativeExpressAd || ad.getExtra() instanceof NativeExpressADView;
            }
            // 991 takes native ads with portrait images; for example 720 wide by 1280 high passes,
            // while equal sides fail here and in the landscape checks.
            if (adLayoutType == 991) {
                if (ad.getExtra() instanceof NativeUnifiedADData) {
                    NativeUnifiedADData data = (NativeUnifiedADData) ad.getExtra();
                    return data.getPictureHeight() > data.getPictureWidth();
                }
                if (ad.getExtra() instanceof TTNativeAd) {
                    TTNativeAd nativeAd = (TTNativeAd) ad.getExtra();
                    return nativeAd.getImageList().get(0).getHeight() > nativeAd.getImageList().get(0).getWidth();
                }
            }
            // 992 takes only native ads with landscape images, so express views never match it.
            if (adLayoutType == 992) {
                if (ad.getExtra() instanceof NativeUnifiedADData) {
                    NativeUnifiedADData data = (NativeUnifiedADData) ad.getExtra();
                    return data.getPictureHeight() < data.getPictureWidth();
                }
                if (ad.getExtra() instanceof TTNativeAd) {
                    TTNativeAd nativeAd = (TTNativeAd) ad.getExtra();
                    return nativeAd.getImageList().get(0).getHeight() < nativeAd.getImageList().get(0).getWidth();
                }
            }
            // 994 takes either native ad type whatever its image shape.
            if (adLayoutType == 994 && (ad.getExtra() instanceof NativeUnifiedADData || ad.getExtra() instanceof TTNativeAd)) {
                return true;
            }
            // 995 takes all four supported ad classes without measuring images.
            if (adLayoutType == 995 && (ad.getExtra() instanceof NativeUnifiedADData || ad.getExtra() instanceof TTNativeAd
                    || ad.getExtra() instanceof TTNativeExpressAd || ad.getExtra() instanceof NativeExpressADView)) {
                return true;
            }
            if (adLayoutType == 996) {
                if (ad.getExtra() instanceof TTNativeExpressAd || ad.getExtra() instanceof NativeExpressADView) {
                    return true;
                }
                if (ad.getExtra() instanceof NativeUnifiedADData) {
                    NativeUnifiedADData data = (NativeUnifiedADData) ad.getExtra();
                    return data.getPictureHeight() < data.getPictureWidth();
                }
                if (ad.getExtra() instanceof TTNativeAd) {
                    TTNativeAd nativeAd = (TTNativeAd) ad.getExtra();
                    return nativeAd.getImageList().get(0).getHeight() < nativeAd.getImageList().get(0).getWidth();
                }
            }
        } catch (Exception e) {
            // Any failure while inspecting the ad, such as a missing image list, is logged and
            // treated as no match.
            e.printStackTrace();
            LogUtils.e("dev", e.toString());
        }
        return false;
    }

    /**
     * Only the slot parameters are dropped; the loader and cached pool registered under its id
     * stay in place.
     */
    public void removeAdParam(AdSlotInfo param) {
        LogUtils.i("MainAd", "AggAdManager removeAdParam 删内存AdParam " + param.getCode() + " mRequestTracker " + this.requestTracker);
        this.requestTracker.removeParam(param);
    }

    /**
     * Registers the slot's parameters, ensures a cache task for its id, and starts a non-forced
     * request. The first call for an id registers this loader and binds it to the shared cache and
     * limiter. Later calls reuse the existing loader and keep only the new parameters.
     */
    public void preloadAd(AdLoader adRequest) {
        this.requestTracker.addParam(adRequest.adParam);
        AdLoader cacheAdRequest = this.requestTracker.getRequest(adRequest.adParam.getUrl());
        LogUtils.i("MainAd", " requestAd:  adRequest " + adRequest.adParam.getKey() + " 广告code " + adRequest.adParam.getCode());
        this.adCache.dispatchCacheTask(adRequest.adParam);
        LogUtils.i("MainAd", " 当前id广告池是否有存储的id:  adRequest " + adRequest.adParam.getKey() + " cacheAdRequest " + cacheAdRequest);
        if (cacheAdRequest == null) {
            this.requestTracker.addRequest(adRequest);
            adRequest.bindCache(this.adCache);
            adRequest.setPool(this.statusChecker);
            adRequest.requestAd(false);
        } else {
            // Parameters are swapped in when the ad code differs, so the existing loader requests
            // for the latest slot.
            if (!adRequest.adParam.getCode().equals(cacheAdRequest.adParam.getCode())) {
                cacheAdRequest.adParam = adRequest.adParam;
            }
            // A changed retry count also replaces the parameters, even when the code is the same.
            if (adRequest.adParam.getRetryCount() != cacheAdRequest.adParam.getRetryCount()) {
                cacheAdRequest.adParam = adRequest.adParam;
            }
            // A non-forced request is issued on every call for an existing id, whether or not its
            // parameters changed.
            cacheAdRequest.requestAd(false);
        }
    }
}
