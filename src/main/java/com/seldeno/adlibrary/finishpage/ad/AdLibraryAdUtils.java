/*
 * Turns the source of a finished task into finish-page ad codes, fetches each code's config from
 * the server, and hands the resulting slots to AdManager to preload or to keep as backups.
 * dealFinishPageAdFetch maps a source to a primary and a "_backup1" code and calls requestAd for
 * each. requestAd calls requestAdConfigByNet, whose main-thread callback passes the config to
 * dealShowAD. dealShowAD builds an AdSlotInfo, stores it in mAdParamMap, and calls mainAdRequest
 * or backupAdSourceRequest. The splash, interstitial and full-video checks read AdConfigCache,
 * which the network path also writes, so what a code loads depends on the config cached for it at
 * that moment.
 */
package com.seldeno.adlibrary.finishpage.ad;

import timber.log.Timber;
import android.content.Context;
import android.text.TextUtils;

import com.seldeno.adlibrary.AdManager;
import com.seldeno.adlibrary.AdSwitches;
import com.seldeno.adlibrary.GdtExpressAdRequest;
import com.seldeno.adlibrary.GdtUnifiedAdRequest;
import com.seldeno.adlibrary.ToutiaoExpressAdRequest;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.bean.ConfigInfoCallback;
import com.seldeno.adlibrary.load.AdLoadListener;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.request.AdReportApi;
import com.seldeno.adlibrary.request.AdRequestBodyFactory;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.AdRequestLimitConfig;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Used as a singleton, so mAdParamMap and the injected switch service are shared by every caller
 * in the process.
 */
public class AdLibraryAdUtils {

    /**
     * Created when the class is loaded, before any call to getInstance.
     */
    private static AdLibraryAdUtils ourInstance = new AdLibraryAdUtils();

    /**
     * Stays null until ARouter.inject runs, which only dealFinishPageAdFetch does here; the other
     * methods never read it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;


    /**
     * One listener instance is attached to every AdLoader this class creates, whether it is
     * preloaded or registered as a backup.
     */
    private AdLoadListener mRequestListener = new AdLoadListener() {
        @Override
        public void request(AdSlotInfo adParam) {
            adParam.getPriority();
        }

        @Override
        public void fail(AdSlotInfo adParam, String msg) {
            adParam.getPriority();
        }

        @Override
        public void success(AdSlotInfo adParam, int adCount) {
            adParam.getPriority();
        }
    };

    /**
     * ourInstance is set eagerly, so the null check only matters if it is ever cleared.
     */
    public static AdLibraryAdUtils getInstance() {
        if (ourInstance == null) {
            synchronized (AdLibraryAdUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new AdLibraryAdUtils();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Private, so instances come only from the static field.
     */
    private AdLibraryAdUtils() {

    }

    /**
     * 功能结束页：按来源请求对应的结束页广告code及其备选code的配置
     */
    public void dealFinishPageAdFetch(Context mContext, String code) {
        // Injection runs on every call, so generalSwitchService is looked up again each time.
        ARouter.getInstance().inject(this);
        // Fetching stops only when the switch service exists and reports the finish ad as off;
        // when the service is missing, fetching goes ahead.
        if (generalSwitchService != null && !generalSwitchService.isOpen_Ad_Finish()) {
            // This is the only early exit that logs; the empty-code and unknown-source exits below
            // are silent.
            Logger.d("MainAd", "MainAd", "AdLibraryAdUtils-dealFinishPageAdFetch--广告开关未开启 = " + code);
            return;
        }
        // TextUtils.isEmpty is also true for null, so this keeps a null code out of the string
        // switch below, which would throw on null.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Filled with at most two codes, the primary first and its backup second.
        ArrayList<String> finishPageCodes = new ArrayList<>();
        // Each known source adds exactly two codes, the second being the first plus "_backup1". An
        // unknown source leaves the list empty, so the loop below requests nothing. For example,
        // "clean_content_dust" gives "clean_finish_for_dustclean" and then
        // "clean_finish_for_dustclean_backup1".
        switch (code) {
            // Both WeChat sources share one pair of codes; the same pattern repeats for the memory
            // and process sources and for the two safebox sources.
            case "clean_content_wxClean":
            case "clean_content_wxFinish":
                finishPageCodes.add("clean_finish_for_wx");
                finishPageCodes.add("clean_finish_for_wx_backup1");
                break;
            case "clean_content_qqClean":
                finishPageCodes.add("clean_finish_for_qq");
                finishPageCodes.add("clean_finish_for_qq_backup1");
                break;
            case "clean_content_optimize":
                finishPageCodes.add("clean_finish_for_optimize");
                finishPageCodes.add("clean_finish_for_optimize_backup1");
                break;
            case "clean_content_garbageClean":
                finishPageCodes.add("clean_finish_for_garbage");
                finishPageCodes.add("clean_finish_for_garbage_backup1");
                break;
            case "clean_content_memoryClean":
            case "clean_content_processclean":
                finishPageCodes.add("clean_finish_for_speed");
                finishPageCodes.add("clean_finish_for_speed_backup1");
                break;
            case "clean_content_dust":
                finishPageCodes.add("clean_finish_for_dustclean");
                finishPageCodes.add("clean_finish_for_dustclean_backup1");
                break;
            case "clean_content_short_video":
                finishPageCodes.add("clean_finish_for_shortvideo");
                finishPageCodes.add("clean_finish_for_shortvideo_backup1");
                break;
            case "clean_content_pic_cache":
                finishPageCodes.add("clean_finish_for_deepclean");
                finishPageCodes.add("clean_finish_for_deepclean_backup1");
                break;
            // This source maps to the generic all-page pair, not to a pair named after its own
            // task.
            case "clean_content_uninstall_file":
                finishPageCodes.add("clean_finish_all_page");
                finishPageCodes.add("clean_finish_all_page_backup1");
                break;
            case "finish_comefrom_healthy_funcevent":
                finishPageCodes.add("healthy_finish_for_func_event");
                finishPageCodes.add("healthy_finish_for_func_event_backup1");
                break;
            case "finish_comefrom_healthy_step":
                finishPageCodes.add("healthy_finish_for_count_step");
                finishPageCodes.add("healthy_finish_for_count_step_backup1");
                break;
            case "finish_comefrom_mymv_product_content":
                finishPageCodes.add("mymv_finish_for_product_content");
                finishPageCodes.add("mymv_finish_for_product_content_backup1");
                break;
            case "finish_comefrom_mymv_fetchtxt":
                finishPageCodes.add("mymv_finish_for_fetch_txt");
                finishPageCodes.add("mymv_finish_for_fetch_txt_backup1");
                break;
            case "finish_comefrom_mymv_watermarker":
                finishPageCodes.add("mymv_finish_for_delete_watermarker");
                finishPageCodes.add("mymv_finish_for_delete_watermarker_backup1");
                break;
            case "finish_comefrom_mymv_product_title":
                finishPageCodes.add("mymv_finish_for_product_title");
                finishPageCodes.add("mymv_finish_for_product_title_backup1");
                break;
            case "finish_comefrom_wifi_search_wap":
                finishPageCodes.add("wifi_finish_for_search_wap");
                finishPageCodes.add("wifi_finish_for_search_wap_backup1");
                break;
            case "finish_comefrom_wifi_video_wap":
                finishPageCodes.add("wifi_finish_for_video_wap");
                finishPageCodes.add("wifi_finish_for_video_wap_backup1");
                break;
            case "finish_comefrom_wifi_chat_wap":
                finishPageCodes.add("wifi_finish_for_chat_wap");
                finishPageCodes.add("wifi_finish_for_chat_wap_backup1");
                break;
            case "finish_comefrom_wifi_bodyguard":
                finishPageCodes.add("wifi_finish_for_bodyguard");
                finishPageCodes.add("wifi_finish_for_bodyguard_backup1");
                break;
            case "finish_comefrom_wifi_safe":
                finishPageCodes.add("wifi_finish_for_wifi_safe");
                finishPageCodes.add("wifi_finish_for_wifi_safe_backup1");
                break;
            case "finish_comefrom_wifi_speed":
                finishPageCodes.add("wifi_finish_for_wifi_speed");
                finishPageCodes.add("wifi_finish_for_wifi_speed_backup1");
                break;
            case "finish_comefrom_wifi_signalboost":
                finishPageCodes.add("wifi_finish_for_signalboost");
                finishPageCodes.add("wifi_finish_for_signalboost_backup1");
                break;
            case "finishpage_comefrom_deletepic":
                finishPageCodes.add("pic_finish_for_deletepic");
                finishPageCodes.add("pic_finish_for_deletepic_backup1");
                break;
            case "finishpage_comefrom_deletevideo":
                finishPageCodes.add("pic_finish_for_deletevideo");
                finishPageCodes.add("pic_finish_for_deletevideo_backup1");
                break;
            case "finishpage_comefrom_restorepic":
                finishPageCodes.add("pic_finish_for_restore");
                finishPageCodes.add("pic_finish_for_restore_backup1");
                break;
            case "finishpage_comefrom_restorevideo":
                finishPageCodes.add("pic_finish_for_restore_video");
                finishPageCodes.add("pic_finish_for_restore_video_backup1");
                break;
            case "finishpage_comefrom_settingsecretcode":
                finishPageCodes.add("pic_finish_for_settingsecretcode");
                finishPageCodes.add("pic_finish_for_settingsecretcode_backup1");
                break;
            case "finishpage_comefrom_changeicon":
                finishPageCodes.add("pic_finish_for_changeicon");
                finishPageCodes.add("pic_finish_for_changeicon_backup1");
                break;
            case "finishpage_comefrom_safebox_for_pic":
            case "finishpage_comefrom_safebox_for_video":
                finishPageCodes.add("pic_finish_for_safebox");
                finishPageCodes.add("pic_finish_for_safebox_backup1");
                break;

            // Source codes that are not listed, including differently cased variants, fall through
            // here with no codes added.
            default:
                break;
        }

        // The primary code is requested before its backup, but each config request completes
        // independently.
        for (String finishPageCode : finishPageCodes) {
            Logger.exi("MainAd", "AdLibraryAdUtils dealFinishPageAdFetch 请求广告code配置  ", finishPageCode);
            // Passing true always goes to the network for config, so any slot already stored for
            // the code is not reused by this call.
            requestAd(mContext, finishPageCode, true);
        }
    }

    /**
     * This maps each ad code to its latest slot parameters; it is written from the main-thread
     * config callbacks and read by requestAd.
     */
    private ConcurrentHashMap<String, AdSlotInfo> mAdParamMap = new ConcurrentHashMap<>();

    /**
     * Returns the live map itself, so changes made through it are seen by requestAd and
     * dealShowAD.
     */
    private ConcurrentHashMap<String, AdSlotInfo> getAdParamMap() {
        return mAdParamMap;
    } // 记录每个广告code对应的广告参数

    /**
     * 已有该code的广告参数且不需要请求配置时，直接请求广告；需要请求配置时，从网络获取该code的最新配置
     */
    public void requestAd(Context context, String code, boolean isReqConfig) {
        // A stored slot is reused only when no fresh config is asked for; with isReqConfig true
        // this block is skipped and the network path below runs instead.
        if (mAdParamMap.containsKey(code) && !isReqConfig) {
            // With isReqConfig false the entry cannot vanish between the check and this read
            // unless dealShowAD removes it on another thread, because removal happens only in
            // dealShowAD's source-0 branch.
            AdSlotInfo adParam = mAdParamMap.get(code);

            Logger.exi("MainAd", "AdLibraryAdUtils 请求第三方广告 有hashmap保存记录 ", code, " getSource ", adParam.getPriority(),
                       " getAdsId ", adParam.getUrl(), " adParam.getSource() ", adParam.getPriority());
            // A slot with priority 14 may have an empty appId and still be requested; any other
            // priority needs both appId and ad id.
            if (TextUtils.isEmpty(adParam.getName()) && 14 != adParam.getPriority()) {
                // The toast appears only when AdSwitches.enabled is true; the method returns
                // either way, so a slot with a missing appId never reaches mainAdRequest.
                if (AdSwitches.enabled) {
                    ToastUtils.showShort("appId 为空 请检查后台广告配置 " + code);
                }
                return;
            }
            if (TextUtils.isEmpty(adParam.getUrl()) && 14 != adParam.getPriority()) {
                if (AdSwitches.enabled) {
                    ToastUtils.showShort("adsId 为空 请检查后台广告配置 " + code);
                }
                return;
            }

            // The ad type passed on comes from the cached config, not from the stored slot; with
            // no cached config it stays -1, which matches none of the type branches in
            // mainAdRequest.
            AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(code, false);
            int type = -1;
            if (info != null && info.getData() != null) {
                type = info.getData().getAdvertType();
            }

            // mainAdRequest still runs the request-limit check and the splash, interstitial and
            // full-video filters before anything is loaded.
            mainAdRequest(adParam, code, type);
        }

        // Logged on both paths. With isReqConfig false and no stored slot for the code, this log
        // is the only effect of the call.
        Logger.exi("MainAd", "AdLibraryAdUtils requestAd adsCode =  ", code, " ，isReqConfig +", isReqConfig);
        if (isReqConfig) {
            // The callback fires on the main thread, and only if an app component exists for the
            // context.
            requestAdConfigByNet(context, code, new ConfigInfoCallback() {
                @Override
                public void showConfigInfo(AdControllerInfo info, String adsCode) {
                    // dealShowAD runs before the save below, so the splash, interstitial and
                    // full-video checks it triggers read whatever config is already cached for
                    // this code.
                    dealShowAD(info, adsCode, isReqConfig);


                    // The config is cached again here only when it has a non-empty appId.
                    if (info != null && info.getData() != null && !TextUtils.isEmpty(info.getData().getAppId())) {
                        AdConfigCache.getInstance().putAdControllerInfo(code, info);
                    }
                }

                // A failed fetch changes nothing, so any slot stored earlier for this code stays
                // in mAdParamMap.
                @Override
                public void failToFetchConfigInfo(String adsCode) {
                }
            });
        }
    }

    /**
     * 根据广告配置生成广告参数，再发起广告请求或备选请求
     */
    public void dealShowAD(AdControllerInfo adControllerInfo, String adsCode, boolean isReqConfig) {
        Logger.exi("MainAd", "AdLibraryAdUtils---dealShowAD--处理广告展示 adsCode = ", adsCode, " needToRequestAd = ", isReqConfig);

        // adControllerInfo must be non-null; only its data may be null, and that case returns just
        // below.
        AdControllerInfo.DetailBean detailBean = adControllerInfo.getData();
        Logger.exi("MainAd", "AdLibraryAdUtils---dealShowAD---处理广告展示 detailBean = ", detailBean);

        if (detailBean==null)
            return;

        // The nativeAdType chosen here goes into the slot, while the advert type from the config
        // is passed to the load methods separately.
        int type;
        // Any code containing "_backup" gets type 3, so each backup code from the finish-page
        // table lands here whatever else it contains. For example, "clean_finish_for_wx_backup1"
        // gives 3 and "clean_finish_for_wx" gives 2.
        if (adsCode.contains("_backup")) {
            type = 3;
        } else if (adsCode.contains("recommend") && !adsCode.contains("_backup")) {

            // The "recommend" test comes before the "clean_finish_" test, so a non-backup code
            // containing both gets 1, not 2.
            type = 1;
        } else if (adsCode.contains("clean_finish_") &&
                           !adsCode.contains("_backup")
                           && !adsCode.contains("recommend")) {
            // For example, "clean_finish_for_optimize" has no "_backup" or "recommend", so it gets
            // 2.
            type = 2;
        } else {
            // Codes that lack "clean_finish_", such as "healthy_finish_for_count_step" or
            // "wifi_finish_for_wifi_speed", get 4.
            type = 4;

        }


        // Source 0 removes the slot; every other source value builds and stores a new slot, even
        // one that backupAdSourceRequest or mainAdRequest then ignores.
        int getResource = detailBean.getAdvertSource();
        // This advert source becomes the slot priority that the switches in backupAdSourceRequest
        // and mainAdRequest branch on.
        Logger.exi("MainAd", "AdLibraryAdUtils dealShowAD 数据请求 getResource ", getResource, " adsCode ", adsCode, " nativeAdType = ", type);
        // default is listed before case 0, but Java matches case 0 whatever the order, and default
        // ends in break, so it never runs into the removal branch.
        switch (getResource) {
            default:

                // The arguments follow the config fields: source, the nativeAdType chosen above,
                // config id, appId, advert id, the code, advert number, advert type and request
                // limit.
                AdSlotInfo adParam = AdSlotInfo.create(getResource,
                                                          type,
                                                          detailBean.getId(),
                                                          detailBean.getAppId(),
                                                          detailBean.getAdvertId(),
                                                          adsCode,
                                                          detailBean.getAdvertNumber(),
                                                          detailBean.getAdvertType(),
                                                          detailBean.getRequestLimitNum());
                // The slot is stored before the appId and ad id checks, so a later requestAd with
                // isReqConfig false still finds it and shows the debug toast for the missing
                // field.
                mAdParamMap.put(adsCode, adParam);

                Logger.exi("MainAd", "AdLibraryAdUtils requestAd更新保存记录 ", adsCode, " getAppId ", adParam.getName(), " getSource ",
                                              adParam.getPriority(), " getAdsId ", adParam.getUrl(), " needToRequestAd ", isReqConfig);

                // Unlike requestAd there is no priority-14 exemption here, so a slot with an empty
                // appId is stored but not loaded.
                if (TextUtils.isEmpty(adParam.getName())) {
                    return;
                }
                if (TextUtils.isEmpty(adParam.getUrl())) { //广告id
                    return;
                }

                // isReqConfig true preloads a main ad; false only registers a backup loader with
                // AdManager.
                if (isReqConfig) {
                    // On this path the advert type passed on comes straight from the fresh config,
                    // not from AdConfigCache as in requestAd.
                    Logger.exi("MainAd", "AdLibraryAdUtils 请求第三方广告 首次请求 ", adsCode, " getAdvertId ", detailBean.getAdvertId());
                    mainAdRequest(adParam, adsCode, detailBean.getAdvertType());
                } else {
                    Logger.exi("MainAd", "AdLibraryAdUtils 请求第三方广告备选配置 不请求广告，只取配置 ", adsCode, " getAdvertId ",
                               detailBean.getAdvertId());
                    // Backup registration does not go through the request-limit check that
                    // mainAdRequest applies.
                    backupAdSourceRequest(adParam, adsCode, detailBean.getAdvertType());
                }

                break;
            // The slot must be removed from AdManager before the map entry, because the map lookup
            // supplies the object to remove.
            case 0: // 不使用数据源时移除之前保存的广告参数
                // The null check makes switching a code with no stored slot to source 0 a no-op.
                if (mAdParamMap.get(adsCode) != null) {
                    Logger.exi("MainAd", "AdLibraryAdUtils dealShowAD 从有使用数据源转 不使用数据源 缓存数据更新 ",
                               adsCode);
                    AdManager.getInstance().removeAdParam(mAdParamMap.get(adsCode));

                    mAdParamMap.remove(adsCode);
                }

                break;
        }

    }





    /**
     * This registers backup loaders only. Splash, interstitial and, for source 15, full-video
     * codes are skipped, because each check reads the cached config for adsCode.
     */
    public void backupAdSourceRequest(AdSlotInfo adParam, String adsCode, int advertType) {
        // Only priorities 5, 10 and 15 can add a backup loader; every other value registers
        // nothing.
        switch (adParam.getPriority()) {
            case 4:
                if (!isSplashAd(adsCode)
                        && !isInterstitialAd(adsCode)) {

                }
                break;
            case 5:
            // Sources 5 and 10 share the Toutiao express request and the same splash and
            // interstitial filters.
            case 10:
                if (!isSplashAd(adsCode) && !isInterstitialAd(adsCode)) {

                    // For sources 5 and 10, only advert type 6 gets a backup loader; other types
                    // register nothing.
                    if (advertType == 6) {
                        AdLoader request = new ToutiaoExpressAdRequest(adParam);
                        request.setListener(mRequestListener);
                        AdManager.getInstance().addBackupAd(request);
                    }
                }

                break;

            // Source 15 is the only case that also checks for full video, and that check passes
            // only when the cached config has source 15 and advert type 5.
            case 15:
                if (!isSplashAd(adsCode)
                        && !isGDTFullAdType(adsCode)
                        && !isInterstitialAd(adsCode)
                        ) {
                    if (advertType == 6) {
                        AdLoader request = new GdtExpressAdRequest(adParam);
                        request.setListener(mRequestListener);
                        AdManager.getInstance().addBackupAd(request);
                    } else {

                        // Any advert type other than 6, including -1, gets the unified request for
                        // source 15.
                        AdLoader request = new GdtUnifiedAdRequest(adParam);
                        request.setListener(mRequestListener);
                        AdManager.getInstance().addBackupAd(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 先校验请求次数限制，再按广告源和广告类型预加载广告
     */
    public void mainAdRequest(final AdSlotInfo adParam, final String adsCode, final int adType) {
        // The slot's own type and the adType argument are logged separately because they can
        // differ.
        Logger.exi("MainAd", "AdLibraryAdUtils---mainAdRequest----1131--  adsCode = ", adsCode, " adType = ",
                   adParam.getType() + " getSource ", adParam.getPriority());
        // Loading starts only after the request-limit check for this code passes; when it fails,
        // nothing is loaded.
        AdRequestLimitConfig.checkAdRequestStatus(adParam.getPosition(), adsCode, new AdRequestLimitConfig.AdRequestLimitCallBack() {
            @Override
            public void adRequestSuccess() {
                // getInstance returns this same singleton, so these checks read the same
                // AdConfigCache as the methods called directly.
                switch (adParam.getPriority()) {
                    case 4:
                        if (!AdLibraryAdUtils.getInstance().isSplashAd(adsCode)) {
                            AdLibraryAdUtils.getInstance().isInterstitialAd(adsCode);
                        }
                        break;
                    case 5:
                    case 10:
                        if (!AdLibraryAdUtils.getInstance().isSplashAd(adsCode)
                                && !AdLibraryAdUtils.getInstance().isInterstitialAd(adsCode)) {
                            Logger.exi("MainAd", "AdLibraryAdUtils dealShowAD AdSource.AD_TOUTIAO adParam.getAdType()  ", adParam.getType());
                            // For sources 5 and 10, types 6 and 9 both preload a Toutiao express
                            // request, type 5 only logs, and any other type, including -1 from
                            // requestAd, loads nothing.
                            if (adType == 6) {
                                Logger.exi("MainAd", "AdLibraryAdUtils dealShowAD AD_SHOW_TYPE_NATIVE_EXPRESS  ", adsCode);
                                AdLoader request = new ToutiaoExpressAdRequest(adParam);
                                request.setListener(mRequestListener);
                                AdManager.getInstance().preloadAd(request);
                            } else if (adType == 5) {
                                Logger.exi("MainAd", "AdLibraryAdUtils---mainAdRequest----1056--  ", adsCode,
                                           "  是否是备选的全屏视频，是的话就不走 preloadToutiaoFullVideoAd");
                            } else if (adType == 9) {
                                AdLoader request = new ToutiaoExpressAdRequest(adParam);
                                request.setListener(mRequestListener);
                                AdManager.getInstance().preloadAd(request);
                            }
                        }
                        break;
                    // Source 15 preloads for every advert type once the code passes the splash,
                    // full-video and interstitial filters.
                    case 15:
                        if (!AdLibraryAdUtils.getInstance().isSplashAd(adsCode)
                                && !AdLibraryAdUtils.getInstance().isGDTFullAdType(adsCode)
                                && !AdLibraryAdUtils.getInstance().isInterstitialAd(adsCode)) {
                            // For source 15, type 6 uses the express request and every other type
                            // uses the unified request.
                            if (adType == 6) {
                                AdLoader request = new GdtExpressAdRequest(adParam);
                                request.setListener(mRequestListener);
                                AdManager.getInstance().preloadAd(request);
                            } else {
                                AdLoader request = new GdtUnifiedAdRequest(adParam);
                                request.setListener(mRequestListener);
                                AdManager.getInstance().preloadAd(request);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // Left empty, so a code over its limit produces no load and no callback to
            // mRequestListener.
            @Override
            public void adRequestFail() {
            }
        });
    }

    /**
     * 是否是开屏广告位
     */
    public boolean isSplashAd(String adsCode) {
        // Reads only the cache, never the network, so a code whose config has not been cached is
        // never treated as splash.
        AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(adsCode, false);

        if (info != null && info.getData() != null)
            return info.getData().getAdvertType() == 1;
        return false;
    }

    /**
     * 是否是插屏广告位
     */
    public boolean isInterstitialAd(String adsCode) {
        // The values 2, 12 and 15 here are advert types; the 15 is not the advert source 15
        // checked in the switches above.
        AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(adsCode, false);
        if (info != null && info.getData() != null) {
            AdControllerInfo.DetailBean detailBean = info.getData();
            return detailBean.getAdvertType() == 2
                           || detailBean.getAdvertType() == 12
                           || detailBean.getAdvertType() == 15;
        }
        return false;
    }

    /**
     * 是否是优量汇全屏广告类型
     */
    public boolean isGDTFullAdType(String adsCode) {
        // Reads the advert source from the cached config, not from the slot that the caller holds.
        AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(adsCode, false);
        if (info != null && info.getData() != null) {
            AdControllerInfo.DetailBean detailBean = info.getData();
            Logger.exi("MainAd", "AdLibraryAdUtils isGDTFullAdType getResource ", detailBean.getAdvertSource(), " adsCode ", adsCode);
            // All three must hold: source 15, advert type 5, and the cache also marking the code
            // as full video.
            return detailBean.getAdvertSource() == 15 && detailBean.getAdvertType() == 5 && AdConfigCache.getInstance().isAdShowable(adsCode);
        }
        return false;
    }

    /**
     * Looks up the latest config for one code over the network and reports it through callBack on
     * the main thread, falling back to the cached config when the call or its response fails.
     */
    public void requestAdConfigByNet(Context context, final String adsCode, final ConfigInfoCallback callBack) {
        // The Arms app component supplies the repository manager that builds the Retrofit service
        // for AdReportApi.
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        Timber.tag("MainAd").d("AdNetConfigControler  fetchAdNetConfig appComponent  : " + appComponent + " context " + context);

        // Without an app component no request is made and the callback is never called.
        if (appComponent == null) {
            return;
        }
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, so each callback below runs on the main thread.
        appComponent.repositoryManager().obtainRetrofitService(AdReportApi.class)
                .findAdvertInfo(AdRequestBodyFactory.getInstance().createRequestBody(adsCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AdControllerInfo>(RxErrorHandler.builder()
                                                                               .with(context)
                                                                               .responseErrorListener(new ResponseErrorListener() {
                                                                                   @Override
                                                                                   public void handleResponseError(Context context, Throwable t) {
                                                                                       Timber.tag("MainAd").d("requestAdConfigByNet  handleResponseError   : " + t.getMessage());

                                                                                       // This read passes true where the type checks pass
                                                                                       // false, so the two can return different cache
                                                                                       // results for the same code.
                                                                                       AdControllerInfo
                                                                                               adControllerInfo =
                                                                                               AdConfigCache.getInstance().getAdControllerInfo(adsCode, true);

                                                                                       // When the request fails, the config cached for this
                                                                                       // code is used if its appId is non-null; an empty
                                                                                       // string still counts.
                                                                                       if (adControllerInfo != null && adControllerInfo.getData() != null && adControllerInfo.getData().getAppId() != null) {
                                                                                           Timber.tag("MainAd").d("requestAdConfigByNet  handleResponseError 后台返回异常，使用本地数据请求广告  : ");

                                                                                           // With a null callBack the fallback result is simply
                                                                                           // dropped.
                                                                                           if (callBack != null)
                                                                                               callBack.showConfigInfo(adControllerInfo, adsCode);
                                                                                       } else {

                                                                                           // Reached when nothing is cached for the code or the
                                                                                           // cached entry has a null appId.
                                                                                           if (callBack != null)
                                                                                               callBack.failToFetchConfigInfo(adsCode);

                                                                                       }
                                                                                   }
                                                                               })
                                                                               .build()) {
                    @Override
                    public void onNext(AdControllerInfo o) {
                        // Logged for every response, including null and non-200 ones.
                        Timber.tag("MainAd").d("requestAdConfigByNet  onNext  adCode : " + adsCode);

                        if (o != null) {
                            Timber.tag("MainAd").d("requestAdConfigByNet  onNext 后台数据 返回对象 : " + o.getData());
                        }

                        // A null body or a code other than 200 is handled like a network error,
                        // using the cached config.
                        if (o == null || o.getCode() != 200) { //请求本地数据
                            // Uses the same cache read and appId test as the error handler, so a
                            // failed status code and a thrown error behave alike.
                            AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adsCode, true);
                            if (adControllerInfo != null && adControllerInfo.getData() != null && adControllerInfo.getData().getAppId() != null) {
                                if (callBack != null)
                                    callBack.showConfigInfo(adControllerInfo, adsCode);
                            } else {
                                if (callBack != null)
                                    callBack.failToFetchConfigInfo(adsCode);
                            }
                        } else {
                            // The channel is saved only when none is stored yet, so the first
                            // non-null value returned is kept.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && o.getExpand() != null) {
                                AppUtils.saveAttrChannel(o.getExpand());
                            }

                            if (o.getData() != null) {
                                // The fresh response is cached before the callback, so when
                                // requestAd's callback calls dealShowAD, the splash, interstitial
                                // and full-video checks already see this new config.
                                AdConfigCache.getInstance().putAdControllerInfo(adsCode, o);
                                Timber.tag("MainAd").d("AdNetConfigControler  onNext 后台数据 adCode : " + o.getData().toString());
                                // Here, unlike on the fallback paths, callBack is used without a
                                // null check, so a caller must supply one for a successful
                                // response.
                                callBack.showConfigInfo(o, adsCode);
                            } else {
                                // A 200 response with no data stores null for this code, so later
                                // cache reads for it find no config.
                                AdConfigCache.getInstance().putAdControllerInfo(adsCode, null);
                                // Reports failure after the null is stored, so requestAd's
                                // callback leaves any earlier slot for the code untouched.
                                callBack.failToFetchConfigInfo(adsCode);
                            }
                        }
                    }

                });

    }


}
