/*
 * Loads and plays a single rewarded or full-screen video ad for an ad place through one of three
 * ad SDKs. It reports each request, response, exposure and click through AdReportUtils and
 * forwards playback events to the AdRewardView. requestAd gets the place's config from
 * AdConfigCache or, through the model, from the server, keeps the cache current and checks
 * isAdShowable. It then hands the config to loadVideoAd, which picks a loader from the advert type
 * and source. Each loader stores its loaded ad in a field and calls showVideoAd, which plays
 * whichever stored ad comes first in a fixed order and counts the show in AdConfigCache. Because
 * the ad fields and the gdtRewardReady flag are shared, a GDT reward ad is shown only after its
 * load callback sets that flag.
 */
package com.garmedex.frame.app.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.ComplianceController;
import com.seldeno.adlibrary.EcpmUtils;
import com.seldeno.adlibrary.ToutiaoFullScreenAdRequest;
import com.seldeno.adlibrary.ToutiaoRewardAdRequest;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.seldeno.adlibrary.utils.AdUtils;
import com.seldeno.adlibrary.view.AdConfirmDialog;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.garmedex.armscomponent.commonsdk.callback.SelectCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Holds at most one ad object per SDK and format at a time. mModel and mRootView are inherited
 * from BasePresenter, and most callbacks check mRootView for null before using it, because SDK
 * callbacks can arrive after the view has gone.
 */
@ActivityScope
public class AdRewardPresenter extends BasePresenter<AdRewardModelContract, AdRewardView> {
    /**
     * Created in loadGdtRewardVideoAd before the load starts, and never set back to null in this
     * class. This lets reshowVideo reach the same ad object after a failed or pending show.
     */
    private RewardVideoAD gdtRewardVideoAd;
    /**
     * Set when the Toutiao reward load succeeds, and set to null as soon as showVideoAd has shown
     * it.
     */
    private TTRewardVideoAd toutiaoRewardVideoAd;
    /**
     * Set from the Toutiao full-screen load callback, even when that callback passes null. It is
     * cleared to null right after showVideoAd shows it.
     */
    private TTFullScreenVideoAd toutiaoFullScreenVideoAd;
    /**
     * Replaced on each GDT full-screen load. The old instance is closed and destroyed first, and
     * the field is nulled after showing.
     */
    private com.qq.e.ads.interstitial2.UnifiedInterstitialAD gdtFullScreenVideoAd;
    /**
     * Holds the first enabled Kuaishou reward ad from the latest load. Nothing in this class
     * clears it, so showVideoAd can still reach it on later calls when the fields checked before
     * it are null.
     */
    KsRewardVideoAd ksRewardVideoAd;
    /**
     * Holds the first enabled Kuaishou full-screen ad. Like ksRewardVideoAd, it is never cleared
     * in this class and is the last field showVideoAd checks.
     */
    KsFullScreenVideoAd ksFullScreenVideoAd;
    /**
     * Set to true when a Kuaishou reward or Toutiao reward video starts playing. Nothing in this
     * class sets it back to false.
     */
    protected boolean videoStarted = false;
    /**
     * True only from GDT onADLoad until showVideoAd has actually called showAD on that ad. It
     * separates a GDT reward object that merely exists from one that has finished loading.
     */
    private boolean gdtRewardReady;

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    List<AdControllerInfo> controllerInfos;

    /**
     * Injected together with the model and the view. Both are passed to BasePresenter, which
     * supplies mModel and mRootView to the methods below.
     */
    @Inject
    public AdRewardPresenter(AdRewardModelContract model, AdRewardView rootView) {
        super(model, rootView);
    }

    /**
     * Kuaishou takes its slot id as a number. If the advert id is not numeric, Long.parseLong
     * throws here, before the try block, so the exception reaches the caller.
     */
    private void loadKsRewardVideoAd(AdControllerInfo controllerInfo) {
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        if (detailBean == null) {
            return;
        }
        // AdSlotInfo is used only as a holder here: the app id goes into name and the advert id
        // into url. Only url is read again, to build the scene.
        AdSlotInfo adInfo = new AdSlotInfo();
        adInfo.setName(detailBean.getAppId());
        adInfo.setUrl(detailBean.getAdvertId());
        KsScene scene = new KsScene.Builder(Long.parseLong(adInfo.getUrl())).build();
        try {
            // Unlike the Toutiao and GDT loaders, this one reports the request before starting the
            // load.
            AdReportUtils.getInstance().reportAdRequest(controllerInfo);
            // The load is asynchronous. Results and failures arrive only through this listener, on
            // the SDK's schedule.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                // A load failure tells the view to show an error and then close, and it reports a
                // failed response whose reason joins the code and message. For example, code 20001
                // with message "timeout" becomes "20001_timeout".
                @Override
                public void onError(int i, String s) {
                    LogUtils.e("MainAd", "ks_reward  onError " + s + " --" + i);
                    if (mRootView != null) {
                        mRootView.onVideoError();
                        mRootView.onVideoAdClose();
                    }
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, i + "_" + s);
                }

                // Left empty because the ad list is handled in onRewardVideoAdLoad.
                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                    // A null list is reported as a failed response, but the view is not told, so
                    // it gets neither onAdFinish nor an error.
                    if (adList == null) {
                        AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, "adList == null");
                        Logger.i(Logger.TAG, Logger.ZYTAG, "RewardOrFullVideoAdPresenter-onRewardVideoAdLoad-686-" + adList);
                        return;
                    }
                    // The load result is dropped if the activity is already finishing. No response
                    // is reported and onAdFinish is not called, since the screen is going away
                    // anyway.
                    if (mRootView != null && mRootView.getActivity().isFinishing()) {
                        Logger.i(Logger.TAG, Logger.ZYTAG, "RewardOrFullVideoAdPresenter-onRewardVideoAdLoad-788-time_out");
                        return;
                    }
                    // Records whether an enabled ad was found. If none was, the view is closed
                    // below without an error callback.
                    boolean isHasAd = false;
                    // Success is reported as soon as the list is non-empty, even if none of its
                    // entries turns out to be enabled. That case then ends in the no-ad-enable
                    // branch below.
                    if (adList.size() > 0) {
                        AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);
                        // Only the first enabled ad is kept and shown. The break stops later
                        // entries from replacing ksRewardVideoAd.
                        for (KsRewardVideoAd ad : adList) {
                            if (ad != null && ad.isAdEnable()) {
                                isHasAd = true;
                                ksRewardVideoAd = ad;
                                // The interaction listener is attached before showVideoAd runs, so
                                // that play, click and dismiss events from this ad are forwarded.
                                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    // A click is only reported. The view is not informed.
                                    @Override
                                    public void onAdClicked() {
                                        LogUtils.i("MainAd", "ks_reward  onAdClicked");
                                        AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);

                                    }

                                    // Page dismissal is the close signal for this ad. The view
                                    // gets onVideoAdClose whether or not the video was watched to
                                    // the end.
                                    @Override
                                    public void onPageDismiss() {
                                        if (mRootView != null) {
                                            mRootView.onVideoAdClose();
                                        }
                                        LogUtils.i("MainAd", "ks_reward  rewardVideoAd close");

                                    }

                                    // A playback error sends error and then close to the view.
                                    // Unlike a load failure, no failed response is reported.
                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        LogUtils.e("MainAd", "ks_reward  onError " + i + " --" + i1);
                                        if (mRootView != null) {
                                            mRootView.onVideoError();
                                            mRootView.onVideoAdClose();
                                        }
                                    }

                                    // The end of playback is what tells the view that the video
                                    // completed.
                                    @Override
                                    public void onVideoPlayEnd() {
                                        LogUtils.i("MainAd", "presenter onVideoPlayEnd  ----  -- ");
                                        if (mRootView != null) {
                                            mRootView.onVideoComplete();
                                        }
                                    }

                                    // Exposure is reported when playback starts, before the view
                                    // hears onVideoStart.
                                    @Override
                                    public void onVideoPlayStart() {
                                        LogUtils.i("MainAd", "ks_reward  rewardVideoAd show");
                                        AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null);

                                        if (mRootView != null) {
                                            mRootView.onVideoStart();
                                        }
                                        // videoStarted is set only by the Kuaishou reward and
                                        // Toutiao reward paths. The full-screen and GDT paths
                                        // never set it.
                                        videoStarted = true;
                                    }


                                    // A skip is forwarded as onVideoSkip. The close still arrives
                                    // separately through onPageDismiss.
                                    @Override
                                    public void onVideoSkipToEnd(long l) {
                                        if (mRootView != null) {
                                            mRootView.onVideoSkip();

                                        }
                                    }

                                    // The reward verification callbacks are only logged. The
                                    // view's completion signal comes from onVideoPlayEnd instead.
                                    @Override
                                    public void onRewardVerify() {
                                        LogUtils.i("MainAd", "ks_reward  onRewardVerify");
                                    }

                                    @Override
                                    public void onRewardStepVerify(int i, int i1) {
                                        LogUtils.i("MainAd", "ks_reward  onRewardStepVerify");

                                    }

                                    @Override
                                    public void onExtraRewardVerify(int i) {
                                        LogUtils.i("MainAd", "ks_reward  onExtraRewardVerify");
                                    }
                                });
                                // showVideoAd chooses by field priority. If a GDT-ready, Toutiao
                                // or GDT full-screen ad is still stored, that one plays instead of
                                // the ad just stored here.
                                showVideoAd(controllerInfo.getData().getAdvertSeatCode(), controllerInfo.getData().getAdvertId());
                                break;
                            }

                        }
                    }
                    // This is reached both for an empty list and for a list with no enabled
                    // entries. In both cases only onVideoAdClose is sent.
                    if (!isHasAd) {
                        if (mRootView != null) {
                            LogUtils.e("MainAd", "ks_reward  onRewardVideoAdLoad" + "  -- no ad enable");
                            mRootView.onVideoAdClose();
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the load are printed and swallowed. The view then
            // receives no callback for this request.
            e.printStackTrace();
        }

    }

    /**
     * Loads a Toutiao reward ad through ToutiaoRewardAdRequest. On success it stores the ad, wires
     * the interaction and download listeners, and shows it. If the config has no data, nothing is
     * requested, reported or called back.
     */
    private void loadTouTiaoRewardVideoAd(AdControllerInfo controllerInfo) {
        AdSlotInfo adInfo = new AdSlotInfo();
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        if (detailBean != null) {
            adInfo.setName(detailBean.getAppId());
            adInfo.setUrl(detailBean.getAdvertId());

            // Unlike the Kuaishou and GDT full-screen loaders, this one does not check mRootView
            // for null before using it to get the activity.
            ToutiaoRewardAdRequest rewardAdRequest = new ToutiaoRewardAdRequest(mRootView.getActivity(), adInfo, new TTAdNative.RewardVideoAdListener() {
                // A load failure sends error and then close to the view, and reports a failed
                // response with the reason "code_message".
                @Override
                public void onError(int i, String s) {
                    LogUtils.e("MainAd", "tt_reward  onError " + s + " --" + i);
                    if (mRootView != null) {
                        mRootView.onVideoError();
                        mRootView.onVideoAdClose();
                    }
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, i + "_" + s);
                }

                // The success response is reported before the listeners are attached and before
                // the ad is shown.
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtils.i("MainAd", "tt_reward  rewardVideoAd loaded");
                    toutiaoRewardVideoAd = ttRewardVideoAd;
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);
                    // Listeners are attached before showVideoAd, so the show and close events from
                    // the SDK reach this presenter.
                    toutiaoRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.i("MainAd", "tt_reward  rewardVideoAd show");
                            if (mRootView != null) {
                                mRootView.onVideoStart();
                            }
                            videoStarted = true;
                            // The exposure report's bid field (adEcpm) carries the shown ad's
                            // eCPM as the mediation layer gives it.
                            String advertSeatCode = EcpmUtils.getShowEcpmValue(ttRewardVideoAd.getMediationManager());

                            //上报曝光
                            AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null, advertSeatCode);
                        }

                        // Clicks on the ad's download or action bar are reported as ad clicks.
                        @Override
                        public void onAdVideoBarClick() {
                            LogUtils.i("MainAd", "tt_reward  rewardVideoAd bar click");
                            AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);


                        }

                        // The SDK's close callback is the only place this path sends
                        // onVideoAdClose after a normal play.
                        @Override
                        public void onAdClose() {
                            LogUtils.i("MainAd", "presenter loadTouTiaoRwardVideoAd ---onAdClose ----  -- ");
                            if (mRootView != null) {
                                mRootView.onVideoAdClose();
                            }

                        }

                        // Completion is forwarded as it happens. Closing later still sends its own
                        // onVideoAdClose.
                        @Override
                        public void onVideoComplete() {
                            LogUtils.i("MainAd", "presenter loadTouTiaoRwardVideoAd ---onVideoComplete ----  -- ");
                            LogUtils.i("MainAd", "tt_reward  rewardVideoAd complete");
                            if (mRootView != null) {
                                mRootView.onVideoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            LogUtils.i("MainAd", "tt_reward  rewardVideoAd error");
                            if (mRootView != null) {
                                mRootView.onVideoError();
                                mRootView.onVideoAdClose();
                            }
                            // A playback error after a successful load is reported as a second,
                            // failed response for the same request.
                            AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, "onVideoError");
                        }

                        // Reward verification is only logged, with all five values passed to the
                        // logger.
                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                            Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onRewardVerify-609-", b, i, s, i1, s1);
                        }

                        // A skip tells the view onVideoSkip. The close arrives later through
                        // onAdClose.
                        @Override
                        public void onSkippedVideo() {
                            LogUtils.i("MainAd", "tt_reward  rewardVideoAd has onSkippedVideo");

                            if (mRootView != null) {
                                mRootView.onVideoSkip();
                            }
                        }

                        // Left empty, so the arrival of a reward changes nothing here.
                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        }
                    });
                    // The download listener only logs pause, failure, finish and install. It never
                    // calls the view or reports anything.
                    toutiaoRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                            LogUtils.i("MainAd", "tt_reward  下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                            LogUtils.i("MainAd", "tt_reward  下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            LogUtils.i("MainAd", "tt_reward  下载完成，点击下载区域重新下载");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            LogUtils.i("MainAd", "tt_reward  安装完成，点击下载区域打开");
                        }
                    });
                    // Shows through the shared priority order, using this config's seat code and
                    // advert id for the show count.
                    showVideoAd(detailBean.getAdvertSeatCode(), detailBean.getAdvertId());

                }

                // Caching callbacks play no part in showing. The ad is shown from
                // onRewardVideoAdLoad, not after caching.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                }

                @Override
                public void onRewardVideoCached() {
                    LogUtils.i("MainAd", "tt_reward rewardVideoAd video cached");
                }
            });
            // The request is reported after doRequest starts. If the SDK calls back synchronously,
            // the response can be logged before the request.
            rewardAdRequest.doRequest();
            AdReportUtils.getInstance().reportAdRequest(controllerInfo);
        }

    }


    /**
     * Loads a Toutiao full-screen ad. Its flow mirrors the reward loader, but the show is
     * announced to the view as onVideoShown, and closing the ad counts as completion.
     */
    private void loadTouTiaoFullVideoAd(AdControllerInfo controllerInfo) {
        LogUtils.i("MainAd", "loadToutiaoFullVideoAd");
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        if (detailBean != null) {
            // As in the other loaders, name carries the app id and url carries the advert id that
            // the request uses.
            AdSlotInfo adInfo = new AdSlotInfo();
            adInfo.setName(detailBean.getAppId());
            adInfo.setUrl(detailBean.getAdvertId());
            LogUtils.i("MainAd", "loadToutiaoFullVideoAd getAppId " + adInfo.getName() + " getAdsId " + adInfo.getUrl());
            // 全屏视频广告请求
            ToutiaoFullScreenAdRequest fullScreenAdRequest = new ToutiaoFullScreenAdRequest(mRootView.getActivity(), adInfo, new TTAdNative.FullScreenVideoAdListener() {
                // Left empty. The ad is shown as soon as it is loaded, without waiting for the
                // cache.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    LogUtils.i("MainAd", "Toutiao FullVideoAd loaded");
                    // Assigned before the null check, so a null ad also clears any earlier
                    // full-screen ad stored in this field.
                    toutiaoFullScreenVideoAd = ad;

                    // A null ad is neither reported nor passed on to the view, so the view never
                    // gets onAdFinish.
                    if (toutiaoFullScreenVideoAd != null) {

                        // Listeners are attached before showVideoAd, so the show and close events
                        // from the SDK reach this presenter.
                        toutiaoFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            // On show, the view gets onVideoShown rather than onVideoStart. The
                            // exposure report carries the eCPM that the mediation manager gives
                            // for the shown ad.
                            @Override
                            public void onAdShow() {
                                LogUtils.i("MainAd", "Toutiao FullVideoAd show");

                                if (mRootView != null) {
                                    mRootView.onVideoShown();
                                }
                                String advertSeatCode = EcpmUtils.getShowEcpmValue(ad.getMediationManager());
                                AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null, advertSeatCode);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtils.i("MainAd", "FullVideoAd bar click");
                                AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);

                            }

                            // Closing the ad sends onVideoComplete and then onVideoAdClose. A view
                            // may therefore see onVideoComplete twice: once from the SDK's
                            // complete callback and once here.
                            @Override
                            public void onAdClose() {
                                LogUtils.i("MainAd", "Toutiao FullVideoAd close");
                                if (mRootView != null) {

                                    mRootView.onVideoComplete();
                                    mRootView.onVideoAdClose();
                                }

                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtils.i("MainAd", "Toutiao FullVideoAd complete");
                                if (mRootView != null) {
                                    mRootView.onVideoComplete();
                                }

                            }

                            // A skip is forwarded as onVideoSkip. The close and completion follow
                            // through onAdClose.
                            @Override
                            public void onSkippedVideo() {
                                if (mRootView != null) {
                                    mRootView.onVideoSkip();
                                }
                                LogUtils.i("MainAd", "Toutiao FullVideoAd skipped");
                            }
                        });
                        // Only a failed download is logged. The other download states are ignored.
                        toutiaoFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long l, long l1, String s, String s1) {

                            }

                            @Override
                            public void onDownloadPaused(long l, long l1, String s, String s1) {

                            }

                            @Override
                            public void onDownloadFailed(long l, long l1, String s, String s1) {
                                LogUtils.e("MainAd", "Toutiao onDownloadFailed: ");
                            }

                            @Override
                            public void onDownloadFinished(long l, String s, String s1) {

                            }

                            @Override
                            public void onInstalled(String s, String s1) {

                            }
                        });
                        // Here the success response is reported after showVideoAd returns, which
                        // is the reverse of the order in the Toutiao reward loader.
                        showVideoAd(detailBean.getAdvertSeatCode(), detailBean.getAdvertId());
                        AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);
                    }

                }

                // Left empty for the same reason as the other caching callback.
                @Override
                public void onFullScreenVideoCached() {

                }

                // A load failure sends error and then close to the view, and reports the reason as
                // code and message joined by an underscore.
                @Override
                public void onError(int i, String s) {
                    LogUtils.e("MainAd", "FullVideoAd loadToutiaoFullVideoAd onError " + i + "--" + s);
                    if (mRootView != null) {
                        mRootView.onVideoError();
                        mRootView.onVideoAdClose();
                    }
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, i + "_" + s);
                }
            });
            // The request is started before it is reported, matching the other Toutiao and GDT
            // loaders.
            fullScreenAdRequest.doRequest();
            AdReportUtils.getInstance().reportAdRequest(controllerInfo);
        }

    }


    /**
     * Dispatches on advertType (9 is reward video, 11 is full-screen video) and advertSource (15
     * is GDT, 10 or 5 is Toutiao, 20 is Kuaishou). Any other pair loads nothing and makes no view
     * callback, so the view is left waiting.
     */
    private void loadVideoAd(AdControllerInfo controllerInfo) {
        // getData is dereferenced with no null check. Every caller in this class checks for null
        // data first.
        int adType = controllerInfo.getData().getAdvertType();
        int resource = controllerInfo.getData().getAdvertSource();
        // The type and source are logged for every dispatch, including pairs that match no branch.
        Logger.i(Logger.TAG, Logger.ZYTAG, "RewardOrFullVideoAdPresenter-loadVideoAd-144-adType:  " + adType + "   resource: " + resource);

        // The pairs are tested in order, and each branch matches exactly one type with one or two
        // sources. For example, type 9 with source 5 reaches loadTouTiaoRewardVideoAd, and type 11
        // with source 20 reaches loadKsFullVideoAd.
        if (adType == 9 && resource == 15) {
            // 激励视频
            loadGdtRewardVideoAd(controllerInfo);

        } else if (adType == 11 && resource == 15) {
            // 全屏视频
            loadGdtFullVideoAd(controllerInfo);
        } else if (adType == 9 && (resource == 10 || resource == 5)) {
            // 激励视频
            loadTouTiaoRewardVideoAd(controllerInfo);


        } else if (adType == 11 && (resource == 10 || resource == 5)) {
            // 全屏视频
            loadTouTiaoFullVideoAd(controllerInfo);

        } else if (adType == 9 && resource == 20) {
            // 激励视频
            loadKsRewardVideoAd(controllerInfo);
        } else if (adType == 11 && resource == 20) {
            // 全屏视频
            loadKsFullVideoAd(controllerInfo);
        }
    }

    /**
     * 加载全屏视频
     */
    public void loadGdtFullVideoAd(AdControllerInfo controllerInfo) {
        LogUtils.e("MainAd", "loadGDTFullVideoAd--获取到的bean " + controllerInfo.getData().toString());

        // Without a view there is no activity to build the ad with. The method returns without
        // reporting anything or calling back.
        if (mRootView == null) {
            return;
        }
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        if (detailBean == null) {
            return;
        }
        // Only the advert id (url) is used below, as the GDT position id for the full-screen ad.
        AdSlotInfo adInfo = new AdSlotInfo();
        adInfo.setName(detailBean.getAppId());
        adInfo.setUrl(detailBean.getAdvertId());

        // The previous GDT full-screen ad is closed and destroyed before it is replaced, so its
        // callbacks cannot reach the view for the new request.
        if (gdtFullScreenVideoAd != null) {
            gdtFullScreenVideoAd.close();
            gdtFullScreenVideoAd.destroy();
            gdtFullScreenVideoAd = null;
        }

        // The listener refers to gdtFullScreenVideoAd by field, not by a local variable. This
        // works only while the field still holds this same instance when the callbacks fire.
        gdtFullScreenVideoAd = new com.qq.e.ads.interstitial2.UnifiedInterstitialAD(mRootView.getActivity(), adInfo.getUrl(), new com.qq.e.ads.interstitial2.UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.i("MainAd", "广点通全屏FullVideoAd onADReceive ");
                // The media listener is set only once the ad is received. Before then, playback
                // events from the SDK are not forwarded.
                gdtFullScreenVideoAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    // Most media callbacks are only logged. The view is told only about
                    // completion, errors and page close.
                    @Override
                    public void onVideoInit() {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoInit-342-");
                    }

                    @Override
                    public void onVideoLoading() {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoLoading-347-");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoReady-352-");
                    }

                    @Override
                    public void onVideoStart() {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoStart-357-");
                    }

                    @Override
                    public void onVideoPause() {
                        Logger.exi(Logger.ZYTAG, "RewardOrFullVideoAdPresenter-onVideoPause-362-");
                    }

                    // Completion is forwarded. onADClosed sends completion again when the ad
                    // closes.
                    @Override
                    public void onVideoComplete() {
                        LogUtils.i("MainAd", "RewardOrFullVideoAdPresenter onVideoComplete ");
                        if (mRootView != null) {
                            mRootView.onVideoComplete();
                        }
                    }

                    // A media error sends error and then close to the view. No failed response is
                    // reported.
                    @Override
                    public void onVideoError(AdError adError) {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoError-378-");
                        if (mRootView != null) {
                            mRootView.onVideoError();
                            mRootView.onVideoAdClose();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoPageOpen-386-");
                    }

                    // Closing the video page is treated as closing the ad.
                    @Override
                    public void onVideoPageClose() {
                        LogUtils.i("MainAd", "RewardOrFullVideoAdPresenter onVideoPageClose ");
                        if (mRootView != null) {
                            mRootView.onVideoAdClose();
                        }
                    }
                });
                // showVideoAd runs before the success response is reported. Because it clears
                // gdtFullScreenVideoAd after showing, the field may already be null when later
                // callbacks use it.
                showVideoAd(detailBean.getAdvertSeatCode(), detailBean.getAdvertId());
                AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);
            }

            // Clicks are reported only. The view is not told.
            @Override
            public void onADClicked() {
                AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);

            }

            @Override
            public void onVideoCached() {
                Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoCached-401-");
            }

            @Override
            public void onADLeftApplication() {

            }

            // Closing the ad counts as both completion and close for the view, in that order.
            @Override
            public void onADClosed() {
                LogUtils.i("MainAd", "GDTFullVideoAdActivity onADClosed 广告关闭了 ");
                if (mRootView != null) {
                    mRootView.onVideoComplete();
                    mRootView.onVideoAdClose();
                }
            }

            // Exposure is where the view learns that the ad is on screen. Both onShowVideoAd and
            // onVideoShown are sent, followed by the exposure report.
            @Override
            public void onADExposure() {
                if (mRootView != null) {
                    mRootView.onShowVideoAd();
                    mRootView.onVideoShown();
                }
                AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null);

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            // When no ad is available, the view gets onVideoAdClose before onVideoError, which is
            // the reverse of the order the other failure callbacks use. The reason string is
            // "errorCode_errorMsg".
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.e("MainAd", "RewardOrFullVideoAdPresenter 广点通全屏FullVideoAd onError " + adError.getErrorCode() + " errormsg " + adError.getErrorMsg());
                if (mRootView != null) {
                    mRootView.onVideoAdClose();
                    mRootView.onVideoError();
                }
                AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, adError.getErrorCode() + "_" + adError.getErrorMsg());

            }
        });
        // isVolumeOn equal to 1 means the ad starts with sound; any other value starts it muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(controllerInfo.getData().isVolumeOn() != 1)
                .build();
        // The video options and duration limits are set before loadFullScreenAD, so they apply to
        // this load.
        gdtFullScreenVideoAd.setVideoOption(videoOption);
        // Video duration is limited to between 5 and 30 seconds.
        gdtFullScreenVideoAd.setMinVideoDuration(5);
        gdtFullScreenVideoAd.setMaxVideoDuration(30);
        // The download confirmation dialog is attached only when compliance requires it. Without
        // it, the SDK's default handling of downloads applies.
        if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
            // The download confirmation is routed through AdConfirmDialog. The dialog receives the
            // SDK's callback, so the user's choice goes back to the SDK.
            gdtFullScreenVideoAd.setDownloadConfirmListener(new DownloadConfirmListener() {
                @Override
                public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                    // The info URL is built from the string the SDK passes in. The dialog is shown
                    // over the activity that the SDK supplies.
                    new AdConfirmDialog(activity, AdUtils.buildInfoUrl(s), downloadConfirmCallBack, new AdConfirmDialog.ConfirmListener() {
                        @Override
                        public void onPrivacyClick(String url) {
                            // The privacy page is opened from the view's activity with
                            // FLAG_ACTIVITY_NEW_TASK. mRootView is not null-checked here.
                            Intent intent = new Intent(mRootView.getActivity(), SimpleWebActivity.class);
                            // SimpleWebActivity reads the URL from the "webView" extra and the
                            // page title from the "title" extra.
                            intent.putExtra("webView", url);
                            intent.putExtra("title", "隐私政策");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mRootView.getActivity().startActivity(intent);
                        }

                        @Override
                        public void onInfoLoaded(String agrs, String agrs2, String agrs3) {
                            LogUtils.i("MainAd", "GDTADHelper onLoadData appName getGdtSecondConfirm " + agrs);
                        }
                    }).show();
                }
            });
        }
        // The load is started after every option and listener has been set. The request is
        // reported once it has started.
        gdtFullScreenVideoAd.loadFullScreenAD();
        AdReportUtils.getInstance().reportAdRequest(controllerInfo);


    }

    /**
     * When isFromCache is false, only the locally cached config is used. When it is true, the
     * config is fetched from the model and falls back to the cache if the fetch fails or returns a
     * non-200 code. Every path that shows no ad ends in onAdFinish.
     */
    public void requestAd(String adPlaceCode, boolean isFromCache) {

        // The cache-only path never contacts the server, so the outcome depends entirely on what
        // AdConfigCache holds for this place.
        if (!isFromCache) {
            AdControllerInfo controllerInfo = AdConfigCache.getInstance().getAdControllerInfo(adPlaceCode, false);
            if (controllerInfo == null || controllerInfo.getData() == null) {
                LogUtils.e("MainAd", "激励视频广告无配置！requestConfig false ");
                if (mRootView != null) {
                    mRootView.onVideoAdClose();
                }
                return;
            }
            // isAdShowable is the display limit gate. If it fails, the view is closed without
            // loading anything.
            if (AdConfigCache.getInstance().isAdShowable(adPlaceCode)) {
                loadVideoAd(controllerInfo);
            } else if (mRootView != null) {
                mRootView.onVideoAdClose();
            }
        } else {
            // Without a view there is no activity for the error handler. The request is dropped
            // silently.
            if (mRootView == null) {
                return;
            }
            // The config is fetched on the io scheduler and handled on the main thread, so the
            // callbacks below can touch the view directly.
            mModel.getAdControllerInfo(adPlaceCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<AdControllerInfo>(RxErrorHandler.builder()
                    .with(mRootView.getActivity())
                    .responseErrorListener(new ResponseErrorListener() {
                        @Override
                        public void handleResponseError(Context context, Throwable t) {
                            // Every failure of the model call comes here. The only information
                            // kept about the failure is the logged message.
                            Logger.exi("MainAd", "AdRewardPresenter  handleResponseError   : " + t.getMessage());
                            // If the network fails, the same cache fallback as a non-200 response
                            // is used. Advert type 2, however, follows the jump-place flow here
                            // rather than the insert-ad flow.
                            AdControllerInfo localInfo = AdConfigCache.getInstance().getAdControllerInfo(adPlaceCode, true);
                            if (localInfo != null && localInfo.getData() != null) {
                                if (localInfo.getData().getAdvertType() == 2) {
                                    if (mRootView != null) {
                                        mRootView.onAdTimeoutCancelled();
                                        // The view is told the timeout is cancelled before the
                                        // place ad is shown. onJumpOtherAd follows only if the
                                        // user selects something.
                                        new AdCountDownHelper().showPlaceAd(mRootView.getActivity(), adPlaceCode, "reward_ad_jump_place_old", new SelectCallback() {
                                            @Override
                                            public void onSelected(@NonNull SelectInfo selectInfo) {
                                                LogUtils.e("MainAd", "AdRewardPresenter  showInsertAD data : " + selectInfo);
                                                mRootView.onJumpOtherAd();
                                            }
                                        });
                                    }
                                } else {
                                    if (AdConfigCache.getInstance().isAdShowable(adPlaceCode)) {
                                        // The success message is shown as soon as the load starts,
                                        // before the SDK has returned an ad.
                                        loadVideoAd(localInfo);
                                        if (mRootView != null) {
                                            mRootView.showMessage("ad_success_notice");
                                        }
                                    } else {
                                        LogUtils.e("MainAd", "后台异常 超过显示次数限制！");
                                        if (mRootView != null) {
                                            mRootView.onVideoAdClose();
                                        }
                                    }

                                }
                            } else {
                                LogUtils.e("MainAd", "后台异常 激励视频广告无配置！");
                                if (mRootView != null) {
                                    mRootView.onVideoAdClose();
                                }
                            }
                        }
                    })
                    .build()) {
                @Override
                public void onNext(AdControllerInfo controllerInfo) {
                    // The cache is not touched when the response is null or its code is not 200.
                    // Those cases go to the fallback branch.
                    if (controllerInfo != null) {
                        Timber.tag("MainAd").d("AdRewardPresenter  success 后台数据 返回对象 : " + controllerInfo.getData());
                    }

                    // A code of 200 with null data counts as "no ad configured". The cached entry
                    // for this place is overwritten with null so that later cache-only requests
                    // also finish at once.
                    if (controllerInfo != null && controllerInfo.getCode() == 200) {
                        // The cached entry is read before any write below. This keeps the
                        // comparison against the old update times rather than the new ones.
                        AdControllerInfo localInfo = AdConfigCache.getInstance().getAdControllerInfo(adPlaceCode, false);
                        if (controllerInfo.getData() == null) {
                            AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, null);
                            if (mRootView != null) {
                                mRootView.onVideoAdClose();
                            }
                            return;
                        }

                        Timber.tag("MainAd").d("InsertPagePresenter  onNext 后台数据 adCode : " + controllerInfo.getData().toString());
                        // The first response for a place is always cached. After that the cache is
                        // replaced only when both update times are present and either one differs
                        // from the cached one.
                        if (localInfo == null) {
                            // On a first response the entry is written here, and it may be written
                            // again below. With localInfo null, the cached times stay empty and
                            // differ from any non-empty server times.
                            AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, controllerInfo);
                        }

                        // Both server times must be non-empty for the overwrite below. If either
                        // one is empty, an existing entry is kept even when the data has changed.
                        String requestUpdateTime = controllerInfo.getData().getUpdateTime();
                        String requestAdPlaceTime = controllerInfo.getData().getUpdateAdPlaceTime();
                        // Empty strings stand in for a missing cache, so any non-empty server time
                        // compares unequal and the entry gets written.
                        String cacheUpdateDetailTime = "";
                        String cacheUpdateAdPlaceTime = "";
                        if (localInfo != null && localInfo.getData() != null) {
                            cacheUpdateDetailTime = localInfo.getData().getUpdateTime();
                            cacheUpdateAdPlaceTime = localInfo.getData().getUpdateAdPlaceTime();
                        }
                        //缓存过期，拉取最新数据，并缓存
                        if (!TextUtils.isEmpty(requestUpdateTime) && !TextUtils.isEmpty(requestAdPlaceTime)
                                && (!requestUpdateTime.equals(cacheUpdateDetailTime)
                                || !requestAdPlaceTime.equals(cacheUpdateAdPlaceTime))) {
                            AdConfigCache.getInstance().putAdControllerInfo(adPlaceCode, controllerInfo);
                        }


                        // Advert type 2 means a jump to another ad place instead of a video. The
                        // view is told before the place ad is shown, and it is told again once the
                        // user makes a choice there.
                        if (controllerInfo.getData().getAdvertType() == 2) {
                            if (mRootView != null) {
                                mRootView.onAdTimeoutCancelled();
                                new AdCountDownHelper().showPlaceAd(mRootView.getActivity(), adPlaceCode, "reward_ad_jump_place_current", new SelectCallback() {
                                    @Override
                                    public void onSelected(@NonNull SelectInfo selectInfo) {
                                        mRootView.onJumpOtherAd();
                                    }
                                });

                            }
                        } else {
                            // isAdShowable is checked after the cache write above, so it sees the
                            // newest config for this place.
                            if (AdConfigCache.getInstance().isAdShowable(adPlaceCode)) {
                                loadVideoAd(controllerInfo);
                                if (mRootView != null) {
                                    mRootView.showMessage("ad_success_notice");
                                }
                            } else {
                                LogUtils.e("MainAd", "time checkout fail");
                                if (mRootView != null) {
                                    mRootView.onVideoAdClose();
                                }
                            }
                        }

                    } else {
                        // On a non-200 response, the cached config (second argument true) is used
                        // in its place. Advert type 2 here shows an insert ad and finishes right
                        // away, instead of the jump flow used on the success path.
                        AdControllerInfo localInfo = AdConfigCache.getInstance().getAdControllerInfo(adPlaceCode, true);
                        if (localInfo == null || localInfo.getData() == null) {
                            LogUtils.e("MainAd", "激励视频广告无配置！");
                            if (mRootView != null) {
                                mRootView.onVideoAdClose();
                            }
                            return;
                        }

                        if (localInfo.getData().getAdvertType() == 2) {
                            if (mRootView != null) {
                                // Here the insert ad is shown and the view is closed at once. The
                                // view does not wait for that ad.
                                new AdCountDownHelper().showInsertAd(mRootView.getActivity(), adPlaceCode, "vip_close_insert_place");
                                mRootView.onVideoAdClose();
                            }
                        } else {
                            //缓存数据
                            if (AdConfigCache.getInstance().isAdShowable(adPlaceCode)) {
                                loadVideoAd(localInfo);
                                if (mRootView != null) {
                                    mRootView.showMessage("ad_success_notice");
                                }
                            } else {
                                LogUtils.e("MainAd", "本地缓存数据 超过显示次数限制！");
                                if (mRootView != null) {
                                    mRootView.onVideoAdClose();
                                }
                            }
                        }


                    }

                }
            });
        }
    }

    /**
     * Shows the same GDT reward ad again when it has not been shown yet and is still valid. In
     * every other case the view gets onReshowFail. When no GDT reward ad was ever created, nothing
     * at all is called back.
     */
    public void reshowVideo() {
        // If no GDT reward ad was ever created, the method does nothing and the view gets no
        // callback.
        if (gdtRewardVideoAd != null) {
            Logger.i(Logger.TAG, "devlog", "RewardOrFullVideoAdPresenter ---reshowVideo  --91 --  rewardVideoAD.hasShown()  = " + gdtRewardVideoAd.hasShown());
            // An ad that has already been shown cannot be replayed, so the view is sent
            // onVideoErrorExit.
            if (!gdtRewardVideoAd.hasShown()) {
                if (gdtRewardVideoAd.isValid()) {
                    if (mRootView != null) {
                        // Unlike showVideoAd, this path does not check gdtRewardReady and does not
                        // increase the show count.
                        mRootView.onShowVideoAd();
                    }
                    gdtRewardVideoAd.showAD();
                } else {
                    // An expired ad makes the view exit with an error instead of trying to show
                    // it.
                    if (mRootView != null) {
                        mRootView.onVideoErrorExit();
                    }
                }

            } else {
                if (mRootView != null) {
                    mRootView.onVideoErrorExit();
                }
            }
        }
    }

    /**
     * Only one branch runs, picked in this fixed order: GDT reward, Toutiao full-screen, Toutiao
     * reward, GDT full-screen, Kuaishou reward, Kuaishou full-screen. Fields are never cleared
     * when a new load starts, so an ad object left over from an earlier request that is still set
     * wins over one just loaded further down the list.
     */
    public void showVideoAd(String adSeatCode, String advertId) {
        // Reward videos from GDT are shown only after onADLoad has set gdtRewardReady. A non-null
        // gdtRewardVideoAd alone does not make it showable, because the object exists from the
        // moment loadAD is requested.
        if (gdtRewardReady && gdtRewardVideoAd != null) {
            // The checks run in this order: not already shown, still valid, then a view with an
            // activity. If any of them fails, nothing reaches the view and the ready flag stays
            // set.
            if (!gdtRewardVideoAd.hasShown()) {//广告展示检查3
                if (gdtRewardVideoAd.isValid()) {//广告展示检查1：广告成功加载后才能进行广告展示！
                    LogUtils.e("MainAd", "广点通激励视频广告");
                    if (mRootView != null && mRootView.getActivity() != null) {
                        mRootView.onShowVideoAd();
                        gdtRewardVideoAd.showAD();
                        // The flag is cleared only after showAD has been called, so a failed check
                        // leaves the ad available for a later call.
                        gdtRewardReady = false;
                        // recordAdShown is reached only when the show call was actually made. This
                        // keeps the count used by canShowAd from rising when the ad was expired,
                        // already shown or had no activity.
                        AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
                    }
                } else {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-196-", "激励视频广告已过期，请再次请求广告后进行广告展示！");

                }
            } else {
                Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-199-", "此条广告已经展示过，请再次请求广告后进行广告展示！");
            }
        } else if (toutiaoFullScreenVideoAd != null) {
            // The Toutiao full-screen ad is chosen only when no ready GDT reward ad is waiting,
            // whatever the load order was.
            Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-203-", "头条全屏视频");
            if (mRootView != null && mRootView.getActivity() != null) {
                // The view is told before the ad is shown, so it can react before the SDK takes
                // over the screen.
                mRootView.onShowVideoAd();
                toutiaoFullScreenVideoAd.showFullScreenVideoAd(mRootView.getActivity());
                // The Toutiao ad object is dropped right after showing it, so a later showVideoAd
                // call cannot play the same full-screen ad twice. Later calls fall through to the
                // next branch instead.
                toutiaoFullScreenVideoAd = null;
                AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
            }
        } else if (toutiaoRewardVideoAd != null) {
            // No onShowVideoAd is sent for the Toutiao reward ad. The view learns of the show from
            // the onAdShow callback instead.
            Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-209-", "头条激励视频");
            if (mRootView != null && mRootView.getActivity() != null) {
                toutiaoRewardVideoAd.showRewardVideoAd(mRootView.getActivity());
                // Cleared after showing for the same reason as the full-screen ad, so the same
                // reward ad cannot be shown a second time.
                toutiaoRewardVideoAd = null;
                AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
            }
        } else if (gdtFullScreenVideoAd != null) {
            // The GDT full-screen ad is shown with the view's current activity, not the one it was
            // created with.
            Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-215-", "广点通全屏视频");
            if (mRootView != null && mRootView.getActivity() != null) {
                // The GDT full-screen field is cleared after showing, so a later call falls
                // through to the next branch instead of showing this ad again.
                gdtFullScreenVideoAd.showFullScreenAD(mRootView.getActivity());
                gdtFullScreenVideoAd = null;
                AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
            }
        } else if (ksRewardVideoAd != null&&mRootView != null && mRootView.getActivity() != null) {
            Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-218-快手激励视频");
            // showLandscape(false) keeps the video in portrait orientation.
            ksRewardVideoAd.showRewardVideoAd(mRootView.getActivity(), new KsVideoPlayConfig.Builder().showLandscape(false).build());
            // Because this field is not cleared, each call that reaches this branch shows the same
            // Kuaishou ad again and increases the count again.
            AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
        } else if (ksFullScreenVideoAd != null) {
            if (mRootView != null && mRootView.getActivity() != null) {
                // The Kuaishou full-screen ad is reached only when every other field is null or,
                // for the reward field, when the view check failed.
                Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-showVideoAd-223-快手全屏");
                ksFullScreenVideoAd.showFullScreenVideoAd(mRootView.getActivity(), new KsVideoPlayConfig.Builder().showLandscape(false).build());
                AdConfigCache.getInstance().updateAdShowCount(adSeatCode, advertId);
            }
        }

        // This runs on every call, including calls that showed nothing.
        LogUtils.i("MainAd", "RewardOrFullVideoAdPresenter showVideoAd 发送webview返回监听 ");
    }

    /**
     * 快手全屏视频广告
     */
    private void loadKsFullVideoAd(AdControllerInfo controllerInfo) {
        // Loads a Kuaishou full-screen ad. The flow mirrors the Kuaishou reward loader, but the
        // request is reported outside the try block, and the video start does not set
        // videoStarted.
        LogUtils.i("MainAd", "loadKSFullVideoAd");
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        if (detailBean == null) {
            return;
        }
        // As in the other loaders, name carries the app id and url carries the advert id. Only url
        // is used below.
        AdSlotInfo adInfo = new AdSlotInfo();
        adInfo.setName(detailBean.getAppId());
        adInfo.setUrl(detailBean.getAdvertId());
        LogUtils.i("MainAd", "loadKSFullVideoAd getAppId " + adInfo.getName() + " getAdsId " + adInfo.getUrl());

        // As with the reward loader, a non-numeric advert id makes Long.parseLong throw before the
        // try block, and the request is not reported in that case.
        KsScene scene = new KsScene.Builder(Long.parseLong(adInfo.getUrl())).build();
        // The request is reported before loading starts, the same order as the Kuaishou reward
        // loader.
        AdReportUtils.getInstance().reportAdRequest(controllerInfo);

        try {

            // The load is asynchronous. Every outcome arrives through this listener.
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                // Left empty. The ad list is handled in onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                    // A null list is reported as a failed response, but the view is not told about
                    // it.
                    if (adList == null) {
                        Logger.i(Logger.TAG, Logger.ZYTAG, "RewardOrFullVideoAdPresenter-onRewardVideoAdLoad-adList == null-");
                        AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, "adList == null");
                        return;
                    }
                    // A finishing activity drops the result without a report or any view callback.
                    if (mRootView != null && mRootView.getActivity().isFinishing()) {
                        Logger.i(Logger.TAG, Logger.ZYTAG, "RewardOrFullVideoAdPresenter-onFullScreenVideoAdLoad-isFinishing");
                        return;
                    }
                    boolean isHasAd = false;
                    // Success is reported once the list is non-empty, even if no entry in it turns
                    // out to be enabled.
                    if (adList.size() > 0) {
                        AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);


                        // Only the first enabled full-screen ad is kept. The listener is attached
                        // before the ad is shown.
                        for (KsFullScreenVideoAd ad : adList) {
                            if (ad != null && ad.isAdEnable()) {
                                isHasAd = true;
                                ksFullScreenVideoAd = ad;
                                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    // Clicks are reported only. The view is not told.
                                    @Override
                                    public void onAdClicked() {
                                        AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);
                                        LogUtils.i("MainAd", " ks_onAdClicked RewardOrFullVideoAdPresenter click");

                                    }

                                    // Dismissing the page is the close signal that the view
                                    // receives for this ad.
                                    @Override
                                    public void onPageDismiss() {
                                        LogUtils.i("MainAd", "ks RewardOrFullVideoAdPresenter onPageDismiss");
                                        if (mRootView != null) {
                                            mRootView.onVideoAdClose();
                                        }
                                    }

                                    // A playback error sends error and then close to the view,
                                    // without a failed response report.
                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        LogUtils.i("MainAd", "ks onVideoPlayError ---");
                                        if (mRootView != null) {
                                            mRootView.onVideoError();
                                            mRootView.onVideoAdClose();
                                        }
                                    }

                                    // The end of playback is forwarded as completion.
                                    @Override
                                    public void onVideoPlayEnd() {
                                        LogUtils.i("MainAd", "ks onVideoPlayEnd complete");
                                        if (mRootView != null) {
                                            mRootView.onVideoComplete();
                                        }
                                    }

                                    // Exposure is reported at the start of playback, before the
                                    // view hears onVideoStart.
                                    @Override
                                    public void onVideoPlayStart() {
                                        LogUtils.i("MainAd", "ks onVideoPlayStart show");
                                        AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null);
                                        if (mRootView != null) {
                                            mRootView.onVideoStart();

                                        }
                                    }

                                    // A skip is forwarded as onVideoSkip. The close arrives
                                    // through onPageDismiss.
                                    @Override
                                    public void onSkippedVideo() {
                                        if (mRootView != null) {
                                            mRootView.onVideoSkip();
                                        }
                                        LogUtils.i("MainAd", "ks onSkippedVideo close");
                                    }
                                });
                                // showVideoAd uses the fixed priority order, so an ad stored in a
                                // field checked earlier would be shown instead of this one.
                                showVideoAd(controllerInfo.getData().getAdvertSeatCode(), controllerInfo.getData().getAdvertId());
                                break;
                            }
                        }
                    }

                    // Reached for an empty list or a list with no enabled entry. The view is
                    // closed without an error callback.
                    if (!isHasAd) {
                        LogUtils.e("MainAd", "ks_full" + "  onRewardVideoAdLoad" + "  -- no ad enable");

                        if (mRootView != null) {
                            mRootView.onVideoAdClose();
                        }
                    }
                }

                // A load failure sends error and then close to the view, and reports the reason as
                // "code_message".
                @Override
                public void onError(int i, String s) {
                    LogUtils.e("MainAd", "FullVideoAd loadKSFullVideoAd onError" + s + "--" + i);
                    if (mRootView != null) {
                        mRootView.onVideoError();
                        mRootView.onVideoAdClose();
                    }

                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, i + "_" + s);

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the load are swallowed. The request has already
            // been reported, but no response is.
            e.printStackTrace();
        }


    }

    /**
     * Loads a GDT reward ad. The object is created and stored at once, but it becomes showable
     * only after onADLoad marks it ready, and it is shown immediately once that happens.
     */
    private void loadGdtRewardVideoAd(AdControllerInfo controllerInfo) {
        LogUtils.i("MainAd", "loadGdtRewardVideoAd");
        AdControllerInfo.DetailBean detailBean = controllerInfo.getData();
        // If the config has no data, nothing is created or reported, and the view gets no
        // callback.
        if (detailBean != null) {
            LogUtils.i("MainAd", "loadGdtRewardVideoAd getAdsId " + detailBean.getAdvertId());
            // The ad object is assigned before loading starts, so until onADLoad sets
            // gdtRewardReady, showVideoAd skips the GDT reward branch. The last constructor
            // argument is true only when isVolumeOn is 1.
            gdtRewardVideoAd = new RewardVideoAD(mRootView.getActivity(), detailBean.getAdvertId(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onADLoad-238-");
                    // The success response is reported before the ad is marked ready and shown.
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 1, null);
                    // The ready flag is set before showVideoAd, which requires it. It is cleared
                    // again once the ad is shown.
                    gdtRewardReady = true;
                    showVideoAd(detailBean.getAdvertSeatCode(), detailBean.getAdvertId());
                }

                @Override
                public void onVideoCached() {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onVideoCached-245-");
                }

                // Exposure is reported from onADShow, while the view's start signal comes from
                // onADExpose.
                @Override
                public void onADShow() {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onADShow-250-", "广点通 激励视频 onADShow");
                    AdReportUtils.getInstance().reportAdExposure(controllerInfo, null, null, null);
                }

                // onADExpose is the only GDT reward callback that sends onVideoStart to the view.
                @Override
                public void onADExpose() {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onADExpose-258-", "广点通 激励视频 onADExpose");
                    if (mRootView != null) {
                        mRootView.onVideoStart();
                    }
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onReward-265-", "广点通 激励视频 onReward 激励成功");
                    // The reward callback is what tells the view the video completed. The SDK's
                    // own onVideoComplete is only logged.
                    if (mRootView != null) {
                        mRootView.onVideoComplete();
                    }
                }

                // A click is reported only. The view is not told.
                @Override
                public void onADClick() {
                    Logger.exi("MainAd", "RewardOrFullVideoAdPresenter-onADClick-271-");
                    AdReportUtils.getInstance().reportAdClick(controllerInfo, null, null, null);
                    detailBean.getAdvertSeatCode();
                }

                // Only logged. The view's completion signal for this ad comes from onReward.
                @Override
                public void onVideoComplete() {
                    LogUtils.i("MainAd", "presenter loadGdtRewardVideoAd ---onVideoComplete ----  -- ");
                }

                // Closing the ad is forwarded as onVideoAdClose whether or not the reward was
                // granted.
                @Override
                public void onADClose() {
                    LogUtils.i("MainAd", "presenter loadGdtRewardVideoAd ---onADClose ----  -- ");
                    if (mRootView != null) {
                        mRootView.onVideoAdClose();
                    }

                }

                @Override
                public void onError(AdError adError) {
                    LogUtils.e("MainAd", "广点通 激励视频 onError adError.getErrorMsg() =   " + adError.getErrorMsg());
                    // The failure reason is built from the config's response code and the SDK's
                    // error message. The SDK's error code is not included.
                    AdReportUtils.getInstance().reportAdResponse(controllerInfo, 0, controllerInfo.getCode() + "_" + adError.getErrorMsg());

                    if (mRootView != null) {
                        mRootView.onVideoError();
                        mRootView.onVideoAdClose();
                    }
                }
            }, controllerInfo.getData().isVolumeOn() == 1);
            // The download confirmation dialog is attached only when compliance requires it, in
            // the same way as for the GDT full-screen ad.
            if (ComplianceController.getInstance().isSwitchGdtConfirm()) {
                gdtRewardVideoAd.setDownloadConfirmListener(new DownloadConfirmListener() {
                    @Override
                    public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                        // The dialog receives the SDK's confirm callback, so the user's choice is
                        // passed back to the SDK.
                        new AdConfirmDialog(activity, AdUtils.buildInfoUrl(s), downloadConfirmCallBack, new AdConfirmDialog.ConfirmListener() {
                            @Override
                            public void onPrivacyClick(String url) {
                                // The privacy page opens in SimpleWebActivity with the URL in
                                // "webView" and the title in "title", started as a new task.
                                Intent intent = new Intent(mRootView.getActivity(), SimpleWebActivity.class);
                                intent.putExtra("webView", url);
                                intent.putExtra("title", "隐私政策");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mRootView.getActivity().startActivity(intent);
                            }

                            @Override
                            public void onInfoLoaded(String agrs, String agrs2, String agrs3) {
                                // Only the first loaded value is logged. The others are ignored.
                                LogUtils.i("MainAd", "GDTADHelper onLoadData appName getGdtSecondConfirm " + agrs);
                            }
                        }).show();
                    }
                });
            }
            // The request report comes after loadAD, matching the order used by the other GDT and
            // Toutiao loaders.
            gdtRewardVideoAd.loadAD();
            // The request is reported after loadAD has been called. If the SDK calls onADLoad
            // synchronously, the response could be logged before the request.
            AdReportUtils.getInstance().reportAdRequest(controllerInfo);

        }
    }


}
