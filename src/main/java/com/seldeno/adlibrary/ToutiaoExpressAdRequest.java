/*
 * Loads template (express) ads for one slot through the TTAdNative SDK, renders them, and caches
 * them as AdEntry objects. doRequest builds an AdSlot from adParam and reports the request. The
 * SDK's load callback then does one of two things. On failure it sets state 4 and calls
 * listener.fail. On success it wires each ad's interaction callbacks through setupExpressAds, then
 * a ThreadPool task wraps every ad in an AdEntry, adds it to adCache, tags its express view with
 * that entry and ends with listener.success. The interaction callbacks read that view tag back to
 * forward clicks and shows to the entry's display info.
 */
package com.seldeno.adlibrary;

import android.view.View;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.test.AdDebugLogger;
import com.seldeno.adlibrary.utils.AdNoticeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DensityUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class ToutiaoExpressAdRequest extends AdLoader {
    
    /**
     * Created once in the constructor from the manager that TTAdSdkHelper returns for the slot's
     * name, and used by every request of this instance.
     */
    private final TTAdNative adNative;
    
    public ToutiaoExpressAdRequest(AdSlotInfo slotInfo) {
        super(slotInfo);
        adNative = TTAdSdkHelper.getAdManager(slotInfo.getName()).createAdNative(CommonApplication.getAppContext());
    }
    
    /**
     * Attaches interaction listeners to each express ad and renders it.
     */
    private void setupExpressAds(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ad : ads) {
            // Each ad gets its own listener, attached before render() is called on it.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils.i("MainAd", "头条模板广告被点击");
                    Logger.d("MainAd", "MainAd", "头条模板广告被点击");
                    AdReportUtils.getInstance()
                            .reportAdClick(adParam, null, null, null);
                    // The tag holds an AdEntry only after the load callback's pool task has tagged
                    // the express view; otherwise only the click report and logs happen.
                    Object tag = view.getTag();
                    if (tag instanceof AdEntry) {
                        AdEntry entry = (AdEntry) tag;
                        LogUtils.i("MainAd", "头条模板广告被点击" + entry.getTitle());
                        if (entry.getDisplayInfo() != null) {
                            entry.getDisplayInfo().onAdClick();
                        }
                    }
                }
                
                @Override
                public void onAdShow(View view, int type) {
                    LogUtils.i("MainAd", "头条模板广告展示");
                    Logger.d("MainAd", "MainAd", "头条模板广告展示");
                    AdReportUtils.getInstance()
                            .reportAdExposure(adParam, null, null, null);
                    // Same tag lookup as onAdClicked, forwarding the show to the entry's display
                    // info when there is one.
                    Object tag = view.getTag();
                    if (tag instanceof AdEntry) {
                        AdEntry entry = (AdEntry) tag;
                        LogUtils.i("MainAd", "头条模板广告展示" + entry.getTitle());
                        if (entry.getDisplayInfo() != null) {
                            entry.getDisplayInfo().onAdShow();
                        }
                    }
                }
                
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Logger.d("MainAd", "MainAd", "onRenderFail:  " + msg + " code:" + code + "  " + adParam.getUrl() + " 广告code " + adParam.getCode());
                    LogUtils.e("MainAd", "onRenderFail:  " + msg + " code:" + code + "  " + adParam.getUrl() + " 广告code " + adParam.getCode());
                    AdDebugLogger.countClick(adParam);
                    // A render failure is reported through listener.fail separately from the load
                    // outcome; nothing is removed from adCache here.
                    if (listener != null) {
                        listener.fail(adParam, code + "---" + msg);
                    }
                }
                
                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    Logger.d("MainAd", "MainAd", "头条模板广告渲染成功" + adParam.getUrl() + " 广告code " + adParam.getCode());
                    LogUtils.i("MainAd", "头条模板广告渲染成功" + adParam.getUrl() + " 广告code " + adParam.getCode());
                }
            });
            ad.render();
        }
    }

    @Override
    public void doRequest() {
        // A requestState of 5 makes the call a no-op: nothing is loaded, reported or passed to the
        // listener.
        if (requestState == 5) {
            return;
        }

        LogUtils.i("MainAd", "ToutiaoExpressAdRequest requestAd  " + adParam.getUrl()
                + " getAppId " + adParam.getName() + " 广告code " + adParam.getCode());

        Timber.tag(Logger.acan).d("ToutiaoExpressAdRequest  requestAd Utils.getScreenWidth()  : "
                + AdNoticeUtils.getScreenWidth());
        // The accepted width is the screen width converted to dp; the height passed with it below
        // is 0.
        float requestWidth = DensityUtils.px2dp(CommonApplication.getAppContext(), AdNoticeUtils.getScreenWidth());
        Timber.tag(Logger.acan).d("ToutiaoExpressAdRequest  requestAd requestWidth  : "
                + requestWidth);
        // setAdCount takes adParam.getRetryCount(), so that value decides how many ads one load
        // asks for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getUrl())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(requestWidth, 0)
                .setAdCount(adParam.getRetryCount())
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // Failure path: state 4, the fail notice, the debug counter, a response report
                // with result 0, then listener.fail; for example, code 20001 with message x is
                // reported as 20001_x and sent to the listener as 20001---x.
                requestState = 4;
                LogUtils.e("MainAd",
                        "请求头条模板广告失败: appid  " + adParam.getName() + " adsid " + adParam.getUrl()
                                + "--error msg: -" + msg + "--error code:" + errorCode + " 广告code " + adParam.getCode());
                AdNoticeUtils.sendNotice("ad_fail_notice", adParam);
                AdDebugLogger.countClick(adParam);
                AdReportUtils.getInstance().reportAdResponse(adParam, 0, errorCode + "_" + msg);
                if (listener != null) {
                    listener.fail(adParam, errorCode + "---" + msg);
                }
                // For this one error code, the SDK is initialized again for the slot's name. Both
                // callbacks are empty and any Throwable is swallowed. This instance's adNative,
                // fixed in the constructor, is not replaced.
                if (errorCode == 40016) {
                    try {
                        TTAdSdkHelper.init(CommonApplication.getAppContext(), adParam.getName(), new TTAdSdkHelper.InitCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } catch (Throwable ignored) {

                    }
                }
            }
            
            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
                // An empty or null result counts as failed (state 4), and the listener gets fail.
                if (ads == null || ads.size() == 0) {
                    // Returning here skips setupExpressAds, so nothing is rendered or cached and
                    // no success report is sent.
                    requestState = 4;
                    if (listener != null) {
                        listener.fail(adParam, "ads == null || ads.size() == 0");
                    }
                    AdNoticeUtils.sendNotice("ad_fail_notice", adParam);
                    LogUtils.e("MainAd",
                            "请求头条模板广告失败: " + " " + adParam.getCode() + adParam.getUrl()
                                    + "--返回条数为0 - 广告code " + adParam.getCode());
                    AdReportUtils.getInstance().reportAdResponse(adParam, 0, "ads == null || ads.size() == 0");
                    return;
                }
                
                LogUtils.i("MainAd",
                        "请求头条模板广告成功: " + " " + adParam.getUrl() + "  广告条数：  "
                                + ads.size() + " 广告code " + adParam.getCode());

                // Listeners are attached and rendering starts here on the callback, before the
                // pool task below has tagged any view.
                setupExpressAds(ads);
                // Result 1 marks a successful response; it is reported before any entry is cached.
                AdReportUtils.getInstance().reportAdResponse(adParam, 1, null);

                ThreadPool.executeNormalTask(new Runnable() {
                    @Override
                    public void run() {
                        // One timestamp is shared by every entry from this load and is also stored
                        // below as the slot's last request time.
                        long requestTime = System.currentTimeMillis();
                        for (TTNativeExpressAd ad : ads) {
                            AdEntry entry = new AdEntry(adParam);
                            // A random UUID gives each entry a distinct title, which the click and
                            // show logs print.
                            entry.setTitle(UUID.randomUUID().toString());
                            entry.setDescription("");
                            entry.setTimestamp(requestTime);
                            // The SDK ad object travels as the entry's extra, and the view tag set
                            // below lets the interaction callbacks find the entry again.
                            entry.setExtra(ad);
                            adCache.add(entry);
                            if (ad.getExpressAdView() != null) {
                                ad.getExpressAdView().setTag(entry);
                            }
                        }
                        // State 3, the success notice and listener.success come only after the
                        // loop has added every ad to adCache.
                        requestState = 3;
                        AdNoticeUtils.sendNotice("ad_success_notice", adParam);
                        
                        LogUtils.i("MainAd", "头条模板:  RxBus  "
                                + adParam.getUrl() + " 广告code " + adParam.getCode());
                        // The key is the prefix plus the code id; for example, code id 123 gives
                        // key_ad_request_time_123.
                        PrefsUtil.getInstance().putLong("key_ad_request_time_" + adParam.getUrl(), requestTime);
                        AdDebugLogger.addCount(adParam, ads.size());
                        if (listener != null) {
                            listener.success(adParam, ads.size());
                        }
                    }
                });
            }
        });
        
        // These run as soon as loadNativeExpressAd returns, so the request is counted, reported
        // and passed to listener.request whatever the later outcome.
        AdDebugLogger.countShow(adParam);
        AdReportUtils.getInstance().reportAdRequest(adParam);
        if (listener != null) {
            listener.request(adParam);
        }
        
    }
}
