/*
 * Runs the app's home screen, a bottom tab bar over a view pager whose number of pages and tab
 * labels depend on the package type, remote switches and a paid repair item. initData binds the
 * views, shows a one-time guide, sends an activation report with timed retries, requests switch
 * configuration and builds the tabs through refreshTabs. refreshTabs configures the static
 * HomeFragmentCache, creates a new pager adapter and keeps the highlighted tab in step with the
 * pager through selectTab. The view-contract callbacks store VIP data and choose between a VIP
 * popup and an insert ad. Event-bus subscribers rebuild the tabs, jump to a page or show a
 * back-home ad, and onDestroy tears down the subscriptions, timers and cache.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.callback.AdBeanCallback;
import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.seldeno.adlibrary.utils.AppRecommendHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.controller.VipPayHelper;
import com.garmedex.armscomponent.commonres.dialog.ClipContentDialog;
import com.garmedex.armscomponent.commonsdk.ad.AdManager;
import com.garmedex.armscomponent.commonsdk.core.AttrChannelEvent;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.MyDocumentSelectEvent;
import com.garmedex.armscomponent.commonsdk.core.PdfToWordTaskEvent;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.ExchangeCodeBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.config.SwitchConfigProvider;
import com.garmedex.frame.app.contract.FrameHomeView;
import com.garmedex.frame.app.component.DaggerFrameHomeComponent;
import com.garmedex.frame.app.mvp.presenter.FrameHomePresenter;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentPagerAdapter;
import com.garmedex.frame.app.mvp.ui.adapter.OnPageChangeListenerAdapter;
import com.garmedex.frame.app.widget.ScrollViewPager;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/frame/FrameHomeActivity")
public class FrameHomeActivity extends BaseActivity<FrameHomePresenter> implements FrameHomeView, View.OnClickListener {

    /**
     * Sent as the user-VIP field of every function report. It stays "0" until handleVipPopup
     * copies vipInfo.getType() into it, and that type may be null, which the string concatenation
     * in reportPageFunction turns into the text "null".
     */
    private String userVip = "0";
    private int offscreenPageLimit = 40;
    private int currentTab = 0;

    /**
     * These guide views are looked up only when showPicRestoreGuide decides to show the guide, so
     * they stay null otherwise. The close listener and onRestoreGuideClick depend on that lookup
     * having happened.
     */
    private RelativeLayout guideRestoreLayout;
    private ImageView guidePicImage;
    private ImageView guideCloseImage;
    /**
     * Set before the ad helper is called rather than after a successful show, so a failed show
     * still uses up the single attempt.
     */
    private boolean insertAdShown = false;

    /**
     * Each java.util.Timer runs its tasks on its own background thread. onDestroy cancels
     * whichever of the two timers was created.
     */
    private Timer activationTimer;
    private Timer vipFetchTimer;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Starts at 0, so the first back press always compares against a time far in the past and
     * shows the exit hint instead of leaving.
     */
    private long lastBackPressTime;
    /**
     * Refreshed from vipInfoService in handleVipPopup. When that service is null, the field keeps
     * whatever an earlier call stored, which may be null.
     */
    private VipInfo vipInfo;
    private ScrollViewPager viewPager;
    /**
     * The six tab containers match pager indexes 0 to 5 in selectTab, and onClick tells them apart
     * by view id. refreshTabs decides which of them are visible.
     */
    private RelativeLayout groupButtonLayout, firstTabLayout, secondTabLayout, thirdTabLayout, fourTabLayout, fiveTabLayout, sixTabLayout;
    /**
     * The icons and labels use selected-state selectors, so calling setSelected in selectTab is
     * what switches the highlight.
     */
    private TextView firstTabIcon, secondTabIcon, thirdTabIcon, fourTabIcon, fiveTabIcon, sixTabIcon;
    private TextView firstTabText, secondTabText, thirdTabText, fourTabText, fiveTabText, sixTabText;
    private LottieAnimationView aiAnimView;
    /**
     * Hidden when page 1 is selected, when the second tab is clicked, or in the two-page fallback
     * layout of refreshTabs.
     */
    private TextView secondTabBadge;
    private View groupButtonView;
    /**
     * One helper shows the home insert ad, the tab-change ad and the back-home ad.
     */
    private AdCountDownHelper insertAdHelper;

    /**
     * These three services are filled by ARouter.getInstance().inject(this) in initData and are
     * null before that call. Most of the code checks them for null before use.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipService;

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * The returned layout must contain every id that initData looks up, because none of those
     * lookups is checked for null.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_home_activity;
    }

    /**
     * 初始化数据和控件
     *
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The analytics event is sent every time initData runs, before any switch or VIP state is
        // known.
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_show_all");
        // Injection has to come first: the AI-view visibility check and showPicRestoreGuide read
        // generalSwitchService a few lines later.
        ARouter.getInstance().inject(this);
        // Registration happens before the timers and requests start, so events posted in reply to
        // them can reach the @Subscriber methods. onDestroy undoes it.
        EventBusManager.getInstance().register(this);
        // The helper must exist before refreshTabs attaches its page listener and before
        // showInsertAd can run.
        insertAdHelper = new AdCountDownHelper();

        viewPager = (ScrollViewPager) findViewById(R.id.frame_home_scroll_pager);
        groupButtonLayout = findViewById(R.id.group_button_layout);
        firstTabLayout = findViewById(R.id.rl_firstbtn);
        secondTabLayout = findViewById(R.id.rl_secondbtn);
        thirdTabLayout = findViewById(R.id.rl_thirdbtn);
        fourTabLayout = findViewById(R.id.rl_fourbtn);
        fiveTabLayout = findViewById(R.id.rl_fivebtn);
        sixTabLayout = findViewById(R.id.rl_sixbtn);
        firstTabIcon = findViewById(R.id.iv_firstbtn);
        secondTabIcon = findViewById(R.id.iv_secondbtn);
        thirdTabIcon = findViewById(R.id.iv_thirdbtn);
        fourTabIcon = findViewById(R.id.iv_fourbtn);
        fiveTabIcon = findViewById(R.id.iv_fivebtn);
        sixTabIcon = findViewById(R.id.iv_sixbtn);
        firstTabText = findViewById(R.id.tv_firstbtn);
        secondTabText = findViewById(R.id.tv_secondbtn);
        thirdTabText = findViewById(R.id.tv_thirdbtn);
        fourTabText = findViewById(R.id.tv_fourbtn);
        fiveTabText = findViewById(R.id.tv_fivebtn);
        sixTabText = findViewById(R.id.tv_sixbtn);
        aiAnimView = findViewById(R.id.pdf_ai_anim);
        // The floating AI view is visible only in the document-manager package when the AI switch
        // is on.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
            aiAnimView.setVisibility(generalSwitchService != null && generalSwitchService.isShow_AI_Function() ? View.VISIBLE : View.GONE);
        }
        secondTabBadge = findViewById(R.id.iv_secondbtn_imageView);
        groupButtonView = findViewById(R.id.group_button_view);
        // fiveTabIcon gets no default background here. refreshTabs assigns one only in the layouts
        // that show the fifth tab.
        firstTabIcon.setBackgroundResource(R.drawable.frame_home_firstbtn_selector);
        secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
        thirdTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
        fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
        sixTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
        firstTabText.setText(getResources().getString(R.string.frame_home_firstbtn_name));
        // All six tabs and the AI view share this activity as their listener, and onClick
        // dispatches on the view id.
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
        fourTabLayout.setOnClickListener(this);
        fiveTabLayout.setOnClickListener(this);
        sixTabLayout.setOnClickListener(this);
        aiAnimView.setOnClickListener(this);
        // The first tab starts highlighted. refreshTabs later calls selectTab(0) again once the
        // pager has its adapter.
        firstTabIcon.setSelected(true);
        firstTabText.setSelected(true);

        // Order matters: the guide and reports do not depend on the tabs, while refreshTabs uses
        // whatever switch values the service holds at this moment. onGeneralSwitchLoaded does not
        // call refreshTabs, so the tabs are rebuilt only on the attribution and repair-payment
        // events.
        showPicRestoreGuide();
        reportActivationAndFetchVip();
        fetchSwitchConfig();
        refreshTabs("from_init");

        // The animation is played only while the view is visible.
        if (aiAnimView.getVisibility() == View.VISIBLE) {
            playAiAssistAnim();
        }
        // userVip is usually still "0" at this point, because handleVipPopup runs only from
        // updateVipData.
        reportPageFunction("BEHAVIORTPYE_HOME", "FUNCTION_HOME",
                "FUNCTIONINFOTYPE_HOME");
    }

    /**
     * Dagger builds the component from the app component and this view, and the injected presenter
     * is what mPresenter refers to in the rest of the class.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFrameHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The image folder is set before the animation is loaded, so the bitmaps the JSON references
     * are resolved from the images/ asset folder.
     */
    private void playAiAssistAnim() {
        aiAnimView.setImageAssetsFolder("images/");
        aiAnimView.setAnimation("document_ai_assist_anim.json");
        aiAnimView.playAnimation();
    }

    /**
     * The self-ad button text goes into a different tab depending on the layout chosen in
     * refreshTabs. When HD repair or payment takes an extra slot, the text moves one tab to the
     * right. For example, ScanMaster uses the fourth tab instead of the third.
     */
    private void showSelfAdTabText() {
        if (isSelfAdTabEnabled()) {
            // The helper splits the package-list string, picks the first package that is not
            // installed, and loads display info for it. The callback then puts that info's button
            // text on one tab.
            AppRecommendHelper helper = new AppRecommendHelper();
            helper.loadAppInfo(helper.firstUninstalledPackage(helper.splitPackageList(generalSwitchService.isShow_Tab_SelfAd_Pkg())),
                    new AdBeanCallback() {
                        @Override
                        public void onBeanReady(AdStyleInfo info) {
                            // Each chosen tab is the one that refreshTabs gave the product icon in
                            // the same layout. For example, document manager with repair has five
                            // pages, and the fifth tab carries the product icon and gets this
                            // text.
                            int currentPackageType = AppUtils.getCurrentPackageType();
                            if (hasHdRepairOrPay()) {
                                if (currentPackageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                                    fourTabText.setText(info.getButtonText());
                                } else if (currentPackageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                                    fiveTabText.setText(info.getButtonText());
                                } else {
                                    thirdTabText.setText(info.getButtonText());
                                }
                            } else {
                                if (currentPackageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                                    thirdTabText.setText(info.getButtonText());
                                } else if (currentPackageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                                    thirdTabText.setText(info.getButtonText());
                                } else {
                                    secondTabText.setText(info.getButtonText());
                                }
                            }
                        }
                    });
        }
        // These reads discard their results.
        if (hasHdRepairOrPay()) {
            PrefsUtil.getInstance().getBoolean("tody_isAlreadyShow_red", false);
            PrefsUtil.getInstance().getLong("tody_isAlreadyShow_red_time", 0);
        }
    }

    /**
     * The pager index and the highlighted tab must move together. Index 0 maps to the first tab,
     * index 5 to the sixth. Opening index 1 also hides the second-tab badge and records that it
     * was seen, with a timestamp.
     */
    private void selectTab(int idx) {
        // Animation is off. When this is called from onPageSelected, the pager is already on idx,
        // so ViewPager does not select the page again and no loop forms. When it is called from a
        // click, the page changes and the listener then runs selectTab a second time with the same
        // index.
        viewPager.setCurrentItem(idx, false);
        // Exactly one icon-and-text pair ends up selected. An index outside 0 to 5 clears every
        // highlight but still moves the pager.
        firstTabIcon.setSelected(idx == 0);
        firstTabText.setSelected(idx == 0);
        secondTabIcon.setSelected(idx == 1);
        secondTabText.setSelected(idx == 1);
        thirdTabIcon.setSelected(idx == 2);
        thirdTabText.setSelected(idx == 2);
        fourTabIcon.setSelected(idx == 3);
        fourTabText.setSelected(idx == 3);
        fiveTabIcon.setSelected(idx == 4);
        fiveTabText.setSelected(idx == 4);
        sixTabIcon.setSelected(idx == 5);
        sixTabText.setSelected(idx == 5);
        if (idx == 1) {
            secondTabBadge.setVisibility(View.GONE);
            PrefsUtil.getInstance().putBoolean("tody_isAlreadyShow_red", true);
            PrefsUtil.getInstance().putLong("tody_isAlreadyShow_red_time", System.currentTimeMillis());
        }
    }

    /**
     * An exchange-code dialog appears only when the clipboard text contains REQUEST_EXCHANGE_CODE.
     * The clipboard is cleared whether the user accepts or not, so the same text does not prompt
     * again.
     */
    private void checkClipboardExchangeCode() {
        // Returns the text currently on the clipboard. An empty or missing value skips the dialog
        // entirely.
        String clipContent = AppUtils.getCopyText(this);
        timber.log.Timber.tag("wocao").e("FrameHomeActivity  clipContentDialog clipContent  : " + clipContent);
        if (!TextUtils.isEmpty(clipContent)) {
            if (clipContent.contains(AppUtils.REQUEST_EXCHANGE_CODE)) {
                ClipContentDialog clipDialog = new ClipContentDialog(FrameHomeActivity.this);
                clipDialog.setListener(new ClipContentDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            // The constant is redeemed, not the clipboard text itself.
                            exchangeCode(AppUtils.REQUEST_EXCHANGE_CODE);
                        }
                        // The clipboard is cleared after either answer, so a later onResume does
                        // not find the same text and prompt again.
                        AppUtils.clearClipboard(FrameHomeActivity.this);
                    }
                });
                clipDialog.show();
            }
        }
    }

    private void fetchSwitchConfig() {
        // The bean is chosen by package type, and getHttpCommentBean is called only for its effect
        // on the bean, since its return value is not used. The same pattern runs before every
        // request in this class.
        SwitchBean switchBean = SwitchConfigProvider.createSwitchBean(AppUtils.getCurrentPackageType());
        HttpCommonDataUtil.getHttpCommentBean(switchBean);
        mPresenter.requestSwitchConfig(switchBean);
    }

    private void exchangeCode(String mExchangeCode) {
        // On success the returned list is ignored, and queryPayVipResult fetches the VIP message
        // again. The success page therefore shows the vipTime from that second response.
        ExchangeCodeBean exchangeCodeBean = new ExchangeCodeBean();
        exchangeCodeBean.setExchangeCode(mExchangeCode);
        HttpCommonDataUtil.getHttpCommentBean(exchangeCodeBean);
        PayConfigController.getInstance().requestExchangeCode(this, exchangeCodeBean, new VipInfoCallback() {
            @Override
            public void updateFail() {
                ToastUtils.showLong("获取免费会员失败");
            }

            @Override
            public void updateSuccess(VipInfoList vipInfoList) {
                queryPayVipResult();
            }
        });
    }

    /**
     * The guide is shown only while first_guide_picrestore_key is still true. Closing it or
     * tapping its picture sets the key to false, so it never appears again. The two actions post
     * BackHomeEvent 2 and 1 respectively.
     */
    private void showPicRestoreGuide() {
        // The preference defaults to true, so on a fresh install the guide appears as soon as the
        // switch is on and a restore-capable app is detected.
        if (generalSwitchService != null && generalSwitchService.Open_Home_Open_Guide() && AppUtils.isHaveRestoreFuncApp() &&
                PrefsUtil.getInstance().getBoolean("first_guide_picrestore_key", true)) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_guide_show");
            guideRestoreLayout = findViewById(R.id.guide_for_pic_rlyt);
            guideRestoreLayout.setVisibility(View.VISIBLE);
            // Registering the listener makes the overlay clickable, so taps on it stop there.
            // onClick has no branch for this id, so they do nothing else.
            guideRestoreLayout.setOnClickListener(this);
            guideCloseImage = findViewById(R.id.guide_close_img);
            guideCloseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "home_guide_close_click");
                    PrefsUtil.getInstance().putBoolean("first_guide_picrestore_key", false);
                    guideRestoreLayout.setVisibility(View.GONE);
                    EventBusManager.getInstance().post(new BackHomeEvent(2), "guide_for_restore_pic");
                }
            });
            guidePicImage = findViewById(R.id.guide_pic_img);
            guidePicImage.setOnClickListener(this::onRestoreGuideClick);
        }
    }

    /**
     * True when either the HD-repair tab switch is on or the consumable "hdRestoration" item has
     * been paid. Both services may be null, and a null service counts as false.
     */
    private boolean hasHdRepairOrPay() {
        boolean intelligentRepair = generalSwitchService != null && generalSwitchService.isOpen_Tab_HD_repair();
        boolean payRestore = consumableVipService != null && consumableVipService.hasPay("hdRestoration");
        return intelligentRepair || payRestore;
    }

    /**
     * The self-ad tab needs both the switch and a non-empty package list. An empty package string
     * disables it.
     */
    private boolean isSelfAdTabEnabled() {
        return generalSwitchService != null && generalSwitchService.isOpen_Tab_Item_SelfAd() &&
                !TextUtils.isEmpty(generalSwitchService.isShow_Tab_SelfAd_Pkg());
    }

    private void onRestoreGuideClick(View view) {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_guide_Recovery_click");
        guideRestoreLayout.setVisibility(View.GONE);
        PrefsUtil.getInstance().putBoolean("first_guide_picrestore_key", false);
        // This class's own BackHomeEvent subscriber listens on interstitial_to_home_message, so
        // these posts on guide_for_restore_pic are meant for other subscribers.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "guide_for_restore_pic");
    }

    /**
     * onResume posts this wrapper to the main-thread handler, so the clipboard is read only after
     * the resume pass has finished.
     */
    private void recheckClipboard() {
        checkClipboardExchangeCode();
    }

    /**
     * A success response still counts as a failure unless the VIP service confirms "scan_ocr" VIP
     * and the list carries data.
     */
    private void queryPayVipResult() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        PayConfigController.getInstance().requestVipMessage(this, payCommentBean, new VipInfoCallback() {
            @Override
            public void updateFail() {
                ToastUtils.showLong("获取免费会员失败");
            }

            @Override
            public void updateSuccess(VipInfoList vipInfoList) {
                if (vipInfoService == null || (!vipInfoService.isVip("scan_ocr")) || vipInfoList == null || vipInfoList.getData() == null) {
                    ToastUtils.showLong("获取免费会员失败");
                    return;
                }
                // vipTime is passed as a string extra to the success page. The page opens only
                // after every check above has passed.
                ARouter.getInstance().build("/vip/EasypayVipNormalSuccessActivity")
                        .withString("vipTime", vipInfoList.getData().getVipTime())
                        .navigation(FrameHomeActivity.this);
            }
        });
    }

    /**
     * One activation report is always sent immediately. The timed retries and the first-run VIP
     * fetch are scheduled only while their preference flags are still unset.
     */
    private void reportActivationAndFetchVip() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        // This report runs on every initData, independent of the retry counter. The timed attempts
        // below are additional.
        mPresenter.reportActivation(payCommentBean);
        if (!PrefsUtil.getInstance().getBoolean("key_reportActivation", false)) {
            scheduleActivationReport();
        }
        if (!PrefsUtil.getInstance().getBoolean("key_isfirst_goto", false)) {
            scheduleVipInfoFetch();
        }
    }

    /**
     * Retries the activation report, first after 5 s and then every 10 s. The attempt count is
     * persisted, so across launches it stops after two attempts in total, or as soon as
     * key_reportActivation becomes true. The task runs on the Timer thread, not the main thread.
     */
    private void scheduleActivationReport() {
        activationTimer = new Timer();
        activationTimer.schedule(new TimerTask() {
            public void run() {
                timber.log.Timber.tag("devtag123")
                        .i("=KEY_REPORTACTIVATIONr==" + PrefsUtil.getInstance().getBoolean("key_reportActivation", false));
                // Trace: on the first launch, the tick at 5 s sends a report and stores num=1, the
                // tick at 15 s sends again and stores num=2, and the tick at 25 s cancels. On a
                // later launch with the flag still false, the first tick reads 2 and cancels at
                // once.
                int num = PrefsUtil.getInstance().getInt("key_reportActivation_num", 0);
                // Once key_reportActivation_num reaches 2, every later tick cancels the timer
                // immediately.
                if (num < 2) {
                    if (!PrefsUtil.getInstance().getBoolean("key_reportActivation", false)) {
                        timber.log.Timber.tag("devtag123").i("false");
                        // The count is stored before the request is sent, so an attempt counts
                        // toward the limit even if the request never completes.
                        PrefsUtil.getInstance().putInt("key_reportActivation_num", ++num);
                        PayCommentBean payCommentBean = new PayCommentBean();
                        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
                        // The task runs on the Timer thread, so it checks mPresenter for null
                        // before reporting.
                        if (mPresenter != null) {
                            mPresenter.reportActivation(payCommentBean);
                        }
                    } else {
                        timber.log.Timber.tag("devtag123").i("true");
                        // Calling Timer.cancel from inside a running task is allowed, and this run
                        // is the last one executed.
                        activationTimer.cancel();
                    }
                } else {
                    timber.log.Timber.tag("devtag123").i("KEY_REPORTACTIVATION_NUM >= 2");
                    activationTimer.cancel();
                }
            }
        }, 5000, 10000);
    }

    /**
     * Each report carries the current userVip and the fixed page code FrameHomeActivity.
     * getHttpCommentBean adds the common fields before it is sent.
     */
    private void reportPageFunction(String type, String pageFunction, String sceneType) {
        FunctionReportInfo info = new FunctionReportInfo();
        info.setPageFunction(pageFunction);
        info.setPageScene(sceneType);
        info.setUserVip("" + userVip);
        info.setBehavior(type);
        info.setPageCode("FrameHomeActivity");
        HttpCommonDataUtil.getHttpCommentBean(info);
        FunctionReportUtils.getInstance().reportFunctionRequest(info);
    }

    /**
     * Runs once, 5 s after start. It asks the presenter for recovery VIP data only when the stored
     * VIP info has no attribution channel. It then marks key_isfirst_goto so this is not scheduled
     * on later launches.
     */
    private void scheduleVipInfoFetch() {
        vipFetchTimer = new Timer();
        vipFetchTimer.schedule(new TimerTask() {
            public void run() {
                // The stored bean may be missing or have a null channel. Both cases leave
                // attrChannel null, so the recovery VIP request is made.
                VipInfoList.VipInfoListBean vipBean = PrefsUtil.getInstance().getObject("key_normal_vip_info", VipInfoList.VipInfoListBean.class);
                String attrChannel = null;
                if (vipBean != null) {
                    if (vipBean.getAttrChannel() != null) {
                        attrChannel = vipBean.getAttrChannel();
                    }
                }
                if (TextUtils.isEmpty(attrChannel)) {
                    mPresenter.requestRecoveryVipMessage();
                }
                // The flag is set whether or not the request was made, so this check runs on only
                // one launch.
                PrefsUtil.getInstance().putBoolean("key_isfirst_goto", true);
            }
        }, 5000);
    }

    /**
     * The insert ad is shown at most once per activity instance, guarded by insertAdShown.
     */
    private void showInsertAd() {
        // Three conditions must hold: the service is present, its single-insert switch is on, and
        // no ad has been shown by this instance.
        if (generalSwitchService != null && generalSwitchService.isOpen_Home_Single_insert_Ad() && !insertAdShown) {
            insertAdShown = true;
            insertAdHelper.showInsertAd(this, CommonConstants.homeInertAdCode, "home_insert_place");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "attrchannel_success_msg")
    public void AttrChannelSuccessMessageEvent(AttrChannelEvent event) {
        if (event != null) {
            // Only events whose tag equals AttrChannelEvent.attrChannelTag rebuild the tabs. Other
            // tags and a null event are ignored.
            if (AttrChannelEvent.attrChannelTag.equals(event.tag)) {
                refreshTabs("from_attrchanel_success");
            }
        }
    }

    public void refreshTabs(String fromTag) {
        // Read once per refresh. Every inner branch below picks its icons, labels and page count
        // from this value.
        int packageType = AppUtils.getCurrentPackageType();
        // The fragment cache is reset before the flags and page count are set, so the adapter
        // built below sees only this call's layout and nothing left over from an earlier refresh.
        HomeFragmentCache.resetCache();

        if (generalSwitchService != null) {
            generalSwitchService.open_VipPay_showFreeDialog();
        }
        // The three flags are mutually exclusive, and the final else covers the case where neither
        // the self-ad tab nor HD repair or payment is on. Each branch sets the page count to match
        // the tabs it makes visible.
        boolean hasSelfAdAndPay = isSelfAdTabEnabled() && hasHdRepairOrPay();
        // Example: with the self-ad tab on and neither repair switch nor payment, hasSelfAdOnly
        // alone is true. A document-manager build then shows four tabs with the product icon on
        // the third.
        boolean hasSelfAdOnly = isSelfAdTabEnabled() && !hasHdRepairOrPay();
        boolean hasPayOnly = !isSelfAdTabEnabled() && hasHdRepairOrPay();

        if (hasSelfAdAndPay) {
            HomeFragmentCache.setPicRepairEnabled(true);
            HomeFragmentCache.setAppInstallEnabled(true);
            thirdTabLayout.setVisibility(View.VISIBLE);
            fourTabLayout.setVisibility(View.VISIBLE);
            offscreenPageLimit = 25;
            // Five pages for this package: the picture-clearer tab second, the product tab third,
            // then two more tabs on the fourth and fifth slots.
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                fiveTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                groupButtonLayout.setBackgroundColor(getResources().getColor(R.color.public_color_myframe_top));
                fourTabText.setText(getString(R.string.frame_home_secondbtn_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                fiveTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                fiveTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                HomeFragmentCache.setPageCount(5);
            } else if (packageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                fiveTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                fiveTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                fiveTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(5);
            } else if (packageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                // The largest layout: six visible tabs and six pages. The second tab is labelled
                // as the AI assistant and the product icon sits on the fifth.
                fiveTabLayout.setVisibility(View.VISIBLE);
                sixTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                secondTabText.setText("AI助手");
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                fourTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                fiveTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                sixTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                sixTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(6);
            } else {
                // Other packages get four pages here. No visibility call is needed for the fifth
                // tab, because only tabs three and four were made visible above.
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                HomeFragmentCache.setPageCount(4);
            }
        } else if (hasSelfAdOnly) {
            // The app-install page stays in the cache and the picture-repair page is dropped, so
            // the product tab takes the second or third slot.
            HomeFragmentCache.setPicRepairEnabled(false);
            HomeFragmentCache.setAppInstallEnabled(true);
            thirdTabLayout.setVisibility(View.VISIBLE);
            secondTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
            thirdTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                groupButtonLayout.setBackgroundColor(getResources().getColor(R.color.public_color_myframe_top));
                fourTabLayout.setVisibility(View.VISIBLE);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                HomeFragmentCache.setPageCount(4);
            } else if (packageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                fourTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(4);
            } else if (packageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                fourTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_product_selector);
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(4);
            } else {
                thirdTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                // Default package with self-ad only: three pages, with the product icon on the
                // second tab from above and the last label on the third.
                HomeFragmentCache.setPageCount(3);
            }
        } else if (hasPayOnly) {
            // The reverse of the branch above: picture repair on, app install off. The clearer
            // label and icon default to the second tab.
            HomeFragmentCache.setAppInstallEnabled(false);
            HomeFragmentCache.setPicRepairEnabled(true);
            thirdTabLayout.setVisibility(View.VISIBLE);
            secondTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
            secondTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
            offscreenPageLimit = 12;
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                groupButtonLayout.setBackgroundColor(getResources().getColor(R.color.public_color_myframe_top));
                fourTabLayout.setVisibility(View.VISIBLE);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                HomeFragmentCache.setPageCount(4);
            } else if (packageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                fourTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(4);
            } else if (packageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                fourTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_pic_seloector);
                thirdTabText.setText(AppUtils.getString(R.string.frame_home_pic_clearer_name));
                fourTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                fourTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(4);
            } else {
                thirdTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                // Default package with repair only: three pages. Clearer is second and the last
                // label is third.
                HomeFragmentCache.setPageCount(3);
            }
        } else {
            // Neither optional page is enabled, so the layout has only the fixed pages.
            HomeFragmentCache.setPicRepairEnabled(false);
            HomeFragmentCache.setAppInstallEnabled(false);
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                groupButtonLayout.setBackgroundColor(getResources().getColor(R.color.public_color_myframe_top));
                thirdTabLayout.setVisibility(View.VISIBLE);
                HomeFragmentCache.setPageCount(3);
            } else if (packageType == AppUtils.PACKAGE_FOR_SCANMASTER) {
                thirdTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                thirdTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(3);
            } else if (packageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                thirdTabLayout.setVisibility(View.VISIBLE);
                secondTabIcon.setBackgroundResource(R.drawable.frame_home_second_selector);
                secondTabText.setText(AppUtils.getString(R.string.frame_home_secondbtn_name));
                thirdTabIcon.setBackgroundResource(R.drawable.frame_home_third_seloector);
                thirdTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(3);
            } else {
                // The smallest layout, two pages. The second tab takes the label that other
                // layouts give to the last tab, and its badge is hidden.
                secondTabBadge.setVisibility(View.GONE);
                secondTabText.setText(getString(R.string.frame_home_thirdbtn_name));
                HomeFragmentCache.setPageCount(2);
            }
        }
        // Runs after the branch labels are set, so the self-ad button text replaces the label on
        // the product tab whenever its callback delivers.
        showSelfAdTabText();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        // The offscreen limit is reset to the page count here, so the values assigned to
        // offscreenPageLimit earlier in this method never reach the pager.
        viewPager.setOffscreenPageLimit(HomeFragmentCache.getPageCount());
        // A new adapter is built on every refresh, so page count and fragment flags set above take
        // effect. Notifying the old adapter first keeps the pager consistent with the cache that
        // was just reset.
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager());
        // Attaching the new adapter makes the pager read the page count just stored in
        // HomeFragmentCache.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0, false);
        // Puts the highlight back on the first tab and, through selectTab, puts the pager on index
        // 0 after each rebuild.
        selectTab(0);

        // The previous listener is removed before a new one is added, because refreshTabs runs
        // again on attribution and repair-payment events. Without this, each page change would run
        // selectTab and the tab ad once per accumulated listener.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        // The listener captures this call's fromTag. pagerAdapter is read when a page is selected,
        // so it uses the adapter current at that time.
        pageChangeListener = new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, whether it comes from a swipe or from setCurrentItem in
                // selectTab. A tab click therefore also reaches the tab-change ad below.
                selectTab(position);

                // fromTag is always a non-empty literal at the shown call sites, so the tab-change
                // ad depends only on the switch.
                if (!TextUtils.isEmpty(fromTag)) {
                    if (generalSwitchService != null && generalSwitchService.isOpen_ChangeTab_Switch()) {
                        insertAdHelper.showInsertAd(FrameHomeActivity.this, CommonConstants.homeTabAdCode, "home_tab_place");
                    }
                }
                // The selected page's fragment is told it became active. Only the two BaseFragment
                // types are notified; any other fragment type is skipped.
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof com.jess.arms.base.BaseFragment) {
                    ((com.jess.arms.base.BaseFragment) fragment).onStart();
                } else if (fragment instanceof com.dranemex.basemvvmlibrary.BaseFragment) {
                    ((com.dranemex.basemvvmlibrary.BaseFragment) fragment).onTabSelected();
                }
            }
        };
        // Only after the old listener is removed is the new one added, so exactly one listener
        // from this method stays attached.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Null until the first refreshTabs. Each rebuild replaces it, and the page listener reads it
     * when a page is selected.
     */
    HomeFragmentPagerAdapter pagerAdapter;

    /**
     * Decides between the VIP popup and the insert ad. With a VIP code date, a popup appears when
     * one day or less remains, labelled expired at 0 or below. Without a code date, the remote
     * switch chooses "pay" or "coupon". A popup is attempted only when the stored vipUpdateTime
     * falls on today and the network is up; otherwise the insert ad is shown. The popup paths then
     * store the current time in vipUpdateTime.
     */
    public void handleVipPopup() {
        // generalSwitchService is dereferenced here without a null check, and the result is later
        // compared with equals, so the caller must have checked the service.
        String vipPopupType = generalSwitchService.isOpen_Home_VipPop();
        // The VIP info is re-read on every call when the service exists, so the popup decision
        // uses current data.
        if (vipInfoService != null) vipInfo = vipInfoService.getVipInfo();
        if (vipInfo != null) {
            String vipUpdateTime = vipInfo.getCode();
            if (vipUpdateTime != null) {
                long updateTime = DateUtil.getStringToDate(vipUpdateTime, "yyyy-MM-dd HH:mm:ss");
                // The code string is parsed in the format "yyyy-MM-dd HH:mm:ss" and then converted
                // to a day count.
                int vipRemainDays = DateUtil.getDayNum(updateTime);
                if (vipRemainDays <= 1) {
                    if (DateUtil.isTodayDay(PrefsUtil.getInstance().getLong("vipUpdateTime", 0))) {
                        if (NetWorkUtils.hasNetWork()) {
                            // Worked values: 1 day left gives FUNCTION_JJGQWL, and 0 or a negative
                            // count gives FUNCTION_GQWL. The day count is also passed on as
                            // vipUpdateTimeNum.
                            String functionType = vipRemainDays <= 0 ? "FUNCTION_GQWL" : "FUNCTION_JJGQWL";
                            ARouter.getInstance().build("/vip/EasypayVipNormalActivity").withString("vipUpdateTimeNum", vipRemainDays + "")
                                    .withString("uMengStr", "My").withString("pageFunction", functionType)
                                    .withString("toType", "vip_pop_comefrome_vip_message").withBoolean("showVideoAds", false)
                                    .withString("pageScene", "FUNCTIONINFOTYPE_HOME").withString("pageStyle", "default").navigation(FrameHomeActivity.this);
                            // Stored right after navigating, so the next isTodayDay check compares
                            // against the time of this popup.
                            long tim = System.currentTimeMillis();
                            PrefsUtil.getInstance().putLong("vipUpdateTime", tim);
                        }
                    } else {
                        showInsertAd();
                    }
                } else {
                    showInsertAd();
                }
            } else {
                if (vipPopupType.equals("pay")) {
                    if (DateUtil.isTodayDay(PrefsUtil.getInstance().getLong("vipUpdateTime", 0))) {
                        // Without a network this path shows neither the popup nor the insert ad,
                        // and vipUpdateTime keeps its old value.
                        if (NetWorkUtils.hasNetWork()) {
                            ARouter.getInstance().build("/vip/EasypayVipNormalActivity").withString("uMengStr", "My")
                                    .withString("pageFunction", "HOME_ENTER_POPUP").withString("toType",
                                    "vip_pop_comefrome_home_pay").withBoolean("showVideoAds", false)
                                    .withString("pageScene", "FUNCTIONINFOTYPE_HOME").withString("pageStyle", "default").navigation(FrameHomeActivity.this);
                            long tim = System.currentTimeMillis();
                            PrefsUtil.getInstance().putLong("vipUpdateTime", tim);
                        }
                    } else {
                        showInsertAd();
                    }
                } else if (vipPopupType.equals("coupon")) {
                    if (DateUtil.isTodayDay(PrefsUtil.getInstance().getLong("vipUpdateTime", 0))) {
                        Long vipFailureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0);
                        String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                        // The coupon flow starts when no failure time or price is stored.
                        // Otherwise it starts only once the stored failure time is at or before
                        // now.
                        if (vipFailureTime == 0 || couponPrice == null) {
                            if (NetWorkUtils.hasNetWork()) {
                                VipPayHelper.getInstance().startCouponFlow(false, "FUNCTION_HOME_COUPON_POPUP",
                                        "FUNCTIONINFOTYPE_PREFERETIA", "vip_pop_comefrome_home_pay", "close_vip_dialog_from_home_enter_pay_code");
                            }
                        } else {
                            // Example: a failure time 10 000 ms ahead gives 10 000 here. Nothing
                            // opens, and since this is the coupon path, no insert ad is shown
                            // either.
                            Long timeLong = vipFailureTime - System.currentTimeMillis();
                            if (timeLong <= 0) {
                                if (NetWorkUtils.hasNetWork()) {
                                    VipPayHelper.getInstance().startCouponFlow(false, "FUNCTION_HOME_COUPON_POPUP",
                                            "FUNCTIONINFOTYPE_PREFERETIA", "vip_pop_comefrome_home_pay", "close_vip_dialog_from_home_enter_pay_code");
                                }
                            }
                        }
                    } else {
                        showInsertAd();
                    }
                } else {
                    showInsertAd();
                }
            }

            // userVip feeds later function reports. "1" logs a VIP show; "2" shows the expiry
            // toast.
            userVip = vipInfo.getType();
            // A null type sends no analytics event, although userVip has already been set to null
            // for later reports.
            if (userVip != null) {
                if ("1".equals(userVip)) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "home_vip_show");
                } else if ("2".equals(userVip)) {
                    ToastUtils.showLong("会员已过期，无法享受会员权益");
                    UMengAgent.onEvent(CommonApplication.getInstance(), "home_show");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "home_show");
                }
            }
        } else {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_show");
        }
    }

    @Override
    public void updateVipData(VipInfoList.VipInfoListBean data) {
        // A null data object skips both stores but still goes on to the popup decision below.
        if (data != null) {
            if (data.getId() != null) {
                // The id is overwritten on every non-null update, unlike the attribution channel
                // below.
                PrefsUtil.getInstance().putString("key_phoneId", data.getId());
            }
            // The attribution channel is saved only when none is stored yet, so the first value
            // received is kept.
            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && data.getAttrChannel() != null) {
                AppUtils.saveAttrChannel(data.getAttrChannel());
            }
        }

        // Only when the VIP switch is on does the popup-or-ad logic run. Otherwise a single
        // home_show event is sent.
        if (generalSwitchService != null && generalSwitchService.isOpenVip()) {
            handleVipPopup();
        } else {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_show");
        }
    }

    @Override
    public void onGeneralSwitchLoaded(GeneralSwitchBean switchBean) {
        // The switch bean is persisted before the recovery VIP request, so whatever reads
        // key_switch_info later sees this response.
        PrefsUtil.getInstance().putObject("key_switch_info", switchBean);
        mPresenter.requestRecoveryVipMessage();
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // A second back press within 2000 ms exits. Otherwise a hint is shown and the timer
        // restarts.
        if (now - lastBackPressTime > 2 * 1000) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + com.jess.arms.utils.ArmsUtils.getString(
                    getApplicationContext(), R.string.public_app_name));
            // Example: a press at t=0 shows the hint, a press at t=1500 exits, and a press at
            // t=2500 would show the hint again and restart the window.
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request/result pair 36/37 is forwarded to the ad helper.
        if (requestCode == 36 && resultCode == 37) {
            LogUtils.e("MainAd", "FrameHomeActivity   onActivityResult  : ");
            // The ad manager's result handler receives the unchanged request, result and data for
            // this pair only.
            AdManager.getInstance().getResultHandler().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timber.log.Timber.tag("devtag5").i("FrameHomeActivity-onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        timber.log.Timber.tag("devtag5").i("FrameHomeActivity-onStart");
    }

    @Override
    public void onResume() {
        // The status-bar setup is applied before super.onResume on every resume, so it is restored
        // after returning from other screens.
        ImmersionBar.with(getActivity()).fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_2E50B2)
                .statusBarDarkFont(true, 0.2f).init();
        timber.log.Timber.tag("wocao").d("FrameHomeActivity  onResume   : ");

        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
            // The clipboard check is posted to run after this resume pass, and only for the
            // document-manager package.
            new Handler().post(() -> recheckClipboard());
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        timber.log.Timber.tag("devtag5").i("FrameHomeActivity-onStop");
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling both timers stop late callbacks from touching a destroyed
        // activity.
        EventBusManager.getInstance().unregister(this);
        // HomeFragmentCache is static and shared with the pager adapter, so its fragments are
        // dropped here rather than left for a later activity instance.
        HomeFragmentCache.clearFragments();
        if (activationTimer != null) {
            activationTimer.cancel();
        }
        if (vipFetchTimer != null) {
            vipFetchTimer.cancel();
        }
        super.onDestroy();
        timber.log.Timber.tag("devtag5").i("FrameHomeActivity-onDestroy");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "my_document_select_status")
    public void onMyDocumentSelectStatusEvent(MyDocumentSelectEvent event) {
        // Only logs the event. It changes no state.
        timber.log.Timber.tag(Logger.zhp).d("MyDocumentSelectStatusEvent---" + event);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "interstitial_to_home_message")
    public void onToBackHomeEvent(BackHomeEvent event) {
        // FunctionBack_Switch
        if (generalSwitchService != null && generalSwitchService.isOpen_FunctionBack_Switch()) {
            // The event's contents are not read. The ad depends on the two switches and on
            // vipInfoService.isAdVip() being true.
            if (generalSwitchService != null && generalSwitchService.isOpen_Home_Insert_Ad()) {
                if (vipInfoService != null && vipInfoService.isAdVip()) {
                    // The back-home ad waits 200 ms, and the transition animation is turned off so
                    // the ad opens without one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the back-home ad code, which differs from the home and
                            // tab-change codes used elsewhere in this class.
                            insertAdHelper.showInsertAd(FrameHomeActivity.this, CommonConstants.funcBackHomeAdCode, "other_place_backhome");
                            overridePendingTransition(0, 0);
                        }
                    }, 200);
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "create_pdf_to_word_task_status")
    public void onCreatePdfToWordTaskSuccess(PdfToWordTaskEvent event) {
        timber.log.Timber.tag(Logger.zhp).d("CreatePdfToWordTaskSuccessEvent---" + event);
        // Jumps to page 1 and updates the tab highlight to match.
        viewPager.setCurrentItem(1, false);
        // Index 1 is the second tab, so selectTab also hides its badge and writes the seen flag
        // and time.
        selectTab(1);
    }

    @Override
    public void onClick(View v) {
        // Every tab branch ends in selectTab with that tab's index. The analytics events before it
        // depend on the switches, not on the layout refreshTabs chose.
        if (v.getId() == R.id.rl_firstbtn) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "frame_home_tab_click");
            selectTab(0);
        } else if (v.getId() == R.id.rl_secondbtn) {
            PrefsUtil.getInstance().putBoolean("tody_isAlreadyShow_red", true);
            PrefsUtil.getInstance().putLong("tody_isAlreadyShow_red_time", System.currentTimeMillis());
            // generalSwitchService is not null-checked in this click handler, unlike elsewhere in
            // the class.
            if (generalSwitchService.isOpen_Tab_Item_SelfAd() && !TextUtils.isEmpty(generalSwitchService.isShow_Tab_SelfAd_Pkg())
                    && !generalSwitchService.isOpen_Tab_HD_repair()) {
                Map<String, String> maps = new HashMap<>();
                maps.put("type", generalSwitchService.isShow_Tab_SelfAd_Pkg());
                UMengAgent.onEventCount(CommonApplication.getInstance(), "frame_home_diversion_click", maps);
            } else if (generalSwitchService.isOpen_Tab_HD_repair()) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "frame_home_HD_click");
            } else if (!generalSwitchService.isOpen_Tab_Item_SelfAd() && !generalSwitchService.isOpen_Tab_HD_repair()) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "frame_home_my_click");
            }
            secondTabBadge.setVisibility(View.GONE);
            selectTab(1);
        } else if (v.getId() == R.id.rl_thirdbtn) {
            // The third tab reports a diversion click only when self-ad and the repair switch are
            // both on. In every other case it sends frame_home_my_click.
            if (generalSwitchService.isOpen_Tab_Item_SelfAd() && !TextUtils.isEmpty(generalSwitchService.isShow_Tab_SelfAd_Pkg())
                    && generalSwitchService.isOpen_Tab_HD_repair()) {
                Map<String, String> maps = new HashMap<>();
                maps.put("type", generalSwitchService.isShow_Tab_SelfAd_Pkg());
                UMengAgent.onEventCount(CommonApplication.getInstance(), "frame_home_diversion_click", maps);
            } else {
                UMengAgent.onEvent(CommonApplication.getInstance(), "frame_home_my_click");
            }
            selectTab(2);
        } else if (v.getId() == R.id.rl_fourbtn) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "frame_home_my_click");
            selectTab(3);
        } else if (v.getId() == R.id.rl_fivebtn) {
            selectTab(4);
        } else if (v.getId() == R.id.rl_sixbtn) {
            selectTab(5);
        } else if (v.getId() == R.id.pdf_ai_anim) {
            // The floating AI view opens the chat screen with a fixed source key and is not tied
            // to any pager page.
            ARouter.getInstance().build("/pdfocr/ChatDocActivity").withString("form_page_Key", "from_chat_to_document").navigation();
            UMengAgent.onEvent(CommonApplication.getInstance(), "AIassistant_suspension_click");
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipEvent event) {
        if (event != null) {
            // Only the success type rebuilds the tabs. hasHdRepairOrPay can then pick up the paid
            // hdRestoration item and add the repair page.
            if (RepairVipEvent.successType.equals(event.type)) {
                refreshTabs("from_hd_payback");
            }
        }
    }

    /**
     * Returns this activity. onResume passes it to ImmersionBar.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
