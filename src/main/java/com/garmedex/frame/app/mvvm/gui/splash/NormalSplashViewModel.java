/*
 * Drives the splash screen's ad flow and decides when to move on to FrameHomeActivity.
 * loadAdConfig reads a switch service and fetches the ad config with this object as callback;
 * showConfigInfo then hands the config to AdRequestDispatcher with callbacks that update
 * adLoadState, pendingJump and showViewEvent. Meanwhile a handler loop started in onCreate checks
 * once a second and forces a jump after about eight seconds or once adLoadState reaches state 2.
 * Within this class every route home passes through sendForceJump, whose jumpSent guard lets a
 * single jump message through; that message clears the handler and calls jumpToHome.
 */
package com.garmedex.frame.app.mvvm.gui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.seldeno.adlibrary.AdRequestDispatcher;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.bean.ConfigInfoCallback;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.basemvvmlibrary.BaseViewModel;
import com.dranemex.basemvvmlibrary.bus.SingleLiveEvent;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.frame.app.ad.AdManager;
import com.garmedex.frame.app.ad.AdLoadState;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.open.umeng.push.UMengAgent;

import java.util.concurrent.atomic.AtomicInteger;

public class NormalSplashViewModel extends BaseViewModel implements ConfigInfoCallback {

    /**
     * Filled by the ARouter injection in loadAdConfig; when it stays null, loadAdConfig treats the
     * splash ad as switched on.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    public SingleLiveEvent<Boolean> showViewEvent = new SingleLiveEvent<>();
    public ObservableField<ViewGroup> adContainer = new ObservableField<>();
    public ObservableField<Integer> entranceType = new ObservableField<>();
    public ObservableField<Activity> hostActivity = new ObservableField<>();
    /**
     * Escalation level from 0 to 3 raised by setInspectionProgress; reaching 3 ends the check loop
     * with a forced jump.
     */
    private final AtomicInteger inspectionProgress = new AtomicInteger(0);
    /**
     * Count of checkAdMsgWhat messages handled so far, including the first one sent from onCreate.
     */
    private volatile int checkAdCount = 0;
    private final int checkAdMsgWhat = 2;
    private final int jumpMsgWhat = 3;
    /**
     * Set in onResume and cleared in onPause, so ad callbacks only jump while the screen is in
     * front.
     */
    boolean resumed = false;
    /**
     * Set by ad callbacks that want to leave; onResume turns it into a delayed jump.
     */
    private boolean pendingJump = false;
    /**
     * Replaced on each loadAdConfig call; adState 2 stops the check loop, while adState 4 marks a
     * shown splash ad.
     */
    private AdLoadState adLoadState;
    ExportHandler handler;
    /**
     * Set by the first sendForceJump runnable that runs, so every later jump request is dropped.
     */
    boolean jumpSent;

    public NormalSplashViewModel(@NonNull Application application) {
        super(application);
        handler = new ExportHandler(hostActivity.get(), new ExportMessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case checkAdMsgWhat:
                        checkAdCount++;
                        Logger.d("MainAd", "MainAd", " MainSplashViewModel doHandlerMsg checkAdTime: " + checkAdCount);
                        setInspectionProgress();
                        // Trace: check 1 runs at 0 s from onCreate and reposts give checks 2 to 9
                        // at 1 to 8 s; at check 9 the count exceeds 8, progress becomes 3 and the
                        // jump is forced. State 2 ends the loop at the next check, but state 4
                        // does not, so a shown ad still hits the limit.
                        if ((inspectionProgress.get() < 3)
                                && (adLoadState == null || adLoadState.adState != 2)) {
                            handler.sendEmptyMessageDelayed(checkAdMsgWhat, 1000);
                        } else {
                            Logger.i("MainAd", "MainAd", "MainSplashViewModel---doHandlerMsg --超过八秒了,或者广告都返回失败了- ");
                            sendForceJump("overtimeOrFail", false);
                        }
                        break;

                    case jumpMsgWhat:
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel---jump2MainActivityFocase "
                                + "--jumpForce-- ");
                        if (handler != null) {
                            // Drops pending checks and delayed jump runnables so nothing fires
                            // after the home screen is launched.
                            handler.removeCallbacksAndMessages(null);
                        }
                        jumpToHome();
                        break;
                }

            }
        });
    }

    /**
     * @param tag 跳转标记
     */
    private void sendForceJump(String tag, boolean delay) {
        // The delay is 10 ms normally and 1000 ms when delay is true; since jumpSent is set inside
        // the runnable, whichever posted runnable runs first wins, not whichever was requested
        // first.
        Logger.d("MainAd", "MainAd", " MainSplashViewModel sendForce tag : " + tag
                + " mContext  " + hostActivity.get()
                + " mHandler " + handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (jumpSent) {
                    return;
                }
                jumpSent = true;
                handler.sendEmptyMessage(jumpMsgWhat);
            }
        }, delay ? 1000 : 10);
    }

    /**
     * 按检查次数(3、6、超过8)逐级提高巡检值
     */
    private void setInspectionProgress() {
        // Levels only rise: counts 3 and 6 must be hit exactly, while any count above 8 sets level
        // 3. Within this class only level 3 is compared, so levels 1 and 2 leave the loop
        // unchanged.
        if (checkAdCount > 8) {
            if (inspectionProgress.get() < 3) {
                inspectionProgress.set(3);
            }
        } else if (checkAdCount == 6) {
            if (inspectionProgress.get() < 2) {
                inspectionProgress.set(2);
            }
        } else if (checkAdCount == 3) {
            if (inspectionProgress.get() < 1) {
                inspectionProgress.set(1);
            }
        }
        Logger.d("MainAd", "MainAd", " MainSplashViewModel 设置巡检值 setInspectionProgress: " + inspectionProgress);
    }

    @Override
    public void failToFetchConfigInfo(String adCode) {
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-failToFetchConfigInfo"
                + "--获取广告开关配置失败--adCode " + adCode);
        // adCode must be non-null here. Only the two splash codes mark the state failed, which
        // makes the next check force the jump instead of waiting for the timeout.
        if (adCode.equals("open_protocol_kp") || adCode.equals("open_normal_kp")) {
            if (adLoadState != null) {
                adLoadState.adState = 2;
            }
        }
    }

    /**
     * 通过广告开关来判断哪个开屏广告显示与否
     */
    public void loadAdConfig(String adCode) {
        // Fills generalSwitchService and vipInfoService through the generated Autowired class
        // before the switch is read.
        ARouter.getInstance().inject(this);
        adLoadState = new AdLoadState(adCode);
        boolean isShowKp = true;
        if (generalSwitchService != null) {
            isShowKp = generalSwitchService.isOpen_Kpad();
        }
        Logger.d("MainAd", "MainAd", "SplashViewModel  getAdNetInfoConfig isShowKp  : "
                + isShowKp);
        if (isShowKp) {
            // hostActivity must already be set; the activity's initData sets it before calling
            // here.
            AdManager.getInstance().fetchAdConfig(hostActivity.get(), adCode, this);
        } else {
            sendForceJump("isShowKpFail", false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the check loop; this first message is handled at once and counts as check 1.
        handler.sendEmptyMessage(checkAdMsgWhat);
    }

    @Override
    public void onDestroy() {
        // Stops the check loop and any pending jump runnable when the view model is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onPause--- ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onResume--- ");
        resumed = true;
        // Performs a jump that an ad callback deferred while the screen was paused, after the 1000
        // ms delay.
        if (pendingJump) {
            sendForceJump("onResume shouldJump", true);
        }
    }

    public void accept(Object o) {

    }

    public void jumpToHome() {
        Logger.d("MainAd", "MainAd", " MainSplashViewModel jump2Home: ");
        // Expects entranceType to be set, since the Integer from get() is unboxed for the
        // comparison.
        if (entranceType.get() == 1) {
            UMengAgent.onEvent(CommonApplication.getContext(), "show_normal_splash_jump_home");
        } else if (entranceType.get() == 2) {
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_jump_home");
        }
        startActivity(FrameHomeActivity.class, new Bundle());
        finish();
    }

    @Override
    public void showConfigInfo(AdControllerInfo adInfo, String adCode) {
        // With no data nothing is requested and no jump is sent here, so the check loop's timeout
        // moves the screen on.
        if (adInfo == null
                || adInfo.getData()  == null) {
            return;
        }
        if (adInfo.getData().getAdvertSource()
                == 0 &&
                ("open_normal_kp".equals(adCode)
                        || "open_protocol_kp".equals(adCode))) {
            //投放方为0时直接发送跳转
            sendForceJump("showConfigInfo", false);
            return;
        }
        // Copies the config fields into the slot description that the dispatcher request takes.
        AdSlotInfo info = AdSlotInfo.create(
                adInfo.getData().getAdvertSource(),
                adInfo.getData().getPositionType(),
                adInfo.getData().getId(),
                adInfo.getData().getAppId(),
                adInfo.getData().getAdvertId(),
                adInfo.getData().getAdvertSeatCode(),
                adInfo.getData().getAdvertNumber(),
                adInfo.getData().getAdvertType(),
                adInfo.getData().getRequestLimitNum()
        );
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-showConfigInfo--获取网络广告配置"
                + "-mSplashAndExpressConstraintView--info-" + info
                + "  adCode " + adCode);
        // The ad renders into the container the activity supplied in initData.
        AdRequestDispatcher.getInstance().requestMainAd(info, adInfo, adContainer.get(),
                new AdControllerCallback() {
                    @Override
                    public void onAdConfigUpdated(AdControllerInfo info) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-adFailToView-非广告库失败回调-"
                                + info.getData().getAdvertSeatCode()
                                + " fromPlace " + info.getFromPlace());
                        // For the two splash codes this marks the ad failed, and the immediate
                        // check sent below sees state 2 and forces the jump without waiting for
                        // the next one-second check.
                        if (info.getData().getAdvertSeatCode().equals("open_protocol_kp") ||
                                info.getData().getAdvertSeatCode().equals("open_normal_kp")){
                            if (adLoadState != null) {
                                adLoadState.adState = 2;
                            }
                        }
                        handler.sendEmptyMessage(checkAdMsgWhat);
                    }

                    @Override
                    public void onAdReady(AdControllerInfo info) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-adClick-非广告库广告点击----isResumed-"
                                + resumed);
                        UMengAgent.onEvent(CommonApplication.getContext(), "open_page_alladsclick");
                        // Source 15 returns without scheduling a jump. Otherwise pendingJump is
                        // set first so that, if the screen is paused before the 500 ms run,
                        // onResume performs the jump instead.
                        if (info.getData().getAdvertSource() == 15) {
                            return;
                        }
                        pendingJump = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (resumed) {
                                    if (hostActivity.get() != null) {
                                        sendForceJump("adClick", true);
                                    }
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onAdConfigLoaded(AdControllerInfo info) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-adDismissHideView-非广告库dismiss回调----isResumed-"
                                + resumed + " +info.getAdvertSeatCode()  "
                                + info.getData().getAdvertSeatCode());
                        // While resumed, the skip events are sent and a jump is scheduled with the
                        // 1000 ms delay; otherwise the jump is left to onResume.
                        if (resumed) {
                            UMengAgent.onEvent(CommonApplication.getContext(), "open_page_alladsskipclick");
                            if (info.getData()!=null&&info.getData().getAdvertSeatCode().equals("open_protocol_kp")) {
                                UMengAgent.onEvent(CommonApplication.getContext(), "protocol_kp_skip");
                            }
                            sendForceJump("adDismissHideView", true);
                        } else {
                            pendingJump = true;
                        }
                    }

                    @Override
                    public void onAdClosed(AdControllerInfo info, Object option) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-adShowToView-非广告库展示回调-"
                                + info.getData().getAdvertSeatCode());
                        UMengAgent.onEvent(CommonApplication.getContext(), "open_page_alladsshow");
                        // Only the two splash codes are handled: the shown info is stored, an
                        // advertType other than 1 with a non-null option forces a jump, and type 1
                        // fires showViewEvent so the activity shows its ad logo.
                        if (info.getData().getAdvertSeatCode().equals("open_protocol_kp") ||
                                info.getData().getAdvertSeatCode().equals("open_normal_kp")) {
                            if (adLoadState != null) {
                                adLoadState.adState = 4;
                                adLoadState.adConfigInfo = info;
                            }
                            if (info.getData().getAdvertType() != 1 && option != null){
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel-adShowToView-非广告库展示回调--主选非开屏类型----"
                                        + info.getData().getAdvertSeatCode());
                                adLoadState.adState = 2;
                                sendForceJump("showPageByState fail AdvertType ", false);
                            }

                            if (info.getData().getAdvertType() == 1) {
                                //开屏类型
                                showViewEvent.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onAdError(String url) {
                        // Opens the given URL in SimpleWebActivity with a privacy-policy title,
                        // started from the host activity, which must be set.
                        Intent intent = new Intent(hostActivity.get(), SimpleWebActivity.class);
                        intent.putExtra("webView", url);
                        intent.putExtra("title", "隐私政策");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        hostActivity.get().startActivity(intent);
                    }

                    @Override
                    public void onAdClicked(AdControllerInfo info, Object view) {

                    }

                    @Override
                    public void onAdShown(AdControllerInfo info, Object view) {

                    }


                });
    }
}
