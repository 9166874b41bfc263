/*
 * Decides whether an ad entry may be shown by checking it against per-type histories of recently
 * shown entries, its age, whether its source package is installed, and AggAdCache. recordShownAd
 * feeds the histories, capped at 3 entries for type 1, 4 for type 2 and 2 for type 4, and
 * removeOldestAd trims them, while canShowAd reads them. canShowAd answers 1 to allow, -1 for a
 * recent repeat, -2 for an entry older than 20 minutes, -3 for an installed source package and -4
 * when AggAdCache does not report the entry absent.
 */
package com.seldeno.adlibrary.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.db.AggAdCache;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdDisplayLimiter {
    private final CopyOnWriteArrayList<AdEntry> recentType1Ads = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AdEntry> recentType2Ads = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AdEntry> recentType4Ads = new CopyOnWriteArrayList<>();
    private PackageManager packageManager;

    public AdDisplayLimiter() {
        if (CommonApplication.getContext() != null) {
            packageManager = CommonApplication.getContext().getPackageManager();
        }
    }

    /**
     * 检查指定包名的应用程序是否已安装。
     *
     * @param packageName 要检查的包名。
     * @return 如果指定包名的应用程序已安装，则返回true；否则返回false。
     */
    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // 初始化PackageInfo对象为null
        PackageInfo packageInfo = null;
        // Any lookup failure, including getPackageInfo throwing for a package that is not
        // installed or a packageManager left null because no context existed at construction,
        // lands in the catch and yields false.
        try {
            // 尝试通过包名获取包信息，不获取额外的标志
            packageInfo =
                    packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // 如果在获取包信息过程中发生异常，打印堆栈跟踪
            e.printStackTrace();
        }
        // 如果包信息存在，则说明应用已安装
        return packageInfo != null;
    }

    public void recordShownAd(int type, AdEntry adEntry) {
        if (adEntry != null) {
            // With the open_gdt_adfilter_ad preference on, entries whose extra is a
            // NativeUnifiedADData are not recorded; other entries still are.
            if ((adEntry.getExtra() instanceof NativeUnifiedADData)) {
                //是广点通的广告
                boolean gdtOpen = PrefsUtil.getInstance().getBoolean("open_gdt_adfilter_ad", false);
                if (gdtOpen) {
                    return;
                }
            }
        }
        // Each list is a FIFO window: after the add, one removal from index 0 restores the cap, so
        // a fourth type-1 entry pushes out the first. Types other than 1, 2 and 4 are not
        // recorded.
        if (type == 1) {
            recentType1Ads.add(adEntry);
            if (recentType1Ads.size() > 3) {
                recentType1Ads.remove(0);
            }
        } else if (type == 2) {
            recentType2Ads.add(adEntry);
            if (recentType2Ads.size() > 4) {
                recentType2Ads.remove(0);
            }
        } else if (type == 4) {
            recentType4Ads.add(adEntry);
            if (recentType4Ads.size() > 2) {
                recentType4Ads.remove(0);
            }
        }
    }

    public int canShowAd(int type, AdEntry adEntry) {
        if (adEntry != null) {
            // Here the preference alone allows any non-null entry, whatever its extra, and skips
            // every later check.
            boolean gdtOpen = PrefsUtil.getInstance().getBoolean("open_gdt_adfilter_ad", false);
            if (gdtOpen) {
                return 1;
            }
        }
        if (type == 1) {
            if (recentType1Ads.contains(adEntry)) {
                return -1;
            } else {
                // Matching uses AdEntry.equals. With type-2 history [A, B, C, D] only B, C and D
                // are checked against a type-1 entry.
                if (recentType2Ads.size() > 3) {
                    ArrayList<AdEntry> subList = new ArrayList<>(recentType2Ads.subList(recentType2Ads.size() - 3, recentType2Ads.size()));
                    if (subList.contains(adEntry)) {
                        return -1;
                    }
                } else {
                    if (recentType2Ads.contains(adEntry)) {
                        return -1;
                    }
                }
            }
        } else if (type == 2) {
            if (recentType2Ads.contains(adEntry)) {
                return -1;
            } else {
                // A type-2 entry is also rejected if it equals the most recent type-1 entry.
                if (recentType1Ads.size() > 0) {
                    if (recentType1Ads.get(recentType1Ads.size() - 1).equals(adEntry)) {
                        return -1;
                    }
                }
            }
        } else if (type == 4) {
            if (recentType4Ads.contains(adEntry)) {
                return -1;
            }
            // Type 4 returns after this age check, so it never reaches the installed-package or
            // AggAdCache checks.
            long currentTime = System.currentTimeMillis();
            if (currentTime - adEntry.getTimestamp() > 20 * 60 * 1000) {
                return -2;
            } else {
                return 1;
            }
        }
        //检查时间范围是否违规
        long currentTime = System.currentTimeMillis();
        // 20 * 60 * 1000 is 1,200,000 ms, so an entry stamped more than 20 minutes before now gets
        // -2; the timestamp is compared in currentTimeMillis units.
        if (currentTime - adEntry.getTimestamp() > 20 * 60 * 1000) {
            return -2;
        }

        //检查该应用是否已经安装,安装了，就不展示该广告
        if (!TextUtils.isEmpty(adEntry.getSource()) && isPackageInstalled(adEntry.getSource())) {
            return -3;
        }

        if (!AggAdCache.getInstance().isAbsent(adEntry)) {
            return -4;
        }
        return 1;
    }

    /**
     * 重置广告的展示次数
     */
    public void resetShownCounts() {
        // Runs as a ThreadPool task, so the call returns before counts change. Every entry
        // AggAdCache returns gets showCount 0 and is written back with insertAds.
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                List<AdEntry> ads = AggAdCache.getInstance().getAds();
                if (ads != null) {
                    LogUtils.i("MainAd", "展示超过5次的广告集合:  " + ads);
                }
                if (ads != null && ads.size() > 0) {
                    for (AdEntry adEntry : ads) {
                        LogUtils.i("MainAd", "展示超过5次的广告 重置:  " + adEntry.getTitle() + adEntry.getDescription());
                        adEntry.setShowCount(0);
                    }
                    AggAdCache.getInstance().insertAds(ads);
                }
            }
        });
    }

    public void removeOldestAd(int reuseAdStyle) {
        // Style 1 drops the oldest type-1 entry only while the type-2 history holds at least 3;
        // styles 2 and 3 drop the oldest type-2 entry only when that history is at its cap of 4.
        if (reuseAdStyle == 1) {
            if (recentType1Ads.size() > 0) {
                if (recentType2Ads.size() >= 3) {
                    recentType1Ads.remove(0);
                }
            }
        } else if (reuseAdStyle == 2 || reuseAdStyle == 3) {
            if (recentType2Ads.size() > 0) {
                if (recentType2Ads.size() >= 4) {
                    recentType2Ads.remove(0);
                }
            }
        }
    }
}
