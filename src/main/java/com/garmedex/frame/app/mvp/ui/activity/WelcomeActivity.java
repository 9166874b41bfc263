/*
 * Shows onboarding feature pages in a banner, then waits for a splash ad before opening
 * FrameHomeActivity. initData binds the views, requests the ad config for "open_protocol_kp" and
 * builds the banner pages. Tapping the skip button or a banner page starts a progress bar, fed by
 * a background thread, and a once-per-second MSG_CHECK_AD poll on the handler. The poll shows the
 * cached ad once adState reaches 4, or goes home when adState is 2 or after five checks. The ad
 * callbacks write splashAd, adState and the jump flags that the poll and onResume read. Every
 * route home passes through sendForceJump, whose forceJumpSent flag queues at most one
 * MSG_JUMP_FORCE.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.AdRequestDispatcher;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.bean.ConfigInfoCallback;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.ad.AdLoadState;
import com.garmedex.frame.app.ad.AdManager;
import com.garmedex.frame.app.config.WelcomeBannerHolder;
import com.garmedex.frame.app.mvp.model.bean.WelcomeBannerData;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.open.umeng.push.UMengAgent;
import com.qq.e.ads.splash.SplashAD;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/frame/WelcomeActivity")
public class WelcomeActivity extends BaseActivity
        implements View.OnClickListener, WelcomeBannerHolder.OnBannerClickListener, ConfigInfoCallback {
    /**
     * Filled by ARouter.inject at the start of loadAdConfig; while it is null, loadAdConfig treats
     * the splash ad as switched on.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService switchService;
    /**
     * initGuideData fills this list, and initBanner then hands it to create(), so the list must be
     * filled before initBanner runs.
     */
    private List<WelcomeBannerData> bannerDataList = new ArrayList<>();
    /**
     * Refers to the same view as bannerViewPager, with typed generics; it stays null until
     * initBanner, which is why the click handlers check it.
     */
    BannerViewPager<WelcomeBannerData, WelcomeBannerHolder> banner;
    private BannerViewPager bannerViewPager;
    private IndicatorView indicatorView;
    private ViewGroup splashContainer;
    private FrameLayout bannerButtonLayout;
    private TextView bannerButton;
    private ImageView adLogoImage;
    private RelativeLayout engineLayout;
    private ProgressBar progressBar;
    /**
     * Set in onAdClicked; the poll can render only a CSJSplashAd or a SplashAD, and it ignores any
     * other type stored here.
     */
    Object splashAd;
    /**
     * Created in loadAdConfig; the poll jumps home on adState 2, shows splashAd on 4, and keeps
     * polling on any other value.
     */
    private AdLoadState adState;
    /**
     * Incremented only in the MSG_CHECK_AD case. The first check runs at once and each later one
     * 1000 ms after the previous, so the count reaches 5 about 4 s after a tap.
     */
    private volatile int checkAdCount = 0;
    private final int MSG_CHECK_AD = 2;
    private final int MSG_JUMP_FORCE = 3;
    private final int MSG_PROGRESS = 4;
    private final int MSG_PROGRESS_END = 5;
    /**
     * Serves both as the progress bar's max and as the stop value of runProgressLoop.
     */
    private final int PROGRESS_MAX = 100;
    /**
     * Written by the progress thread and by onSkipClick, and read when the handler processes
     * MSG_PROGRESS.
     */
    private int progress;
    boolean isResumed = false;
    /**
     * Set when an ad is clicked or dismissed, so that a later onResume still leaves for home.
     */
    private boolean shouldJumpOnResume = false;
    /**
     * Set when an ad is cached; it makes runProgressLoop fill the bar and stop early.
     */
    private boolean adPreloaded = false;
    /**
     * Taken at construction and used only to log how long the ad took to cache.
     */
    long startTime = System.currentTimeMillis();
    ExportHandler handler = new ExportHandler(this, new ExportMessageCallback() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_AD:
                    checkAdCount++;
                    Logger.d("MainAd", "MainAd", " WelcomeActivity doHandlerMsg checkAdTime: " + checkAdCount);
                    // && binds tighter than ||, so the timeout alone is enough: with checkAdCount
                    // 5 and adState 4, this branch still jumps home instead of showing the ad.
                    if (checkAdCount >= 5 || adState != null && adState.adState == 2) {
                        Logger.i("MainAd", "MainAd", "WelcomeActivity---doHandlerMsg --超过5秒了,或者广告都返回失败了- ");
                        //没得到广告，直接进入
                        sendForceJump("overtimeOrFail", false);
                    } else if (adState != null && adState.adState == 4) {
                        Logger.i("MainAd", "MainAd", "WelcomeActivity---doHandlerMsg --拿到了- ");
                        if (splashAd != null) {
                            // The banner views are hidden and the container is shown before
                            // rendering, because the ad draws into splashContainer. No further
                            // check is scheduled, so leaving the screen from here depends on the
                            // ad callbacks.
                            progressBar.setProgress(100);
                            bannerButtonLayout.setVisibility(View.GONE);
                            bannerViewPager.setVisibility(View.GONE);
                            indicatorView.setVisibility(View.GONE);
                            engineLayout.setVisibility(View.GONE);
                            splashContainer.setVisibility(View.VISIBLE);
                            if (splashAd instanceof CSJSplashAd) {
                                ((CSJSplashAd) splashAd).showSplashView(splashContainer);
                            } else if (splashAd instanceof SplashAD) {
                                ((SplashAD) splashAd).fetchFullScreenAndShowIn(splashContainer);
                            }
                        }
                    } else {
                        Logger.i("MainAd", "MainAd", "WelcomeActivity---doHandlerMsg --再遍历下- ");
                        // Neither a result nor the limit yet, so the handler checks again in one
                        // second.
                        handler.sendEmptyMessageDelayed(MSG_CHECK_AD, 1000);
                    }
                    break;
                case MSG_JUMP_FORCE:
                    Logger.d("MainAd", "MainAd", "WelcomeActivity---doHandlerMsg --jumpForce-- ");
                    jumpToHome();
                    break;
                case MSG_PROGRESS:
                    // Progress may have moved past the max by the time this message is handled;
                    // MSG_PROGRESS_END then fills the bar.
                    if (progress < PROGRESS_MAX) {
                        progressBar.setProgress(progress);
                    }
                    break;
                case MSG_PROGRESS_END:
                    progressBar.setProgress(PROGRESS_MAX);
                    break;
            }
        }
    });
    /**
     * Read and set only inside runnables posted to the handler, so the check and the set happen on
     * one thread.
     */
    boolean forceJumpSent;

    private void initLayout() {
        bannerViewPager = (BannerViewPager) findViewById(R.id.banner_view);
        indicatorView = (IndicatorView) findViewById(R.id.indicator_view);
        splashContainer = (ViewGroup) findViewById(R.id.welcome_splash_view);
        bannerButtonLayout = findViewById(R.id.banner_btn_llyt);
        bannerButton = findViewById(R.id.banner_btn);
        adLogoImage = findViewById(R.id.welcome_ad_logo_iv);
        engineLayout = findViewById(R.id.engine_rlyt);
        progressBar = findViewById(R.id.engine_progress);

        // The skip button is wired here, not through the empty onClick(View) method.
        bannerButtonLayout.setOnClickListener(v -> onSkipClick(v));
    }

    private void initGuideData() {
        // The document-manager package gets two guide pages; every other package type gets three.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {//文档管家
            int[] img = {R.drawable.frame_welcome_one_guide,
                    R.drawable.frame_welcome_two_guide};
            // Index i picks both the drawable and the text, so a drawable added without a matching
            // branch gets a page with no title or content.
            for (int i = 0; i < img.length; i++) {
                WelcomeBannerData welcomeBannerData = new WelcomeBannerData();
                if (i == 0) {
                    welcomeBannerData.setTitle("PDF转格式");
                    welcomeBannerData.setContent("一键转换，完美还原格式排版");
                } else if (i == 1) {
                    welcomeBannerData.setTitle("图片转PDF");
                    welcomeBannerData.setContent("秒速提炼，总结PDF文档重点");
                }
                welcomeBannerData.setDrawable(img[i]);
                bannerDataList.add(welcomeBannerData);
            }
        } else {
            int[] img = {R.drawable.frame_welcome_document_guide,
                    R.drawable.frame_welcome_txt_guide,
                    R.drawable.frame_welcome_change_guide};
            for (int i = 0; i < img.length; i++) {
                WelcomeBannerData welcomeBannerData = new WelcomeBannerData();
                if (i == 0) {
                    welcomeBannerData.setTitle("文档扫描");
                    welcomeBannerData.setContent("合同、发票、纸质文件，1S变扫描件");
                } else if (i == 1) {
                    welcomeBannerData.setTitle("试卷擦除");
                    welcomeBannerData.setContent("自动擦除手写笔记");
                } else if (i == 2) {
                    welcomeBannerData.setTitle("格式转换器");
                    welcomeBannerData.setContent("PDF、Word、图片格式互转");
                }
                welcomeBannerData.setDrawable(img[i]);
                bannerDataList.add(welcomeBannerData);
            }
        }
    }

    private void initBanner() {
        banner = bannerViewPager;
        // setIndicatorView together with the page-change listener below keeps the separate
        // IndicatorView in step with the pager. create() takes bannerDataList as it is at this
        // moment.
        banner.setIndicatorStyle(2)
                .setScrollDuration(600)
                .setPageStyle(4)
                .setIndicatorSlideMode(3)
                .setInterval(3000)
                .setAutoPlay(true)
                .setRoundCorner(0)
                .setIndicatorGap(getResources().getDimensionPixelSize(R.dimen.public_mar_or_padding_8dp))
                .setIndicatorVisibility(0)
                .setCanLoop(true)
                .setIndicatorView(indicatorView)
                .setIndicatorColor(getResources().getColor(R.color.public_color_CCCCCC),
                        getResources().getColor(R.color.public_color_1e69eb))
                .setOnPageClickListener(position -> onBannerPageClick(position))
                .setOnPageChangeListener(new OnPageChangeListenerAdapter() {
                    @Override
                    public void onPageScrollStateChanged(int position) {
                        // Scroll-state changes are forwarded as scroll-state changes, so the
                        // indicator follows the value passed in.
                        super.onPageScrollStateChanged(position);
                        indicatorView.onPageScrollStateChanged(position);
                    }

                    // The scroll offsets are passed through unchanged, so the indicator can
                    // animate between dots during a swipe.
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        indicatorView.onPageSelected(position);
                    }
                })
                .setHolderCreator(() -> createBannerAdapter())
                .create(bannerDataList);
    }

    private void onBannerPageClick(int position) {
        // Position indexes the banner's own list; this handler only logs, and what it logs is
        // getCurrentItem, which can differ from the clicked position.
        WelcomeBannerData welcomeBannerData = banner.getList().get(position);
        timber.log.Timber.tag(Logger.acan).d("position:" + banner.getCurrentItem()
                + " content " + welcomeBannerData.getContent());
    }

    private WelcomeBannerHolder createBannerAdapter() {
        // A new holder is built on each call, with this activity passed to its constructor.
        WelcomeBannerHolder welcomeBannerHolder = new WelcomeBannerHolder(this);
        return welcomeBannerHolder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initLayout must come before loadAdConfig, because the ad callbacks use splashContainer
        // and the other views; initGuideData must come before initBanner.
        UMengAgent.onEvent(CommonApplication.getInstance(), "guide_page_show");
        initLayout();
        loadAdConfig("open_protocol_kp");
        initGuideData();
        initBanner();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_welcome;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Acts only while bannerButton is visible and then hides it, so a second tap cannot start
     * another progress thread or another poll chain.
     */
    private void onSkipClick(View v) {
        if (bannerButton.getVisibility() == View.VISIBLE) {
            // The bar restarts from zero, and runProgressLoop counts up from this shared value.
            progress = 0;
            progressBar.setProgress(progress);
            engineLayout.setVisibility(View.VISIBLE);
            bannerButton.setVisibility(View.GONE);
            if (banner != null) {
                banner.setAutoPlay(false);
            }
            startProgress();
            // The first check runs at once; later ones reschedule themselves every second.
            handler.sendEmptyMessage(MSG_CHECK_AD);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBannerClick(int position) {
        // Unlike the skip button, this method has no visibility guard: each call starts another
        // poll chain that shares checkAdCount, so two chains reach 5 in about half the time.
        if (banner != null) {
            banner.setAutoPlay(false);
        }
        //点击后开始检查广告
        handler.sendEmptyMessage(MSG_CHECK_AD);
    }

    private void loadAdConfig(String adCode) {
        // Injection must come before the next lines, which read switchService.
        ARouter.getInstance().inject(this);
        adState = new AdLoadState(adCode);
        // A null service still counts as switched on; only a service that reports the splash ad
        // closed skips the fetch.
        boolean isShowKp = switchService == null || switchService.isOpen_Kpad();
        Logger.d("MainAd", "MainAd", "WelcomeActivity  getAdNetInfoConfig isShowKp  : " + isShowKp);
        if (isShowKp) {
            // The result comes back through this activity's showConfigInfo or
            // failToFetchConfigInfo.
            AdManager.getInstance().fetchAdConfig(this, adCode, this);
        } else {
            // With the ad switched off, the first poll sees 2 and jumps home.
            adState.adState = 2;
        }
    }

    /**
     * immediate=true waits 1000 ms and false waits 10 ms before the runnable checks forceJumpSent.
     */
    private void sendForceJump(String tag, boolean immediate) {
        Logger.d("MainAd", "MainAd", " WelcomeActivity sendForce tag : " + tag + " mHandler " + handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Several callers (timeout, dismiss, onResume) can each post a runnable, but only
                // the first one sends MSG_JUMP_FORCE.
                if (!forceJumpSent) {
                    forceJumpSent = true;
                    handler.sendEmptyMessage(MSG_JUMP_FORCE);
                }
            }
        }, immediate ? 1000 : 10);


    }

    private void startProgress() {
        progressBar.setMax(PROGRESS_MAX);
        // The thread is not tied to the activity lifecycle; it stops only when progress reaches
        // the max or an ad is cached.
        new Thread(() -> runProgressLoop()).start();
    }

    private void runProgressLoop() {
        while (progress < PROGRESS_MAX) {
            // At +2 every 100 ms, the bar counts from 0 to 100 in 50 steps, about 4.9 s. When 98
            // becomes 100, the loop sends MSG_PROGRESS_END and returns.
            progress += 2;
            if (progress >= PROGRESS_MAX || adPreloaded) {
                handler.sendEmptyMessage(MSG_PROGRESS_END);
                return;
            }
            handler.sendEmptyMessage(MSG_PROGRESS);
            try {
                // An interrupt is only printed, and the loop goes on counting.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void jumpToHome() {
        Logger.d("MainAd", "MainAd", " WelcomeActivity jump2Home: ");
        UMengAgent.onEvent(CommonApplication.getInstance(), "show_protocol_splash_jump_home");
        startActivity(new Intent(this, FrameHomeActivity.class));

        if (this.handler != null) {
            // Clears pending checks, progress updates and delayed jumps, so none of them fire
            // after finish.
            this.handler.removeCallbacksAndMessages(null);
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the ad click and dismiss callbacks defer the jump to onResume.
        isResumed = false;
        UMengAgent.onEvent(CommonApplication.getInstance(), "show_protocol_splash_page_onpause");
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Covers returning to this screen after an ad click or a dismiss that happened while
        // paused.
        if (shouldJumpOnResume) {
            sendForceJump("onResume shouldJump", true);
        }
    }

    @Override
    public void showConfigInfo(AdControllerInfo info, String adCode) {
        // A missing config makes the next poll jump home.
        if (info == null || info.getData() == null) {
            adState.adState = 2;
            return;
        }
        // Source 0 on either splash seat code means no splash ad, so the poll jumps home.
        if (info.getData().getAdvertSource() == 0) {
            if ("open_normal_kp".equals(adCode)
                    || "open_protocol_kp".equals(adCode)) {
                adState.adState = 2;
                return;
            }
        }
        AdSlotInfo adSlotInfo = AdSlotInfo.create(info.getData().getAdvertSource(), info.getData().getPositionType(), info.getData().getId(),
                info.getData().getAppId(), info.getData().getAdvertId(),
                info.getData().getAdvertSeatCode(),
                info.getData().getAdvertNumber(),
                info.getData().getAdvertType(),
                info.getData().getRequestLimitNum());
        info.getData().setPrepare(true);
        Logger.d("MainAd", "MainAd", "WelcomeActivity-showConfigInfo--获取网络广告配置-mSplashAndExpressConstraintView--info-" + adSlotInfo +
                "  adCode " + adCode);
        // The dispatcher is given splashContainer together with the callbacks below, which feed
        // adState, splashAd and the jump flags.
        AdRequestDispatcher.getInstance().requestMainAd(adSlotInfo, info, splashContainer, new AdControllerCallback() {
            @Override
            public void onAdReady(AdControllerInfo controllerInfo) {
                //adClick
                Logger.d("MainAd", "MainAd", "WelcomeActivity-adClick-非广告库广告点击----isResumed-" + isResumed);
                UMengAgent.onEvent(CommonApplication.getInstance(), "open_page_alladsclick");
                // Source 15 skips the deferred jump. For other sources, shouldJumpOnResume is set
                // and, 500 ms later, a jump is sent if the activity is still resumed; otherwise
                // onResume sends it.
                if (controllerInfo.getData().getAdvertSource() != 15) {
                    shouldJumpOnResume = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isResumed) {
                                sendForceJump("adClick", true);
                            }
                        }
                    }, 500);
                }

            }

            @Override
            public void onAdClicked(AdControllerInfo controllerInfo, Object ad) {
                Logger.d("MainAd", "MainAd", "WelcomeActivity  adPreload 缓存好了广告  : " + (System.currentTimeMillis() - startTime));
                //adCache  拿到ad存起来
                if (ad != null) {
                    splashAd = ad;
                    if (adState != null) {
                        adState.adState = 4;
                        adState.adConfigInfo = controllerInfo;
                        adPreloaded = true;
                    }
                }
            }

            @Override
            public void onAdShown(AdControllerInfo controllerInfo, Object ad) {
            }

            @Override
            public void onAdClosed(AdControllerInfo controllerInfo, Object ad) {
                //adShow
                Logger.d("MainAd", "MainAd", "WelcomeActivity-adShowToView-非广告库展示回调-" + controllerInfo.getData().getAdvertSeatCode());
                if (controllerInfo.getData().getAdvertSeatCode().equals("open_protocol_kp") ||
                        controllerInfo.getData().getAdvertSeatCode().equals("open_normal_kp")) {
                    // A non-1 advert type with an ad sets 2, so the next poll goes home; type 1
                    // only shows the logo.
                    if (controllerInfo.getData().getAdvertType() != 1 && ad != null) {
                        Logger.d("MainAd", "MainAd", "WelcomeActivity-adShowToView-非广告库展示回调--主选非开屏类型----" + controllerInfo.getData().getAdvertSeatCode());
                        adState.adState = 2;
                    }
                    //开屏类型时显示logo
                    if (controllerInfo.getData().getAdvertType() == 1) {
                        adLogoImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdError(String error) {
                // Opens SimpleWebActivity, passing the error string as the "webView" extra, in a
                // new task. adState is not changed, so polling continues until a result or the
                // timeout.
                Intent intent = new Intent(WelcomeActivity.this, SimpleWebActivity.class);
                intent.putExtra("webView", error);
                intent.putExtra("title", "隐私政策");
                //为intent设置flag
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //启动intent指定的活动
                WelcomeActivity.this.startActivity(intent);
            }

            @Override
            public void onAdConfigLoaded(AdControllerInfo controllerInfo) {
                //点击跳过
                //adDismis
                Logger.d("MainAd", "MainAd", "WelcomeActivity-adDismissHideView-非广告库dismiss回调" + "----isResumed-" + isResumed + " +info.getAdvertSeatCode()  " + controllerInfo.getData().getAdvertSeatCode());
                // When resumed, this logs skip events and sends the jump; otherwise the jump waits
                // for onResume.
                if (isResumed) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "open_page_alladsskipclick");
                    if (controllerInfo.getData() != null && controllerInfo.getData().getAdvertSeatCode().equals("open_protocol_kp")) {
                        UMengAgent.onEvent(CommonApplication.getInstance(), "protocol_kp_skip");
                    }
                    sendForceJump("adDismissHideView", true);
                } else {
                    shouldJumpOnResume = true;
                }
            }

            @Override
            public void onAdConfigUpdated(AdControllerInfo controllerInfo) {
                //加载失败啦
                Logger.d("MainAd", "MainAd", "WelcomeActivity-adFailToView-非广告库失败回调-" + controllerInfo.getData().getAdvertSeatCode());
                if (adState != null) {
                    // A failure sets 2, so the next poll jumps home.
                    adState.adState = 2;
                }
            }

        });
    }

    @Override
    public void failToFetchConfigInfo(String adCode) {
        Logger.d("MainAd", "MainAd", "WelcomeActivity-failToFetchConfigInfo--获取广告开关配置失败--adCode " + adCode);
        // Failing to fetch the switch config has the same effect as a failed ad: the next poll
        // jumps home.
        if (adState != null) {
            adState.adState = 2;
        }
    }
}
