/*
 * Runs the onboarding screen: a looping banner of guide pages and two buttons. One button waits
 * for a splash ad before going to FrameHomeActivity, and the other checks storage access before
 * opening the PDF-to-Word screen. loadAdConfig fetches the ad config with this activity as the
 * ConfigInfoCallback, and showConfigInfo then requests the ad, whose callbacks record the result
 * in adState, adObject and adReady. After the start button is pressed, a worker thread advances
 * progressValue, and a polling message on handler reads adState once a second to either show the
 * ad or force the jump. forceJumped makes the jump fire once, and resumed and jumpOnResume defer
 * it to onResume when the screen is not in front.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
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
import com.jess.arms.integration.EventBusManager;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionAllFileAccessGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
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

@Route(path = "/frame/WelcomeGuideActivity")
public class WelcomeGuideActivity extends BaseActivity
    implements View.OnClickListener, WelcomeBannerHolder.OnBannerClickListener, ConfigInfoCallback {

  /**
   * Filled by ARouter.inject in loadAdConfig, so it stays null until that call, and a null service
   * is treated as the splash ad being switched on.
   */
  @Autowired(name = "/vip/service/GeneralSwitchService")
  GeneralSwitchService switchConfig;

  private BannerViewPager bannerView;
  /**
   * Points at the same view as bannerView once initBanner runs; it is the generically typed handle
   * used to build pages and read the item list.
   */
  BannerViewPager<WelcomeBannerData, WelcomeBannerHolder> bannerPager;
  private IndicatorView indicatorView;
  private ViewGroup splashContainer;
  private TextView funcButton;
  private TextView bannerButton;
  /**
   * Created fresh in loadAdConfig for the requested ad code; the handler treats adState 2 as
   * finished without an ad (jump home) and adState 4 as an ad ready to show.
   */
  private AdLoadState adState;

  /**
   * Filled once by initGuideData and handed to the banner's create call in initBanner, so it must
   * be populated before initBanner runs.
   */
  private List<WelcomeBannerData> guideItems = new ArrayList<>();
  /**
   * Counts MSG_CHECK_AD polls; with a one-second re-poll the fifth message (about four seconds
   * after the first) ends the wait and forces the jump.
   */
  private volatile int adCheckCount = 0;
  private final int MSG_CHECK_AD = 2;
  private final int MSG_JUMP_FORCE = 3;
  private final int MSG_PROGRESS = 4;
  private final int MSG_PROGRESS_DONE = 5;
  private final int PROGRESS_MAX = 100;
  /**
   * Tracks whether the activity is in front; ad callbacks read it to decide whether to jump now or
   * set jumpOnResume instead.
   */
  boolean resumed = false;
  /**
   * Set by ad callbacks while the activity is not in front, so that onResume performs the deferred
   * jump.
   */
  private boolean jumpOnResume = false;
  /**
   * Set when an ad object arrives; the progress thread reads it to stop early and fill the bar.
   */
  private boolean adReady = false;
  /**
   * Captured at construction and used only to log how long the ad took to arrive.
   */
  long startTime = System.currentTimeMillis();
  private ImageView adLogoView;
  /**
   * Holds the ad handed to the onAdClicked callback; the poll displays it only when it is a
   * CSJSplashAd or a SplashAD.
   */
  Object adObject;

  private RelativeLayout engineLayout;
  private ProgressBar progressBar;

  /**
   * Written by the progress thread and read by the handler, so MSG_PROGRESS shows the value
   * current when the message is handled, not when it was sent.
   */
  private int progressValue;

  @Override
  public void onClick(View v) {

  }

  /**
   * Every timed step funnels through this handler: progress updates, ad polling and the forced
   * jump, all of which jumpToHome clears before finishing.
   */
  ExportHandler
      handler =
      new ExportHandler(WelcomeGuideActivity.this, new ExportMessageCallback() {

        @Override
        public void handleMessage(Message msg) {
          switch (msg.what) {

            case MSG_PROGRESS:
              // Values at or above the maximum are left to MSG_PROGRESS_DONE, which sets the bar
              // to exactly PROGRESS_MAX.
              if (progressValue < PROGRESS_MAX) {
                progressBar.setProgress(progressValue);
              }
              break;
            case MSG_PROGRESS_DONE:
              progressBar.setProgress(PROGRESS_MAX);
              break;
            case MSG_CHECK_AD:
              adCheckCount++;
              Logger.d("MainAd", "MainAd",
                  " WelcomeGuideActivity doHandlerMsg checkAdTime: " + adCheckCount);
              // Keeps polling only while under five checks and the ad has not been marked failed;
              // a null adState counts as still pending.
              if (adCheckCount < 5 && (adState == null || adState.adState != 2)) {
                if (adState != null && adState.adState == 4) {
                  Logger.i("MainAd", "MainAd", "WelcomeGuideActivity---doHandlerMsg " + "--拿到了- ");
                  // With adState 4 but no ad object, no further poll is scheduled here.
                  if (adObject != null) {
                    // Hides the guide UI and the progress area so that only the splash container
                    // is visible before the ad is drawn into it.
                    progressBar.setProgress(PROGRESS_MAX);
                    bannerButton.setVisibility(View.GONE);
                    bannerView.setVisibility(View.GONE);
                    indicatorView.setVisibility(View.GONE);
                    engineLayout.setVisibility(View.GONE);
                    splashContainer.setVisibility(View.VISIBLE);

                    if (adObject instanceof CSJSplashAd) {
                      ((CSJSplashAd) adObject).showSplashView(splashContainer);
                    } else if (adObject instanceof SplashAD) {
                      ((SplashAD) adObject).fetchFullScreenAndShowIn(splashContainer);
                    }
                  }
                } else {
                  Logger.i("MainAd", "MainAd", "WelcomeGuideActivity---doHandlerMsg " + "--再遍历下- ");
                  // Re-posts itself so the poll runs once a second until the ad is ready, fails,
                  // or the count limit is hit.
                  handler.sendEmptyMessageDelayed(MSG_CHECK_AD, 1000);
                }
              } else {
                Logger.i("MainAd", "MainAd", "WelcomeGuideActivity---doHandlerMsg " + "--超过5秒了,或者广告都返回失败了- ");
                // Passing false gives the short 10 ms delay in sendForceJump rather than the 1000
                // ms one.
                sendForceJump("overtimeOrFail", false);
              }
              break;
            case MSG_JUMP_FORCE:
              Logger.d("MainAd", "MainAd", "WelcomeGuideActivity---doHandlerMsg --jumpForce-- " );
              // jumpToHome also removes all pending messages, so later polls or progress updates
              // cannot run after the jump.
              jumpToHome();
              break;
            default:
              break;
          }
        }
      });

  /**
   * Fills the bar in steps of 2 every 100 ms, so a full run is 50 steps and takes about five
   * seconds; it stops early once adReady is set.
   */
  private void startProgress() {
    progressBar.setMax(PROGRESS_MAX);
    // The worker never touches the view; it posts MSG_PROGRESS or MSG_PROGRESS_DONE to handler,
    // which updates progressBar.
    new Thread(() -> {
      while (progressValue < PROGRESS_MAX) {
        progressValue += 2;
        // Reaching 100 or an ad becoming ready both end the loop with a single DONE message; for
        // example, from 0 the 50th step gives 100 and finishes.
        if (progressValue >= PROGRESS_MAX || adReady) {
          handler.sendEmptyMessage(MSG_PROGRESS_DONE);
          break;
        } else {
          handler.sendEmptyMessage(MSG_PROGRESS);
          try {
            // Paces the steps; an interrupt is only logged, and the loop carries on with the next
            // step.
            Thread.sleep(100);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }).start();

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Order matters: views must be bound before loadAdConfig, because the ad request passes
    // splashContainer, and guideItems must be filled before initBanner builds the pages.
    UMengAgent.onEvent(CommonApplication.getContext(), "guide_page_show");
    initLayout();
    loadAdConfig("open_protocol_kp");
    initGuideData();
    initBanner();

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.frame_welcome_guide;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  private void initLayout() {
    bannerView = (BannerViewPager) findViewById(R.id.banner_view);
    indicatorView = (IndicatorView) findViewById(R.id.indicator_view);
    splashContainer = findViewById(R.id.welcome_splash_view);
    funcButton = findViewById(R.id.func_btn_tv);
    bannerButton = findViewById(R.id.banner_btn);
    adLogoView = findViewById(R.id.welcome_ad_logo_iv);
    engineLayout = findViewById(R.id.engine_rlyt);
    progressBar = findViewById(R.id.engine_progress);
    bannerButton.setOnClickListener(v -> onGuideButtonClick(v));
    funcButton.setOnClickListener(v -> onFunctionButtonClick(v));
  }

  /**
   * 根据当前产品渠道来源  配置引导页面 内容
   */
  private void initGuideData() {
    int[] drawableResource;
    // The document-manager package shows one guide page; every other package shows the three pages
    // below.
    if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
      drawableResource = new int[]{R.drawable.frame_welcome_one_guide};
      for (int i = 0; i < drawableResource.length; i++) {
        WelcomeBannerData data = new WelcomeBannerData();
        if (i == 0) {
          data.setTitle("PDF转Word");
          data.setContent("一键转换，完美还原格式排版");
        } else if (i == 1) {
          data.setTitle("图片转PDF");
          data.setContent("秒速提炼，总结PDF文档重点");
        }
        // Each page pairs the title and text chosen above with the drawable at the same index.
        data.setDrawable(drawableResource[i]);
        guideItems.add(data);
      }
    } else {
      //其他产品有 文档扫描 、试卷擦除、格式转换器 三个引导页面
      drawableResource =
          new int[]{R.drawable.frame_welcome_document_guide, R.drawable.frame_welcome_txt_guide,
              R.drawable.frame_welcome_change_guide};
      for (int i = 0; i < drawableResource.length; i++) {
        WelcomeBannerData data = new WelcomeBannerData();
        if (i == 0) {
          data.setTitle("文档扫描");
          data.setContent("合同、发票、纸质文件，1S变扫描件");
        } else if (i == 1) {
          data.setTitle("试卷擦除");
          data.setContent("自动擦除手写笔记");
        } else if (i == 2) {
          data.setTitle("格式转换器");
          data.setContent("PDF、Word、图片格式互转");
        }
        data.setDrawable(drawableResource[i]);
        guideItems.add(data);
      }
    }
  }

  private void initBanner() {

    bannerPager = bannerView;
    // Configures paging, looping autoplay every 3000 ms and indicator colours, then builds the
    // pages from guideItems with WelcomeBannerHolder.
    bannerPager.setIndicatorStyle(2)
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
        .setOnPageClickListener(position -> {
          logBannerItem(position);
        })
        .setOnPageChangeListener(new OnPageChangeListenerAdapter() {
          @Override
          public void onPageScrollStateChanged(int state) {
            // Forwards the scroll state to both the base adapter and the indicator.
            super.onPageScrollStateChanged(state);
            indicatorView.onPageScrollStateChanged(state);
          }

          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }

          @Override
          public void onPageSelected(int position) {
            super.onPageSelected(position);
            indicatorView.onPageSelected(position);
          }
        })
        .setHolderCreator(() -> createBannerHolder())
        .create(guideItems);
  }

  /**
   * Reads the tapped page's data by position and logs it together with the pager's current item.
   */
  private void logBannerItem(int position) {
    WelcomeBannerData welcomeBannerData = bannerPager.getList().get(position);
    timber.log.Timber.tag(Logger.acan).d("position:" + bannerPager.getCurrentItem()
        + " content " + welcomeBannerData.getContent());
  }

  private WelcomeBannerHolder createBannerHolder() {
    return new WelcomeBannerHolder(this);
  }

  /**
   * A tap on a banner page's own button behaves exactly like tapping the function button,
   * including the storage check.
   */
  @Override
  public void onBannerClick(int position) {
    funcButton.performClick();
  }

  /**
   * * 点击开始使用
   */
  private void onGuideButtonClick(View v) {
    UMengAgent.onEvent(CommonApplication.getContext(), "guide_page_click_home");
    // The check makes repeat taps do nothing, because this branch hides bannerButton.
    if (bannerButton.getVisibility() == View.VISIBLE) {
      // Disables the other entry point so the storage flow cannot start while waiting for the ad;
      // onResume enables it again.
      funcButton.setClickable(false);
      funcButton.setBackground(
          getResources().getDrawable(R.drawable.public_solid_66000000_corners_big));
      // Resets the shared counter before startProgress, otherwise a previous value would end the
      // loop at once.
      progressValue = 0;
      progressBar.setProgress(0);
      engineLayout
          .setVisibility(View.VISIBLE);
      bannerButton.setVisibility(View.GONE);
      funcButton.setVisibility(View.GONE);

      if (bannerPager != null) {
        bannerPager.setAutoPlay(false);
        bannerPager.setAutoPlay(false);
      }
      startProgress();
      // The first poll runs immediately (count 1); the following ones are spaced by the one-second
      // re-post in the handler.
      handler.sendEmptyMessage(MSG_CHECK_AD);
    }
  }

  /**
   * * 点击功能按钮，检查存储权限后进入 PDF 转 Word
   *
   */
  private void onFunctionButtonClick(View v) {
    UMengAgent.onEvent(CommonApplication.getContext(), "guide_page_click_function");
    // Blocks the start button while the permission flow runs; onResume enables it again.
    bannerButton.setClickable(false);
    checkStoragePermission();

  }

  /**
   * Guards sendForceJump so that MSG_JUMP_FORCE is queued at most once however many paths ask for
   * the jump.
   */
  boolean forceJumped = false;

  @Override
  public void failToFetchConfigInfo(String adsCode) {
    Logger.d("MainAd", "MainAd",
        "WelcomeGuideActivity-failToFetchConfigInfo--获取广告开关配置失败--adCode " + adsCode);
    // Marking the ad as failed lets the next poll go straight to the forced jump instead of
    // waiting out all five checks.
    if (adState != null) {
      adState.adState = 2;
    }
  }

  /**
   * 真正加载广告配置前，判断各开关是否开启
   */
  private void loadAdConfig(String adCode) {
    // Injection must come first so that switchConfig is set before it is read on the next lines.
    ARouter.getInstance().inject(this);
    adState = new AdLoadState(adCode);
    boolean isShowKp = switchConfig == null || switchConfig.isOpen_Kpad();
    Logger.d("MainAd", "MainAd",
        "WelcomeGuideActivity  getAdNetInfoConfig isShowKp  : " + isShowKp);
    if (isShowKp) {
      // Passes this activity as the ConfigInfoCallback, so the result lands in showConfigInfo or
      // failToFetchConfigInfo.
      AdManager.getInstance().fetchAdConfig(this, adCode, this);
    } else {
      // With the splash ad switched off, adState 2 makes the first poll jump home at once.
      adState.adState = 2;
    }

  }

  /**
   * The delay is the reverse of what the name suggests: immediate true waits 1000 ms and false
   * waits 10 ms; forceJumped is checked only when the runnable runs.
   */
  private void sendForceJump(String tag, boolean immediate) {
    Logger.d("MainAd", "MainAd",
        " WelcomeGuideActivity sendForce tag : " + tag + " mHandler " + handler);
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!forceJumped) {
          forceJumped = true;
          handler.sendEmptyMessage(MSG_JUMP_FORCE);
        }
      }
    }, immediate ? 1000 : 10);
  }

  public void checkStoragePermission() {
    int SDK_INT = Build.VERSION.SDK_INT;
    LogUtils.d("checkStoragePermission---" + SDK_INT);
    // From Android 11 on, storage access depends on the all-files-access grant, checked with
    // Environment.isExternalStorageManager.
    if (SDK_INT >= Build.VERSION_CODES.R) {
      //Android 11 及以上需要所有文件访问权限
      if (!Environment.isExternalStorageManager()) {
        Intent intent = new Intent(this, PermissionAllFileAccessGuideActivity.class);
        intent.putExtra("permission_function_key", PermissionFunctionKey.FILE_ACCESS);
        // Request code 1100 is handled in onActivityResult, which may continue to the system
        // settings screen.
        startActivityForResult(intent, 1100);
      } else {
        ARouter.getInstance().build("/pdfocr/PdfDocumentActivity")
            .withString("form_page_Key", "from_pdf_to_word")
            .withString("comeFrom", "home_page_guide")
            .navigation(this);
        // Finishing keeps this guide screen out of the back stack once the document screen opens.
        finish();
      }

    } else {
      // Despite its name, the flag is true when storage was granted or a denial was stored; the
      // explanation screen opens only when neither holds.
      boolean permissionForbidden = PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)
          || PermissionChecker2.hasStoragePermission();
      if (!permissionForbidden) {
        Intent intent = new Intent(this, PermissionMessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("permission_repair_key", PermissionFunctionKey.FILE_ACCESS);
        startActivity(intent);
      }
      // The permission request runs after the explanation screen is started, and its outcome comes
      // back through the three callbacks below.
      PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
        @Override
        public void jumpPermissionDeniedActivity() {
          // On a denial that needs manual repair, the background-start setting is opened first and
          // then the repair guide is shown.
          PublicPermissionUtil.toSetOpenInBackgroundPermission(WelcomeGuideActivity.this, 0);
          Intent intent = new Intent(WelcomeGuideActivity.this, PermissionRepairGuideActivity.class);
          intent.putExtra("permission_repair_key", PermissionFunctionKey.FILE_ACCESS);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          PublicPermissionUtil.startGuideActivity(WelcomeGuideActivity.this, intent, 0, false,
              false);
        }

        @Override
        public void reportPermission(List<String> denyPermissionsList,
            boolean isTipsWithSettingDialog) {

          // Posts code 2 on the shared event tag so listeners learn the request was denied;
          // success posts code 1.
          EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
        }

        @Override
        public void requestSuccess() {
          LogUtils.d("checkStoragePermission--requestSuccess-");
          ARouter.getInstance().build("/pdfocr/PdfDocumentActivity")
              .withString("form_page_Key", "from_pdf_to_word")
              .withString("comeFrom", "home_page_guide")
              .navigation(WelcomeGuideActivity.this);
          // Finishes before posting code 1, so this screen does not come back after the document
          // screen opens.
          WelcomeGuideActivity.this.finish();
          EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
        }
      });
    }

  }

  /**
   * 显示广告信息
   */
  @Override
  public void showConfigInfo(AdControllerInfo adControllerInfo, String adCode) {
    // No config data, or source 0 for either splash code, ends the wait: adState 2 makes the next
    // poll jump home.
    if (adControllerInfo == null || adControllerInfo.getData() == null) {
      adState.adState = 2;
      return;
    } else if (adControllerInfo.getData().getAdvertSource() == 0
        && ("open_normal_kp".equals(adCode)
        || "open_protocol_kp".equals(adCode))) {
      adState.adState = 2;
      return;
    }
    AdSlotInfo mAdInfo = AdSlotInfo.create(adControllerInfo.getData().getAdvertSource(),
        adControllerInfo.getData().getPositionType(), adControllerInfo.getData().getId(),
        adControllerInfo.getData().getAppId(), adControllerInfo.getData().getAdvertId(),
        adControllerInfo.getData().getAdvertSeatCode(),
        adControllerInfo.getData().getAdvertNumber(), adControllerInfo.getData().getAdvertType(),
        adControllerInfo.getData().getRequestLimitNum());
    // The config is flagged as prepared before the request, and that same object is handed to the
    // dispatcher.
    adControllerInfo.getData().setPrepare(true);

    Logger.d("MainAd", "MainAd",
        "WelcomeGuideActivity-showConfigInfo--获取网络广告配置-mSplashAndExpressConstraintView--info-"
            + mAdInfo + "  adCode " + adCode);
    AdRequestDispatcher.getInstance()
        .requestMainAd(mAdInfo, adControllerInfo, splashContainer, new AdControllerCallback() {
          @Override
          public void onAdClosed(AdControllerInfo adControllerInfo, Object obj) {
          }

          @Override
          public void onAdClicked(AdControllerInfo adControllerInfo, Object ad) {
            Logger.d("MainAd", "MainAd",
                "WelcomeGuideActivity  adPreload 缓存好了广告  : " + (System.currentTimeMillis()
                    - startTime));
            // A null ad leaves adState unchanged, so polling continues until the five-check limit.
            if (ad != null) {
              adObject = ad;
              if (adState != null) {
                adState.adState = 4;
                adState.adConfigInfo = adControllerInfo;
                // adReady is set only while adState exists, and it also stops the progress thread
                // early so the bar fills.
                adReady = true;
              }
            }
          }

          @Override
          public void onAdConfigLoaded(AdControllerInfo adControllerInfo) {
            Logger.d("MainAd", "MainAd",
                "WelcomeGuideActivity-adDismissHideView-非广告库dismiss回调----isResumed-" + resumed
                    + " +info.getAdvertSeatCode()  " + adControllerInfo.getData()
                    .getAdvertSeatCode());
            // When the screen is in front the jump is scheduled with the 1000 ms delay; otherwise
            // onResume performs it through jumpOnResume.
            if (resumed) {
              UMengAgent.onEvent(CommonApplication.getContext(), "open_page_alladsskipclick");
              // The data null check runs after the log line above has already read getData().
              if (adControllerInfo.getData() != null && adControllerInfo.getData()
                  .getAdvertSeatCode()
                  .equals("open_protocol_kp")) {
                UMengAgent.onEvent(CommonApplication.getContext(), "protocol_kp_skip");
              }
              sendForceJump("adDismissHideView", true);
            } else {
              jumpOnResume = true;
            }
          }

          @Override
          public void onAdConfigUpdated(AdControllerInfo adControllerInfo) {
            Logger.d("MainAd", "MainAd",
                "WelcomeGuideActivity-adFailToView-非广告库失败回调-"
                    + adControllerInfo.getData().getAdvertSeatCode());
            if (adState != null) {
              // Marks the ad as failed so the next poll forces the jump.
              adState.adState = 2;
            }
          }

          @Override
          public void onAdError(String data) {
            // Opens the passed string in SimpleWebActivity under the title "隐私政策" (privacy policy)
            // instead of treating it as an error.
            Intent intent = new Intent(WelcomeGuideActivity.this, SimpleWebActivity.class);
            intent.putExtra("webView", data);
            intent.putExtra("title", "隐私政策");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          }

          @Override
          public void onAdReady(AdControllerInfo adControllerInfo) {
            Logger.d("MainAd", "MainAd",
                "WelcomeGuideActivity-adClick-非广告库广告点击----isResumed-" + resumed);
            UMengAgent.onEvent(CommonApplication.getContext(), "open_page_alladsclick");
            // Source 15 is excluded from this path; every other source arms jumpOnResume and
            // schedules a check 500 ms later.
            if (adControllerInfo.getData().getAdvertSource() != 15) {
              jumpOnResume = true;
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  // If the screen is still in front after 500 ms the jump is sent now; if another
                  // screen took over, onResume sends it on return.
                  if (resumed) {
                    sendForceJump("adClick", true);
                  }
                }
              }, 500);
            }
          }

          @Override
          public void onAdShown(AdControllerInfo adControllerInfo, Object data) {
            Logger.d("MainAd", "MainAd",
                "WelcomeGuideActivity-adShowToView-非广告库展示回调-"
                    + adControllerInfo.getData().getAdvertSeatCode());
            if (adControllerInfo.getData().getAdvertSeatCode().equals("open_protocol_kp")
                || adControllerInfo.getData().getAdvertSeatCode().equals("open_normal_kp")) {
              // For a splash seat showing an ad type other than 1 with data, the ad is marked
              // failed, which makes the next poll jump home.
              if (adControllerInfo.getData().getAdvertType() != 1 && data != null) {
                Logger.d("MainAd", "MainAd",
                    "WelcomeGuideActivity-adShowToView-非广告库展示回调--主选非开屏类型----"
                        + adControllerInfo.getData().getAdvertSeatCode());
                adState.adState = 2;
              }
              // Only type 1 shows the ad logo view.
              if (adControllerInfo.getData().getAdvertType() == 1) {
                adLogoView.setVisibility(View.VISIBLE);
              }
            }
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1001 is the return from the system all-files-access settings; the check is repeated
    // only once access is granted.
    if (requestCode == 1001) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (Environment.isExternalStorageManager()) {
          checkStoragePermission();
        }
      }
    } else if (requestCode == 1100) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (resultCode == RESULT_OK) {
          if (!Environment.isExternalStorageManager()) {
            Intent intent =
                new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package URI opens the settings page for this app alone rather than the general
            // list.
            Uri uri = Uri.parse("package:" + CommonApplication.getContext().getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 1001);
          } else {
            checkStoragePermission();
          }
        }
      }
    }
  }

  /**
   * Removes every pending message and runnable before finishing, so no later poll or progress tick
   * can act on the finished activity.
   */
  public void jumpToHome() {
    Logger.d("MainAd", "MainAd",
        " WelcomeGuideActivity jump2Home: ");
    UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_jump_home");
    startActivity(new Intent(this, FrameHomeActivity.class));
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);

    }
    finish();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cleared here so that ad callbacks arriving while another screen is in front set jumpOnResume
    // instead of jumping at once.
    resumed = false;
    UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page_onpause");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-enables both buttons, which the click handlers disable while their flow runs.
    funcButton.setClickable(true);
    bannerButton.setClickable(true);
    resumed = true;
    if (jumpOnResume) {
      // Runs a jump that was deferred while the screen was in the background; forceJumped still
      // keeps it to a single MSG_JUMP_FORCE.
      sendForceJump("onResume shouldJump", true);
    }
  }
}
