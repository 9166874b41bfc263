/*
 * Stores and reads per-placement ad configuration in PrefsUtil and decides whether a placement may
 * show an ad now. getAdControllerInfo reads the cached config and, when none is cached, can build
 * one from a bundled JSON asset and cache it. checkAdShowable then applies day-rollover, source,
 * time-interval and display-count rules to it. Every config write in this class goes through
 * putAdControllerInfo, which also refreshes the stored platform app IDs. updateAdShowCount records
 * each display so later checks see the new count and time.
 */
package com.seldeno.adlibrary.utils;

import timber.log.Timber;
import android.text.TextUtils;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.NativeAdControllerInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

public class AdConfigCache {

    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking.
     */
    private static final AdConfigCache instance = new AdConfigCache();

    public static AdConfigCache getInstance() {
        return instance;
    }

    /**
     * Compares the config's appId with the stored ID for its platform, falling back to the
     * resource default from AdAppIds, and stores it only when it differs. Source 15 maps to the
     * gdt key, 10 or 5 to the toutiao key and 20 to the kuaishou key. Any other source, or a null
     * config, data or appId, changes nothing.
     */
    public void updateAppIds(com.seldeno.adlibrary.bean.AdControllerInfo adControllerInfoList) {
        String toutiaoAppId = PrefsUtil.getInstance().getString("toutiao_appid_from_net", AdAppIds.toutiaoAppId);
        String gdtAppId = PrefsUtil.getInstance().getString("gdt_appid_from_net", AdAppIds.gdtAppId);
        String kuaishouAppId = PrefsUtil.getInstance().getString("kuaishou_appid_from_net", AdAppIds.kuaishouAppId);

        if (adControllerInfoList != null && adControllerInfoList.getData() != null && adControllerInfoList.getData().getAppId() != null) {
            if (adControllerInfoList.getData().getAdvertSource() == 15) {
                if (!adControllerInfoList.getData().getAppId().equals(gdtAppId)) {
                    // 使用网络的 gdt app id
                    LogUtils.e("MainAd", "use net toutiao appid  " + adControllerInfoList.getData().getAppId());
                    PrefsUtil.getInstance().putString("gdt_appid_from_net", adControllerInfoList.getData().getAppId());
                }
            } else if (adControllerInfoList.getData().getAdvertSource() == 10 || adControllerInfoList.getData().getAdvertSource() == 5) {
                if (!adControllerInfoList.getData().getAppId().equals(toutiaoAppId)) {
                    // 使用网络的 toutiao app id
                    LogUtils.e("MainAd", "use net  gdt appid  " + adControllerInfoList.getData().getAppId());
                    PrefsUtil.getInstance().putString("toutiao_appid_from_net", adControllerInfoList.getData().getAppId());
                }
            } else if (adControllerInfoList.getData().getAdvertSource() == 20) {
                if (!adControllerInfoList.getData().getAppId().equals(kuaishouAppId)) {
                    // 使用网络的 kuaishou app id
                    LogUtils.e("MainAd", "use net  kuaishou appid  " + adControllerInfoList.getData().getAppId());
                    PrefsUtil.getInstance().putString("kuaishou_appid_from_net", adControllerInfoList.getData().getAppId());
                }
            }
        }
    }

    /**
     * 获取广告配置信息
     *
     * @param adPlaceCode 广告code
     * @param isParse     没有网络缓存数据时，是否用本地的广告code配置表解析
     * @return 广告配置信息
     */
    public AdControllerInfo getAdControllerInfo(String adPlaceCode, boolean isParse) {
        // Configs are keyed by the code plus "adlist", so code "home" reads the key "homeadlist".
        AdControllerInfo adControllerInfo = PrefsUtil.getInstance().getObject(adPlaceCode + "adlist", AdControllerInfo.class);
        if (adControllerInfo == null) {
            LogUtils.e("MainAd", "AdCacheNetDataUtil" + " getAdControllerInfoList 后台未缓存有数据"
                    + " AdPlaceCode " + adPlaceCode + " 是否使用本地解析 : " + isParse);

            if (isParse) { //当前无网络数据且需要从本地读取
                NativeAdControllerInfoList nativeAdControllerInfoList;
                String jsonString;
                // The asset file chosen depends on whether the current channel ID counts as a
                // market channel.
                if (HttpCommonDataUtil.isMarketChannel(HttpCommonDataUtil.getChannelId())) {
                    jsonString = JsonUtils.loadJSONFromAsset(CommonApplication.getContext(),"1.json");
                } else {
                    jsonString = JsonUtils.loadJSONFromAsset(CommonApplication.getContext(),"2.json");
                }
                Timber.tag(Logger.acan).d("AdCacheNetDataUtil " + " getAdControllerInfoList" + " 本地 jsonString : " + jsonString);
                nativeAdControllerInfoList = (NativeAdControllerInfoList) JsonUtils.fromJson(jsonString, NativeAdControllerInfoList.class);
                if (nativeAdControllerInfoList != null && nativeAdControllerInfoList.getData() != null) {
                    // The first local entry whose seat code equals adPlaceCode is used, and the
                    // rest are skipped.
                    for (NativeAdControllerInfoList.DetailBean nativeDetailBean : nativeAdControllerInfoList.getData()) {
                        if (nativeDetailBean.getAdvertSeatCode().equals(adPlaceCode)) {
                            LogUtils.e(Logger.acan, "AdCacheNetDataUtil " + " getAdControllerInfoList" + " 获取当前code配置 AdPlaceCode : " + adPlaceCode);
                            //转换为网络的解析
                            String changeToNetJson = JsonUtils.toJson(nativeDetailBean);
                            Timber.tag(Logger.acan).d("AdCacheNetDataUtil " + " getAdControllerInfoList" + " 转网络 changeToNetJson : " + changeToNetJson);
                            AdControllerInfo.DetailBean netAdControllerInfo = (AdControllerInfo.DetailBean) JsonUtils.fromJson(changeToNetJson, AdControllerInfo.DetailBean.class);
                            Timber.tag(Logger.acan).d("AdCacheNetDataUtil " + " getAdControllerInfoList" + " 转网络 netAdControllerInfo : " + netAdControllerInfo);

                            AdControllerInfo netAdControllerInfoList = new AdControllerInfo();
                            netAdControllerInfoList.setData(netAdControllerInfo);
                            // Caching the converted config means later calls are served from
                            // PrefsUtil, and display counts are then tracked on this stored copy.
                            AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, netAdControllerInfoList);
                            return netAdControllerInfoList;
                        }
                    }
                }
            }
        } else {
            LogUtils.i("MainAd", "AdCacheNetDataUtil" + " getAdControllerInfoList" + " 有获取缓存数据 AdPlaceCode " + adPlaceCode + " info " + adControllerInfo);
        }

        // Null is returned when nothing is cached and either isParse is false or no local entry
        // matches.
        return adControllerInfo;
    }

    /**
     * 检查广告配置当前是否允许展示广告
     *
     * @param controllerInfo 广告配置信息
     * @return confirm show
     */
    public boolean checkAdShowable(AdControllerInfo controllerInfo) {
        // Checks run in a fixed order: missing config, day-rollover reset, source 0, time
        // interval, then display method.
        if (controllerInfo == null) {
            return false;
        }
        if (null == controllerInfo.getData()) {
            return false;
        } else {
            com.seldeno.adlibrary.bean.AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
            String adPlaceCode = detailBean.getAdvertSeatCode();
            //查看是否跨天
            if (DateUtil.getShowTimeLimitDayOverZero(adPlaceCode, 1)) {
                LogUtils.i("MainAd", "AdLibraryAdUtils 处理跨天的次数控制 " + adPlaceCode);
                detailBean.setHasDisplayCount(0);
                AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, controllerInfo);   //跨天处理计数置0
            }
            LogUtils.i("MainAd", "AdLibraryAdUtils isTime2AdShowCount getResource " + detailBean.getAdvertSource());
            if (detailBean.getAdvertSource() == 0) {
                Logger.i(Logger.TAG, Logger.ZYTAG, "AdLibraryAdUtils-isTime2AdShowCount-1865----resource=0");
                return false;
            }
            Logger.exi("MainAd", "AdLibraryAdUtils isTime2AdShowCount getTimeInterval" + detailBean.getTimeInterval() * 1000 * 60
                    + " currentTimeInterval  " + (System.currentTimeMillis() - detailBean.getLastDisplayTime()));
            // 时间间隔控制
            if (detailBean.getTimeInterval() > 0 && (System.currentTimeMillis() - detailBean.getLastDisplayTime()) < detailBean.getTimeInterval() * 1000 * 60) {
                Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount 间隔时间不过" + adPlaceCode + "   " + detailBean.getTimeInterval());
                return false;
            } else {
                // Display method 1 always allows the ad. Method 2 allows it while hasDisplayCount
                // is below displayCount, so with a limit of 3 the check after three displays
                // returns false. Any other method falls through to false.
                if (detailBean.getDisplayMethod() == 1) {
                    Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount 已获取配置 一直展示 adsCode " + adPlaceCode);
                    return true;
                } else if (detailBean.getDisplayMethod() == 2) {
                    if (detailBean.getHasDisplayCount() < detailBean.getDisplayCount()) {
                        Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount 限定展示次数内 限定次数 adsCode " + adPlaceCode + " 已展示次数 " + detailBean.getHasDisplayCount() + " 配置次数 " + detailBean.getDisplayCount());
                        return true;
                    } else {
                        Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount 超过展示次数 限定次数 adsCode " + adPlaceCode + " 已展示次数 " + detailBean.getHasDisplayCount());
                        return false;
                    }
                } else {
                    Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount getDisplayMode 其他形态 " + detailBean.getHasDisplayCount());
                }
                Logger.i(Logger.TAG, "MainAd", "AdLibraryAdUtils isTime2AdShowCount 未获取配置 adsCode " + adPlaceCode);
            }
            return false;
        }
    }

    /**
     * 判断广告位是否想要显示广告
     *
     * @param adsCode 广告code
     * @return 是否显示广告
     */
    public boolean isAdShowable(String adsCode) {
        Logger.i(Logger.TAG, Logger.ZYTAG, "AdLibraryAdUtils-isTime2AdShowCount-1898-" + adsCode);
        // An empty or null code is refused before any lookup; otherwise the local asset fallback
        // is allowed, so a placement with no cached config can still be judged.
        if (TextUtils.isEmpty(adsCode)) {
            return false;
        }
        return checkAdShowable(AdConfigCache.getInstance().getAdControllerInfo(adsCode, true));
    }


    public void putAdControllerInfo(String adPlaceCode, AdControllerInfo adControllerInfo) {
        // updateAppIds runs after every save, so any config stored here also updates the platform
        // app ID.
        PrefsUtil.getInstance().putObject(adPlaceCode + "adlist", adControllerInfo);

        // 更新gdt toutiao的appid
        updateAppIds(adControllerInfo);

        Logger.i(Logger.TAG, "MainAd", "AdCacheNetDataUtil" + " putAdControllerInfoList 缓存广告配置 AdPlaceCode " + adPlaceCode);
    }

    public void updateAdShowCount(String adPlaceCode, String BelongCode) {
        // The read, increment and save run on ThreadPool, so checkAdShowable sees the new count
        // and lastDisplayTime only after the task finishes.
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adPlaceCode, true);
                if (adControllerInfo != null && adControllerInfo.getData() != null) {
                    // These two fields feed the display-count and interval rules in
                    // checkAdShowable; because isParse is true, a placement known only from the
                    // local asset is cached first and then counted.
                    adControllerInfo.getData().setHasDisplayCount(adControllerInfo.getData().getHasDisplayCount() + 1);
                    adControllerInfo.getData().setLastDisplayTime(System.currentTimeMillis());
                    AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, adControllerInfo);
                    LogUtils.e("showCount", "updateAdShowCount 更新广告显示 code " + adPlaceCode + "当前展示次数 " + adControllerInfo.getData().getHasDisplayCount());
                }
            }
        });
    }
}
