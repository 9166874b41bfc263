/*
 * Shows a rewarded or full-screen video ad for a caller-supplied ad code and returns whether the
 * user earned the reward. initData starts a looping loading animation and a timeout countdown.
 * loadAd then reads the intent extras and either asks the presenter for the ad or finishes at
 * once. The AdRewardView callbacks move the flow on: showing the ad stops the countdown,
 * completion or skip sets isRewardSuccess, and closing posts an event bus message and finishes.
 * Every exit goes through finishWithResult, which returns a SelectInfo with result code 37.
 */
package com.garmedex.frame.app.ad.reward;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdEventReporter;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.ad.AdManager;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.frame.app.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 播放激励视频或全屏视频广告，并返回是否获得奖励
 */
@Route(path = "/frame/RewardOrFullVideoAdActivity")
public class RewardOrFullVideoAdActivity extends BaseActivity<AdRewardPresenter> implements AdRewardView {
    private ViewGroup adContainer;
    View adView;
    private RelativeLayout loadingLayout;
    private Handler handler;
    /**
     * These fields start empty, but loadAd overwrites them from the extras, where getStringExtra
     * yields null for an absent key; the literal-first equals checks in postSafeBoxSuccessMessage
     * accept null.
     */
    String adCode = "";
    String comeFrom = "";
    String pageFromFunc = "";
    /**
     * Both flags default to true and change only when the extras bundle carries the matching key.
     */
    boolean requestConfig = true;
    boolean showLoadingAnim = true;
    /**
     * Set to true by onVideoComplete or onVideoSkip and never reset; every finish path reports its
     * current value.
     */
    boolean isRewardSuccess = false;
    /**
     * True between onStop and onVideoAdClose; onResume reads it to detect a return to this screen
     * after it was stopped.
     */
    private boolean wasStopped = false;

    /**
     * Null when no countdown is running; stopTimeOutCount disposes it and clears it.
     */
    private Disposable countdownDisposable;

    private LottieAnimationView loadingAnimationView; // Lottie 动画 View

    /**
     * 初始化加载Lottie动画，确保循环播放
     */
    private void initLoadingAnimation() {
        // The loading animation loops because onAnimationEnd replays the asset; onVideoStart
        // cancels it once the video is visible.
        loadingAnimationView = findViewById(R.id.animation_view);

        // 设置动画循环播放监听
        loadingAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始时无需额外操作
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后重新加载，实现循环播放
                LottieAnimUtils.playAnimation(RewardOrFullVideoAdActivity.this, loadingAnimationView, "loading_lottie.json");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 处理动画取消（无需额外操作）
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 处理动画重复（无需额外操作）
            }
        });
        LottieAnimUtils.playAnimation(this, loadingAnimationView, "loading_lottie.json");
    }

    /**
     * 处理倒计时结束后的逻辑
     */
    private void onCountdownFinished() throws Exception {
            // Reached only when the countdown completes without being stopped, meaning
            // onShowVideoAd never ran; the screen closes with the flag as it stands, which is
            // normally false.
            finishWithResult(isRewardSuccess, "countTime done");
    }

    private void postSafeBoxSuccessMessage() {
        /**
         * 2：备份恢复
         * 3：备份删除
         * 4：日历设置
         * 5：首页删除
         * 7：换图标
         * 8：视频恢复
         * 9：视频删除
         * 10: 保存在视频列表
         * 11：视频画面提取-复制文案
         * 12：加速>修复极小视频优化
         */
        int comeFromType = 1;
        // The first chain maps pageFromFunc or comeFrom to codes 2 through 7. The second chain
        // runs afterwards on pageFromFunc alone and overwrites the code with 8 to 12 when it
        // matches; otherwise the earlier value, or the default 1, stands.
        if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
            comeFromType = 2;
        } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
            comeFromType = 3;
        } else if ("unlock_ccomefrom_calsetting".equals(comeFrom)) {
            comeFromType = 4;
        } else if ("unlock_comefrome_pic_home_delete_func".equals(comeFrom)) {
            comeFromType = 5;
        } else if ("unlock_comefraom_pic_restore".equals(comeFrom)) {
            comeFromType = 6;
        } else if ("vip_pop_comefrome_changeicon".equals(comeFrom)) {
            comeFromType = 7;
        }
        if ("vip_pop_comefrom_pagefunc_video_restore".equals(pageFromFunc)) {
            comeFromType = 8;
        } else if ("vip_pop_comefrom_pagefunc_video_delete".equals(pageFromFunc)) {
            comeFromType = 9;
        } else if ("vip_pop_comefrome_video_save_video".equals(pageFromFunc)) {
            comeFromType = 10;
        } else if ("vip_pop_comefrome_video_text_copy".equals(pageFromFunc)) {
            comeFromType = 11;
        } else if ("accelerate_hd_repair_min".equals(pageFromFunc)) {
            comeFromType = 12;
            // a watched video is one acceleration credit, which the repair screens spend
            if (isRewardSuccess) {
                int credits = PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, 0);
                PrefsUtil.getInstance().putInt(CommonConstants.REWARD_ACCELERATE_COUNT, credits + 1);
            }
        }
        // Subscribers on this tag receive the code. Only onVideoAdClose calls this method, so
        // exits by timeout, error, jump or a missing ad code post nothing.
        com.jess.arms.integration.EventBusManager.getInstance().post(new BackHomeEvent(comeFromType),
                "safebox_video_success_message");
    }

    private void finishWithResult(boolean isReward, String fromCallBack) {
        // This is the single exit point. fromCallBack appears only in this log line, and it tells
        // which path closed the screen.
        LogUtils.e("MainAd", "RewardOrFullVideoAdActivity  setResultCallBack isRewardSuccess : " + isReward + " fromCallBack " + fromCallBack);
        Intent intent = new Intent();
        SelectInfo selectInfo = new SelectInfo();
        selectInfo.setSuccess(isReward);
        intent.putExtra("selectInfo", selectInfo);
        // The result code 37 is the same one that onActivityResult checks for.
        setResult(37, intent);
        finish();
    }


    // 开始倒计时
    @SuppressLint("AutoDispose")
    private void startTimeOutCount() {
        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 to 4 one second apart, starting at once, so
        // the log counts 5, 4, 3, 2, 1. Completion comes about four seconds in and calls
        // onCountdownFinished on the main thread.
        countdownDisposable = io.reactivex.Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程回调
                .doOnNext(data -> {
                    LogUtils.i("MainAd", "startTimeOutCount: " + (5 - data));
                })
                .doOnComplete(this::onCountdownFinished) // 倒计时完成时的处理
                .subscribe();
    }


    // 取消倒计时
    private void stopTimeOutCount() {
        // Safe to call repeatedly or before any countdown exists, because the null and disposed
        // checks make it a no-op; clearing the field marks that no countdown is running.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void loadAd() {
        // adCode may end up null; TextUtils.isEmpty below treats null and empty alike.
        if (getIntent() != null) {
            adCode = getIntent().getStringExtra("key_for_full_code");
            comeFrom = getIntent().getStringExtra(CommonConstants.KEY_COME_FROM);
            pageFromFunc = getIntent().getStringExtra("pageFromFunc");
            LogUtils.i("MainAd", "PicRewadOrFullVideoAdActivity useWhichCode2FetchAd adCodeExtra " + adCode);
            // The booleans are read with true as the default, so leaving them out keeps both
            // behaviours on.
            if (getIntent().getExtras() != null) {
                requestConfig = getIntent().getExtras().getBoolean("reward_video_requestConfig",
                        true);
                showLoadingAnim = getIntent().getExtras().getBoolean("reward_video_showLoadingAnim",
                        true);
            }
        }
        if (TextUtils.isEmpty(adCode)) {
            finishWithResult(isRewardSuccess, "no adCode");
        } else {
            // With no cached config, or a config without data, the ad is requested anyway and
            // requestConfig is passed on. With config, the ad is requested only if the cache says
            // it may show now. Otherwise the countdown started in initData is stopped and the
            // screen closes unrewarded.
            AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(adCode, false);
            if (info == null || info.getData() == null) {
                mPresenter.requestAd(adCode, requestConfig);
            } else if (AdConfigCache.getInstance().isAdShowable(adCode)) {
                mPresenter.requestAd(adCode, requestConfig);
            } else {
                stopTimeOutCount();
                finishWithResult(isRewardSuccess, "unconfig isTime2AdShowCount");
            }
        }
    }

    @Override
    public void onAdTimeoutCancelled() {
        // Stops the countdown only; the screen stays open.
        stopTimeOutCount();
    }


    @Override
    public void onJumpOtherAd() {
        // Closes with the flag as it stands and reports no event.
        finishWithResult(isRewardSuccess, "onJumpOtherAd");
    }

    @Override
    public void onVideoErrorExit() {
        // Reports the error and then closes, unlike onVideoError, which only reports.
        AdEventReporter.report(AdEventReporter.EVENT_VIDEO_ERROR, comeFrom);
        finishWithResult(isRewardSuccess, "onVideoErrorExit");

    }

    @Override
    public void onVideoSkip() {
        LogUtils.i("MainAd", "RewardOrFullVideoAdActivity---onVideoSkip ---- 202 -isReward- " + isRewardSuccess + " comeFrom " + comeFrom);
        // A skip counts as earning the reward, the same as onVideoComplete; the guard keeps the
        // reward report to one even if both fire.
        if (!isRewardSuccess) {
            isRewardSuccess = true;
            AdEventReporter.reportReward(comeFrom,
                    pageFromFunc);
        }
    }

    @Override
    public void onVideoShown() {
        // onVideoStart reports this same show event.
        AdEventReporter.report(AdEventReporter.EVENT_VIDEO_SHOW, comeFrom);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Registers on the event bus here, paired with the unregister in onDestroy.
        com.jess.arms.integration.EventBusManager.getInstance().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.public_black)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // The countdown starts before loadAd, because loadAd's not-showable branch stops it.
        wasStopped = false;
        loadingAnimationView = findViewById(R.id.animation_view);
        adContainer = findViewById(R.id.ttfull_video_parent);
        loadingLayout = findViewById(R.id.loading_rylt);
        handler = new Handler();
        initLoadingAnimation();
        startTimeOutCount();
        loadAd();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Passing 0, 0 removes the enter transition. The returned layout supplies animation_view,
        // ttfull_video_parent and loading_rylt, which initData looks up.
        overridePendingTransition(0, 0);
        return R.layout.frame_activity_ad_reward;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 36 with resultCode 37 is forwarded to AdManager's result handler; any
        // other result reaches only the superclass.
        if (requestCode == 36 && resultCode == 37) {
            LogUtils.e("MainAd", "RewardOrFullVideoAdActivity   onActivityResult  : " );
            AdManager.getInstance().getResultHandler().onActivityResult(this, requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtils.i("MainAd", "RewardOrFullVideoAdActivity---onDestroy ---- 147 -- ");
        // Drops the pending delayed runnables from onResume and onShowVideoAd so that neither runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.clearAnimation();
        }
        com.jess.arms.integration.EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only clears adView's animation here; the key event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adView != null) {
                adView.clearAnimation();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reshowVideo runs on every resume, including the first one. After a stop, a check follows
        // 500 ms later. If onVideoAdClose has not reset wasStopped in that time, the ad is treated
        // as closed and the screen finishes through onVideoAdClose.
        mPresenter.reshowVideo();
        if (wasStopped && !isFinishing()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wasStopped) {  //before run 500ms,has do something!
                        onVideoAdClose();
                    }
                }
            }, 500L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the stop for onResume and stops the countdown, so time spent away from this screen
        // cannot trigger the timeout finish.
        wasStopped = true;
        if (adView != null) {
            adView.clearAnimation();
        }
        stopTimeOutCount();
    }

    @Override
    public void onVideoComplete() {
        LogUtils.i("MainAd", "RewardOrFullVideoAdActivity---onVideoComplete -解锁成功--- 202 -isReward- " + isRewardSuccess);
        // The same guard as in onVideoSkip, so the reward is reported once at most.
        if (!isRewardSuccess) {
            isRewardSuccess = true;
            AdEventReporter.reportReward(comeFrom,
                    pageFromFunc);
        }
    }

    @Override
    public void onVideoError() {
        AdEventReporter.report(AdEventReporter.EVENT_VIDEO_ERROR, comeFrom);
    }


    @Override
    public void onVideoStart() {
        AdEventReporter.report(AdEventReporter.EVENT_VIDEO_SHOW, comeFrom);
        // Hides the loading layout and cancels the animation, ending the loop set up in
        // initLoadingAnimation.
        loadingLayout.setVisibility(View.GONE);
        loadingAnimationView.cancelAnimation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a fresh component on each call, with this activity as the AdRewardView; inject
        // then sets mPresenter.
        DaggerAdRewardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only the ad_success_notice message has an effect: it shows the loading layout when
        // showLoadingAnim is set, and every other message is ignored.
        if (!TextUtils.isEmpty(message) && "ad_success_notice".equals(message)) {
            LogUtils.i("MainAd", "AD_REQUEST_SUCCESS:  " + message);
            if (showLoadingAnim) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onShowVideoAd() {
        LogUtils.i("MainAd", "showVideoAd:  stopTimeOutCount");
        // The ad is about to show, so the timeout is stopped here. 200 ms later the container is
        // emptied and painted black.
        stopTimeOutCount();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.clearAnimation();
                }
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.setBackgroundColor(Color.BLACK);
                }
            }
        }, 200L);
    }


    @Override
    public void onVideoAdClose() {
        // wasStopped is reset and the handler callbacks are removed first, which keeps the delayed
        // check from onResume from calling this a second time.
        wasStopped = false;
        LogUtils.i("MainAd", "RewardOrFullVideoAdActivity---onVideoAdClose ---- 202 -- ");
        handler.removeCallbacksAndMessages(null);
        postSafeBoxSuccessMessage();
        overridePendingTransition(0, 0);
        finishWithResult(isRewardSuccess, "onVideoAdClose");
    }

}
