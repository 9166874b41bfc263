/*
 * Requests self-rendered unified native ads from the GDT SDK for one slot and caches each returned
 * item as an AdEntry. Each doRequest builds a fresh NativeUnifiedAD with its own listener, sets
 * video length bounds of 5 and 30, and loads getRetryCount() ads. A non-empty batch is processed
 * either directly in the callback (slot type 4, or when open_gdt_adfilter_ad is on) or on a worker
 * thread. Both paths fill adCache, set requestState to 3, save the request time and call
 * listener.success. When the compliance switch is on, each item gets a download-confirm listener
 * that shows AdConfirmDialog and forwards its events to AdManager.listener.
 */
package com.seldeno.adlibrary;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.db.AggAdCache;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.test.AdDebugLogger;
import com.seldeno.adlibrary.utils.AdNoticeUtils;
import com.seldeno.adlibrary.utils.AdUtils;
import com.seldeno.adlibrary.view.AdConfirmDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtUnifiedAdRequest extends AdLoader {

    public GdtUnifiedAdRequest(AdSlotInfo adSlotInfo) {
        super(adSlotInfo);
    }

    /**
     * Only reads getAdPatternType() and discards the result. Any Throwable from the SDK is printed
     * and swallowed, so a bad item cannot break the batch loop that calls this.
     */
    private void preloadVideo(NativeUnifiedADData adData) {
        try {
            //预先读取广告素材类型
            adData.getAdPatternType();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doRequest() {
        // State 5 turns the call into a no-op; any other state starts a new load.
        if (requestState == 5) {
            return;
        }
        // Logs a debug marker for the finish-page back slot only; it does not change the request.
        if ("clean_finish_page_back_spad".equals(adParam.getCode())) {
            Log.i("debugtag", "GdtUnifiedAdRequest-requestAd-43-");
        }
        // A new loader and listener are created on each call, so overlapping calls all deliver
        // their results into the same adCache and requestState.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(CommonApplication.getInstance(), adParam.getUrl(), new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError adError) {
                // No fill sets state 4, then logs the failure, posts the fail notice and calls the
                // listener. The listener gets the code, message, slot code and id; the report gets
                // code_message.
                requestState = 4;
                LogUtils.e("MainAd" , "" + adParam.getPriority()+ "---"
                        + adError.getErrorMsg() + "" + adParam.getCode() + "" + adParam.getUrl()
                        + " 广告appId  " + adParam.getName());
                AdNoticeUtils.sendNotice("ad_fail_notice", adParam);

                AdDebugLogger.countClick(adParam);
                if (listener != null) {
                    listener.fail(adParam, adError.getErrorCode() + "--" + adError.getErrorMsg() + "" + adParam.getCode() + "" + adParam.getUrl());
                }
                AdReportUtils.getInstance().reportAdResponse(adParam, 0, adError.getErrorCode() + "_" + adError.getErrorMsg());


            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list fails with state 4 and caches nothing.
                if (list == null || list.size() == 0) {
                    requestState = 4;
                    if (listener != null) {
                        listener.fail(adParam, "list == null || list.size() == 0");
                    }
                    AdReportUtils.getInstance().reportAdResponse(adParam, 0, "list == null || list.size() == 0");
                    AdNoticeUtils.sendNotice("ad_fail_notice", adParam);
                } else {

                    LogUtils.i("MainAd","" + adParam.getPriority()
                            + "" + list.size() + "" + adParam.getCode()
                            + "" + adParam.getUrl());
                    AdReportUtils.getInstance().reportAdResponse(adParam, 1, null);
                    // Type 4 slots, or every slot when the filter preference is on, process the
                    // batch synchronously here. For example, a type 2 slot with the preference off
                    // takes the ThreadPool branch below.
                    if (adParam.getType() == 4
                            || PrefsUtil.getInstance().getBoolean("open_gdt_adfilter_ad", false)
                    ) {
                        // One timestamp covers the whole batch and is also saved as the slot's
                        // last request time.
                        long requestTime = System.currentTimeMillis();
                        for (NativeUnifiedADData nativeAdData : list) {
                            //合规拦截window
                            if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
                                nativeAdData.setDownloadConfirmListener(new DownloadConfirmListener() {
                                    @Override
                                    public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                                        new AdConfirmDialog(activity, AdUtils.buildInfoUrl(s), downloadConfirmCallBack, new AdConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onPrivacyClick(String s) {
                                                // A privacy click passes the clicked string to
                                                // onAdCached; nothing happens when no global
                                                // listener is set.
                                                if (AdManager.listener != null) {
                                                    AdManager.listener.onAdCached(s);
                                                }
                                            }

                                            @Override
                                            public void onInfoLoaded(String s, String s1, String s2) {
                                                if (AdManager.listener != null) {
                                                    // The three loaded info strings fill the last three
                                                    // arguments of onAdRequested, next to this slot's
                                                    // type, code, priority and url; the remaining
                                                    // arguments are null or 0.
                                                    AdManager.listener.onAdRequested(adParam.getType(), adParam.getCode(), adParam.getPriority(), adParam.getUrl(),null,null,null,0,null,s,s1,s2);
                                                }
                                            }
                                        }).show();
                                    }
                                });
                            }
                            // Unlike the worker branch, this path sets no show count and does not
                            // call clearCache, but it does preload the main image.
                            AdEntry entry = new AdEntry(adParam);
                            entry.setTitle(nativeAdData.getTitle());
                            entry.setDescription(nativeAdData.getDesc());
                            entry.setTimestamp(requestTime);
                            entry.setExtra(nativeAdData);
                            adCache.add(entry);
                            // The image is preloaded only when the item has a non-empty image URL.
                            if (!TextUtils.isEmpty(nativeAdData.getImgUrl())) {
                                ImageLoaderUtils.preloadUrlImg(CommonApplication.getInstance(), nativeAdData.getImgUrl());
                            }
                            // The pattern-type read happens only when clean_preload_gdt_video_ad
                            // is set, and that preference defaults to false.
                            if (PrefsUtil.getInstance().getBoolean("clean_preload_gdt_video_ad", false)) {
                                preloadVideo(nativeAdData);
                            }
                        }
                        // State becomes 3 only after every item has been added.
                        requestState = 3;
                        AdNoticeUtils.sendNotice("ad_success_notice", adParam);

                        PrefsUtil.getInstance().putLong("key_ad_request_time_" + adParam.getUrl(), requestTime);

                        AdDebugLogger.addCount(adParam, list.size());
                        if (listener != null) {
                            listener.success(adParam, list.size());
                        }
                    } else {
                        // Worker branch: the same per-item steps, plus a show count from
                        // AggAdCache and a clearCache call after the loop, but no image preload.
                        ThreadPool.executeNormalTask(new Runnable() {
                            @Override
                            public void run() {
                                long requestTime = System.currentTimeMillis();
                                for (NativeUnifiedADData nativeAdData : list) {
                                    //合规拦截window
                                    if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
                                        LogUtils.i("MainAd","" + adParam.getPriority()
                                                + "" + list.size() + "" + adParam.getCode()
                                                + "" + adParam.getUrl() );
                                        nativeAdData.setDownloadConfirmListener(new DownloadConfirmListener() {
                                            @Override
                                            public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                                                new AdConfirmDialog(activity, AdUtils.buildInfoUrl(s), downloadConfirmCallBack, new AdConfirmDialog.ConfirmListener() {
                                                    @Override
                                                    public void onPrivacyClick(String s) {
                                                        if (AdManager.listener != null) {
                                                            AdManager.listener.onAdCached(s);
                                                        }
                                                    }

                                                    @Override
                                                    public void onInfoLoaded(String s, String s1, String s2) {
                                                        if (AdManager.listener != null) {
                                                            AdManager.listener.onAdRequested(adParam.getType(), adParam.getCode(), adParam.getPriority(), adParam.getUrl(),null,null,null,0,null,s,s1,s2);
                                                        }
                                                    }
                                                }).show();
                                            }
                                        });
                                    }
                                    AdEntry entry = new AdEntry(adParam);
                                    entry.setTitle(nativeAdData.getTitle());
                                    entry.setDescription(nativeAdData.getDesc());
                                    entry.setTimestamp(requestTime);
                                    entry.setExtra(nativeAdData);
                                    entry.setShowCount(AggAdCache.getInstance().getAdCount(entry));
                                    adCache.add(entry);
                                    if (PrefsUtil.getInstance().getBoolean("clean_preload_gdt_video_ad", false)) {
                                        preloadVideo(nativeAdData);
                                    }
                                }
                                // clearCache runs after the new entries are added and before the
                                // state turns 3, in the same order as the express loader.
                                clearCache();
                                requestState = 3;
                                AdNoticeUtils.sendNotice("ad_success_notice", adParam);

                                PrefsUtil.getInstance().putLong("key_ad_request_time_" + adParam.getUrl(), requestTime);

                                AdDebugLogger.addCount(adParam, list.size());
                                if (listener != null) {
                                    listener.success(adParam, list.size());
                                }
                            }
                        });
                    }
                }
            }
        });
        // The video bounds are set on this loader before loadData, so they apply to this request.
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(30);
        // getRetryCount() is the number of ads requested. Counting, reporting and listener.request
        // run right after the load is started.
        nativeUnifiedAD.loadData(adParam.getRetryCount());
        AdDebugLogger.countShow(adParam);
        AdReportUtils.getInstance().reportAdRequest(adParam);
        if (listener != null) {
            listener.request(adParam);
        }
    }
}
