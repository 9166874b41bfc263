/*
 * Keeps per-ad counters in AggAdCache, keyed by each AdSlotInfo's URL, and posts "ad_stat_changed"
 * on LiveDataBus after each change so listeners can refresh. Each entry point does nothing while
 * AdSwitches.enabled is false. countShow and countClick do their lookup and update on ThreadPool,
 * while addCount runs on the calling thread. All three follow one pattern: look up the record,
 * raise one counter on a hit, or build a fresh record seeded from the slot on a miss.
 */
package com.seldeno.adlibrary.test;

import com.seldeno.adlibrary.AdSwitches;
import com.seldeno.adlibrary.bean.AdRecord;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.db.AggAdCache;
import com.garmedex.armscomponent.commonsdk.hiscommon.bus.LiveDataBus;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

public class AdDebugLogger {

    /**
     * Raises sortIndex by one for the slot's record, and a first call creates a record with
     * sortIndex 1.
     */
    public static void countShow(AdSlotInfo item) {
        if(!AdSwitches.enabled) return;

        // add 线程
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // Records are matched only by URL, so two slots sharing a URL share one record.
                AdRecord adRecord = AggAdCache.getInstance().getAd(item.getUrl());
                if (adRecord != null) {
                    // An existing record is written back with the new count.
                    adRecord.setSortIndex(adRecord.getSortIndex() + 1);
                    AggAdCache.getInstance().removeAd(adRecord);
                } else {
                    // A miss seeds the record with the URL as adsId, the slot priority in
                    // clickCount and the slot type.
                    adRecord = new AdRecord();
                    adRecord.setSortIndex(1);
                    adRecord.setAdsId(item.getUrl());
                    adRecord.setClickCount(item.getPriority());
                    adRecord.setType(item.getType());
                    AggAdCache.getInstance().insertAd(adRecord);
                }

                // The switch is read again because the task runs later than the check at entry,
                // and the switch may have been turned off in between.
                if(AdSwitches.enabled) {
                    LiveDataBus.getInstance().post("ad_stat_changed", Boolean.TRUE);
                }
            }
        });
    }

    /**
     * Adds count to expireTime, so a first call with count 5 stores 5 and a second with 3 makes it
     * 8; unlike the other two entry points, this runs synchronously on the caller's thread.
     */
    public static void addCount(AdSlotInfo item, int count) {
        if(!AdSwitches.enabled) return;

        AdRecord adRecord = AggAdCache.getInstance().getAd(item.getUrl());
        if (adRecord != null) {
            adRecord.setExpireTime(adRecord.getExpireTime() + count);
            AggAdCache.getInstance().removeAd(adRecord);
        } else {
            adRecord = new AdRecord();
            adRecord.setExpireTime(count);
            adRecord.setAdsId(item.getUrl());
            adRecord.setClickCount(item.getPriority());
            adRecord.setType(item.getType());
            AggAdCache.getInstance().insertAd(adRecord);
        }

        if(AdSwitches.enabled) {
            LiveDataBus.getInstance().post("ad_stat_changed", Boolean.TRUE);
        }
    }

    /**
     * Raises showCount by one per call, starting at 1 for a new record.
     */
    public static void countClick(AdSlotInfo item) {
        if(!AdSwitches.enabled) return;

        // add 线程
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {

                AdRecord adRecord = AggAdCache.getInstance().getAd(item.getUrl());
                if (adRecord != null) {
                    adRecord.setShowCount(adRecord.getShowCount() + 1);
                    AggAdCache.getInstance().removeAd(adRecord);
                } else {
                    adRecord = new AdRecord();
                    adRecord.setShowCount(1);
                    adRecord.setAdsId(item.getUrl());
                    adRecord.setClickCount(item.getPriority());
                    adRecord.setType(item.getType());
                    AggAdCache.getInstance().insertAd(adRecord);
                }

                if(AdSwitches.enabled) {
                    LiveDataBus.getInstance().post("ad_stat_changed", Boolean.TRUE);
                }
            }
        });
    }

}
