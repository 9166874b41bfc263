/*
 * Loads template-rendered native ads from the GDT express SDK for one ad slot and caches each
 * returned view as an AdEntry. The constructor picks a template width from the slot code and
 * builds one loader and listener, and doRequest starts a load on it. A non-empty result is turned
 * into entries on a worker thread, added to the inherited adCache, and marked with requestState 3,
 * and the listener is told of success. An empty result or onNoAD sets requestState to 4 and
 * reports failure. Exposure and click callbacks find the entry through the view's tag.
 */
package com.seldeno.adlibrary;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.db.AggAdCache;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.test.AdDebugLogger;
import com.seldeno.adlibrary.utils.AdNoticeUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import timber.log.Timber;

import java.util.List;

public class GdtExpressAdRequest extends AdLoader {
    /**
     * Built once in the constructor, so every doRequest call reuses the same loader and the same
     * listener.
     */
    private final NativeExpressAD expressAD;

    public GdtExpressAdRequest(AdSlotInfo adSlotInfo) {
        super(adSlotInfo);
        // Width handed to ADSize. The sign-in coins slot gets 260, the listed group of five slots
        // gets 265, the wx scan page gets 350, and any unlisted code falls back to 320.
        int mImageAcceptedWidth;
        //按广告位选择模板宽度
        if (adParam.getCode().equals("clean_wxclean_scanpage_ad")) {
            mImageAcceptedWidth = 350;
        } else if (adParam.getCode().equals("clean_earncoins_signin_coins_ad")) {
            mImageAcceptedWidth = 260;
        } else if (adParam.getCode().equals("clean_earncoins_newordaily_ad")
                || adParam.getCode().equals("clean_home_floating_ad")
                || adParam.getCode().equals("clean_earncoins_jl_coins_ad")
                || adParam.getCode().equals("clean_mypage_login_ad")
                || adParam.getCode().equals("clean_fragment_finish_ad")) {
            mImageAcceptedWidth = 265;
        } else {
            mImageAcceptedWidth = 320;
        }
        ADSize adSize = new ADSize(mImageAcceptedWidth, -2);
        expressAD = new NativeExpressAD(CommonApplication.getInstance(), adSize, adParam.getUrl(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list counts as a failure. It sets state 4, sends a response
                // report with result 0, calls the fail callback and posts the fail notice, and
                // caches nothing.
                if (list == null || list.size() == 0) {
                    requestState = 4;
                    AdReportUtils.getInstance().reportAdResponse(adParam, 0, "list == null || list.size() == 0");
                    if (listener != null) {
                        listener.fail(adParam, "list == null || list.size() == 0");
                    }
                    AdNoticeUtils.sendNotice("ad_fail_notice", adParam);
                    return;
                }
                AdReportUtils.getInstance().reportAdResponse(adParam, 1, null);

                Timber.d("" + adParam.getPriority() + ""
                        + list.size() + "" + adParam.getCode() + "" + adParam.getUrl());
                // Entries are built off the SDK callback thread, and requestState is set to 3 only
                // after the whole list has been added to adCache.
                ThreadPool.executeNormalTask(new Runnable() {
                    @Override
                    public void run() {
                        // One timestamp is shared by every entry in this batch and is also saved
                        // as the slot's last request time.
                        long requestTime = System.currentTimeMillis();
                        for (NativeExpressADView nativeAdData : list) {
                            AdEntry entry = new AdEntry(GdtExpressAdRequest.this.adParam);
                            // When a view carries no bound data, the title and description become
                            // empty strings rather than null.
                            if (nativeAdData.getBoundData() != null) {
                                entry.setTitle(nativeAdData.getBoundData().getTitle());
                                entry.setDescription(nativeAdData.getBoundData().getDesc());
                            } else {
                                entry.setTitle("");
                                entry.setDescription("");
                            }
                            entry.setTimestamp(requestTime);
                            entry.setExtra(nativeAdData);
                            // The show count is looked up in AggAdCache using the freshly built
                            // entry.
                            entry.setShowCount(AggAdCache.getInstance().getAdCount(entry));
                            // Tagging the view with its entry is what later lets onADExposure and
                            // onADClicked get back to the entry.
                            nativeAdData.setTag(entry);
                            adCache.add(entry);
                        }

                        clearCache();
                        requestState = 3;
                        AdNoticeUtils.sendNotice("ad_success_notice", adParam);

                        // Saved under "key_ad_request_time_" followed by the slot's getUrl()
                        // value, so each slot id keeps its own time.
                        PrefsUtil.getInstance().putLong("key_ad_request_time_" + adParam.getUrl(), requestTime);

                        AdDebugLogger.addCount(adParam, list.size());
                        if (listener != null) {
                            listener.success(adParam, list.size());
                        }
                    }
                });

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (nativeExpressADView.getBoundData() != null) {
                    Timber.d("" + nativeExpressADView.getBoundData().getTitle()
                            + nativeExpressADView.getBoundData().getDesc());
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (nativeExpressADView.getBoundData() != null) {
                    Timber.d("" + nativeExpressADView.getBoundData().getTitle()
                            + nativeExpressADView.getBoundData().getDesc());
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Timber.d("");
                // The display callback runs only when the tag is an AdEntry, but the exposure
                // report below is sent either way.
                if (nativeExpressADView.getTag() instanceof AdEntry) {
                    AdEntry entry = (AdEntry) nativeExpressADView.getTag();
                    if (entry != null) {
                        Timber.d("" + entry.getTitleAndDescription());
                        if (entry.getDisplayInfo() != null) {
                            entry.getDisplayInfo().onAdShow();
                        }
                    }
                }
                AdReportUtils.getInstance().reportAdExposure(adParam, null, null, null);

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Timber.d("");

                // A click is reported only when the view's tag holds an entry, whereas exposure is
                // reported unconditionally.
                AdEntry entry = (AdEntry) nativeExpressADView.getTag();
                if (entry != null) {
                    Timber.d("" + entry.getTitleAndDescription());
                    if (entry.getDisplayInfo() != null) {
                        entry.getDisplayInfo().onAdClick();
                    }
                    AdReportUtils.getInstance().reportAdClick(adParam, null, null, null);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Timber.d("");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Timber.d("");

            }

            @Override
            public void onNoAD(AdError adError) {
                // No fill takes the same failure path as an empty list. The reason passed to the
                // listener and the report is the SDK error code followed by its message.
                requestState = 4;
                Timber.d("" + adParam.getPriority()
                        + "" + adError.getErrorMsg() + "" + adParam.getCode() + "" + adParam.getUrl());
                AdNoticeUtils.sendNotice("ad_fail_notice", adParam);

                AdDebugLogger.countClick(adParam);
                if (listener != null) {
                    listener.fail(adParam, adError.getErrorCode() + "" + adError.getErrorMsg());
                }
                AdReportUtils.getInstance().reportAdResponse(adParam, 0,adError.getErrorCode() + "" + adError.getErrorMsg());


            }

        });

    }

    @Override
    public void doRequest() {
        // State 5 makes doRequest a no-op. Any other state, including one that has already loaded,
        // starts a new load.
        if (requestState == 5) {
            return;
        }
        // getRetryCount() is passed as the number of ads to load. The request is then counted,
        // reported and announced to the listener.
        expressAD.loadAD(adParam.getRetryCount());
        AdDebugLogger.countShow(adParam);
        AdReportUtils.getInstance().reportAdRequest(adParam);
        if (listener != null) {
            listener.request(adParam);
        }
    }

}
