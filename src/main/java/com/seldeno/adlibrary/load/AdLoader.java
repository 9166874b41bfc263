/*
 * Base for loading ads for one slot. requestAd decides whether a real request is needed and, if
 * so, calls the subclass's doRequest. The decision uses the in-progress flag, a 20-minute
 * freshness stamp in prefs keyed by the slot URL, and the count of cached ads. That count is
 * either every cached ad or only those the display limiter allows, depending on a prefs switch.
 * bindCache registers this loader's cache with the manager, and setPool must supply the limiter
 * before requestAd runs on a fresh cache with the switch off.
 */
package com.seldeno.adlibrary.load;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.cache.AdCacheManager;
import com.seldeno.adlibrary.cache.AdDisplayLimiter;
import com.seldeno.adlibrary.cache.AdSorter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.List;

/**
 * 描述：完成广告的加载工作
 *
 * 注意点：
 * 0、单个AdLoader任务只能运行一个，请求中时不会重复发起请求
 *
 */
public abstract class AdLoader {

    /**
     * Its URL keys the prefs timestamp, the cache registration and the tracker entry, so it should
     * not change after binding.
     */
    public AdSlotInfo adParam;

    /**
     * Volatile so a state change made on one thread is seen by isRequesting on another.
     */
    protected volatile int requestState;  // 请求的状态

    /**
     * Counted up by callers through increaseUnAvailableCount; requestAd clears it once it reaches
     * 3.
     */
    private int unAvailableCount; // 无效广告的计数

    protected AdCacheManager cacheManager; // 广告的缓存管理者

    /**
     * Created in the constructor, so it is never null inside this class.
     */
    protected AdSorter adCache; // 广告的缓存表

    /**
     * Dereferenced without a null check when counting showable ads.
     */
    private AdDisplayLimiter poolChecker; // 广告展示次数限制器

    protected AdLoadListener listener; // 请求结果的回调


    public AdLoader(AdSlotInfo param) {
        this.adParam = param;
        this.adCache = new AdSorter();
        requestState = 1; // 未请求
    }



    /**
     * With isNewest false, a fresh cache holding at least one usable ad ends the call with state 3
     * and no request. With isNewest true, a request is always made, and a cache of 10 or more
     * first resets show counts and drops the oldest ad of this type. For example, a stamp 25
     * minutes old gives 1,500,000 ms, which is above 1,200,000, so the cache is cleared and
     * doRequest runs regardless of isNewest.
     */
    public void requestAd(boolean isNewest) {
        if (isRequesting()) {
            LogUtils.i("MainAd", "正在请求广告---" + this.adParam.getKey() + " 广告code " + adParam.getCode() + " 广告Id " + adParam.getUrl());
            return;  // 请求中则不必继续了
        }

        // Set before any check below, so a second call during this one returns early.
        requestState = 2; // 请求中

        // 上次广告请求的时间，超过20分钟视为缓存过期
        long adRequestTime = PrefsUtil.getInstance().getLong("key_ad_request_time_" + adParam.getUrl(), 0); // 上次广告请求
        // The stamp defaults to 0 when never saved, which always counts as expired.
        boolean isRequestTimeExpired = System.currentTimeMillis() - adRequestTime > 20 * 60 * 1000;
        int cacheSize = 0;
        if(isRequestTimeExpired) {
            // 作废所有缓存的广告
            adCache.clear();
        } else {
            // 表示没到缓存时间期限
            // 查看缓存池中是否有值
            if(!PrefsUtil.getInstance().getBoolean("open_gdt_adfilter_ad", false)) {
                LogUtils.i("MainAd", "switch***---open_gdt_adfilter_ad_______false");

                // 只统计当前可以展示的缓存广告
                List<AdEntry> cacheCount = adCache.getItems();
                // Only entries for which canShowAd returns 1 are counted; other return values are
                // skipped.
                if(cacheCount != null && cacheCount.size() > 0) {
                    cacheSize = 0;
                    for(int i = 0; i < cacheCount.size(); i++) {
                        if(poolChecker.canShowAd(cacheCount.get(i).getSlot().getType(), cacheCount.get(i)) == 1) {
                            cacheSize ++;
                        }
                    }
                }

            } else {
                // 返回所有缓存广告的数量
                cacheSize = adCache.size();
            }

            LogUtils.i("MainAd", "缓存广告数量***---" + cacheSize);

            // Only this branch can return without calling doRequest.
            if(!isNewest) {
                // 已有缓存时不请求广告
                if(cacheSize >= 1) {
                    requestState = 3;
                    LogUtils.i("MainAd", "缓存数量大于1不请求广告---" + this.adParam.getKey() + " 广告code " + adParam.getCode() + " 广告Id " + adParam.getUrl());
                    return;
                }
            } else {
                if (cacheSize >= 10) {
                    LogUtils.i("MainAd", "缓存广告数量>=10条了！***---" + cacheSize + " 当前类型  " + adParam.getType());

                    // Show counts are reset before the oldest ad of this slot type is removed.
                    poolChecker.resetShownCounts();
                    poolChecker.removeOldestAd(adParam.getType());
                }
            }

            LogUtils.i("MainAd", "中转缓存unAvailableCount" + unAvailableCount);

            if(unAvailableCount >= 3) {
                // 无效的广告达到3次，重置计数
                resetUnAvailableCount();
            }
        }

        // 开始请求广告
        doRequest();
    }


    public abstract void doRequest();


    public boolean isRequesting() {
        return requestState == 2;
    }


    public void increaseUnAvailableCount() {
        unAvailableCount ++;
    }

    public void resetUnAvailableCount() {
        unAvailableCount = 0;
    }


    /**
     * Registers the cache under the slot URL; a later bind with another manager registers the same
     * cache there too.
     */
    public void bindCache(AdCacheManager cache) {
        this.cacheManager = cache;
        if(this.adCache != null) {
            cacheManager.putCacheJob(adParam.getUrl(), this.adCache);
        }
    }

    /**
     * 设置缓存池
     * @param checker AdDisplayLimiter
     */
    public void setPool(AdDisplayLimiter checker) {
        // Required before requestAd reaches the filtered counting path.
        this.poolChecker = checker;
    }


    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }


    public void clearCache() {
        adCache.sort();
    }
}
