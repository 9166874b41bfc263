/*
 * Shows a result page after a media operation, with one ad card and several ways to leave.
 * initData() injects the routed services, registers for events, looks up the views, and then calls
 * initContent(). initContent() reads the source and count from the intent, sets the header texts
 * and three slot codes, and hands over to mergeAdToShow(). That method asks the main slot and then
 * the backup slot for an ad, and dispatches the SDK object to the express-template path or the
 * self-rendered path. The source and the exit slot code stay in fields and are read again by
 * showInsertAd(), onClick() and onPressBack(). onPressBack() can open a full-screen ad, can post a
 * back-home event, and always finishes the page.
 */
package com.seldeno.adlibrary.finishpage.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.seldeno.adlibrary.AdManager;
import com.seldeno.adlibrary.R;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForPicPresenter;
import com.seldeno.adlibrary.mvp.contract.PicPageView;
import com.seldeno.adlibrary.di.finishpage.DaggerPicComponent;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.seldeno.adlibrary.view.AdComplianceInfoView;
import com.seldeno.adlibrary.view.DislikeDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonres.widget.cornerview.RCShimmerLayout;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.garmedex.armscomponent.commonservice.picrepair.service.UnpaidUploadTaskService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片结果页（有广告）
 */
@Route(path = "/adlibrary/FinishPageForPicActivity")
public class FinishPageForPicActivity extends BaseActivity<FinishPageForPicPresenter> implements PicPageView,
        View.OnClickListener {

    /**
     * Source key read from the "finishpage_come_from" extra. initContent() uses it to pick the
     * texts and slot codes, showInsertAd() to pick the interstitial code, and onClick() to pick
     * the button branch. It stays null when the page opens without extras.
     */
    private String mComeFrom;

    // 一级广告
    private String mainAdCode;

    // 备用广告
    private String backupAdCode;

    /**
     * Slot code for the full-screen ad that onPressBack() may open. It is assigned together with
     * the other two codes, so it is null for an unrecognised source and is then passed to the
     * route as null.
     */
    private String backFinishAdCode;

    /**
     * Receives either HTML with a counted prefix or a plain line, depending on dealDataNum.
     */
    private TextView tvFinishPageTitle;
    /**
     * Subtitle that every recognised source overwrites. An unrecognised source keeps the layout's
     * own text.
     */
    private TextView tvFinishPageContent;

    /**
     * Item count from the intent. Zero is also the default when the extra is absent, and zero or
     * any negative value selects the uncounted titles.
     */
    private long dealDataNum = 0;

    /**
     * Views of the self-rendered ad card, filled by showNativeAd(). tvAdBtn also carries one of
     * the two bounce animations started in initData().
     */
    private TextView tvAdBtn;
    private TextView tvAdTitle;
    private TextView tvAdDesc;
    private ImageView ivAdLogo;
    private ImageView ivAdPic;

    /**
     * Made visible only for NativeUnifiedADData ads. A tap calls onPressBack(false) through
     * onClick().
     */
    private ImageView nativeAdClose;
    /**
     * Shown in place of the ad logo when the ad carries app info and its app status is not 1.
     */
    private AdComplianceInfoView appInfoView;

    /**
     * Every recognised source sets this background to the same drawable.
     */
    private ImageView finishPageBgIv;
    /**
     * Wrapper of the ad card. Its width and alignment rules are rewritten by loadAdImage() and by
     * the video branch of showNativeAd().
     */
    private LinearLayout llytContent;

    /**
     * Passed to bindAdToView() and made visible as soon as showNativeAd() runs.
     */
    private NativeAdContainer nativeAdContainer;
    /**
     * Row of function buttons, made visible only when neither slot yields an ad.
     */
    private LinearLayout llytFuncRoot;
    /**
     * Host for express-template ad views. showTemplateAd() adds the SDK view here.
     */
    private FrameLayout flytContainer;
    /**
     * Its background turns white on the no-ad path.
     */
    private TextView lineView;
    /**
     * 图片高清修复
     */
    private LinearLayout headRecoveryLlyt;
    /**
     * Both this button and its header open openHdRepair(). It also gets the second bounce
     * animation.
     */
    private TextView recoveryBtn;
    /**
     * Its layout params are rewritten together with llytContent, and it is registered as a click
     * target of the native ad.
     */
    private RCShimmerLayout rcShimmerLayout; // 加载动画布局
    /**
     * Hidden when the ad image or video is taller than wide, and shown otherwise.
     */
    private LinearLayout headLayout;
    /**
     * Video surface for NativeUnifiedADData ads whose pattern type is 2. Its size comes from the
     * ad's picture dimensions.
     */
    private MediaView gdtMediaView;

    /**
     * Its text depends on the source. A tap always ends in onPressBack(false).
     */
    private TextView tvFuncBtn;
    /**
     * A tap calls onPressBack(true), which also posts the back-home event.
     */
    private TextView tvBackHome;

    /**
     * Filled by ARouter.inject() in initData(). Every use checks for null, and with no service
     * each switch it offers counts as off. The one difference is the HD header, which then stays
     * visible.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Checked for null before isAdVip(). That call gates both the interstitial and the full-screen
     * ad on exit.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;
    @Autowired(name = "/pricepair/service/PicRepairCreateTaskService")
    PicRepairCreateTaskService picRepairCreateTaskService;
    /**
     * Read in openHdRepair() to learn whether an unpaid upload task exists.
     */
    @Autowired(name = "/pricepair/service/UnpaidUploadTaskService")
    UnpaidUploadTaskService unpaidUploadTaskService;
    /**
     * hasConsumableCount("hdRestoration") on this service decides between the picker and the
     * purchase page in openHdRepair().
     */
    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipInfoService;

    /**
     * Holds the last SDK object passed to showNativeAd(). showTemplateAd() has a parameter of the
     * same name that shadows this field.
     */
    Object adObject;

    /**
     * Copied from the switch in initContent(). Only the photo-restore texts read it.
     */
    private boolean isShowPhotoRecovery = false;
    /**
     * Shared by both startBounceAnimation() calls. Each listener reads this field when its pass
     * ends, so after initData() both restart the set created last.
     */
    AnimationSet scaleAnimation;


    /**
     * Must run after initView(): every branch writes to views looked up there, and mergeAdToShow()
     * at the end needs the ad codes chosen here. With no extras, or an unrecognised mComeFrom, no
     * ad code is set, so mergeAdToShow() runs with null codes.
     */
    private void initContent() {
        // Both the intent and its extras must be present. Otherwise every text keeps its layout
        // value and no slot code is assigned.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Read from the intent rather than the extras bundle. A missing value gives 0, which
            // selects the plain congratulation titles below instead of the counted ones.
            dealDataNum = getIntent().getLongExtra("finishpage_deal_data_num", 0);
            // getString gives null when the key is absent. The comparisons below call equals on
            // the literal, so a null source matches no branch instead of throwing.
            mComeFrom = getIntent().getExtras().getString("finishpage_come_from");
            // Read before the branches so the photo-restore wording below can use it.
            if (generalSwitchService != null) {
                // Only the wording of the photo-restore branch depends on this switch. When it is
                // true, "恢复" becomes "保存" in the title and the button text; the ad codes stay the
                // same.
                isShowPhotoRecovery = generalSwitchService.isShow_PhotoRecovery_Switch();
            }
            // Logged before branching, so an unmatched source can still be seen in the log.
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-initData--mComeFrom = " + mComeFrom);
            // Each recognised source assigns three codes: the main slot, the backup slot and the
            // exit slot. Those codes drive mergeAdToShow() and onPressBack().
            if ("finishpage_comefrom_restorepic".equals(mComeFrom)) {
                // 照片恢复完成界面
                mainAdCode = "pic_finish_for_restore";
                backupAdCode = "pic_finish_for_restore_backup1";
                backFinishAdCode = "pic_finish_for_restore_backfinish";

                // Resources.getDrawable(int) with the same drawable as every other branch.
                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                if (dealDataNum > 0) {
                    String htmlText;
                    if (isShowPhotoRecovery){
                        // Html.fromHtml renders only the count and its unit in white, and the rest
                        // in the view's own colour. For example, dealDataNum = 3 shows "3张照片" in
                        // white followed by "已成功保存".
                        htmlText  = "<font color='#FFFFFF'>" + dealDataNum + "张照片</font>已成功保存";
                    }else {
                        htmlText = "<font color='#FFFFFF'>" + dealDataNum + "张照片</font>已成功恢复";
                    }
                    // fromHtml turns the font tag into a coloured span, so only the count and its
                    // unit change colour.
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    if (isShowPhotoRecovery){
                        tvFinishPageTitle.setText("恭喜你！照片保存成功");
                    }else {
                        tvFinishPageTitle.setText("恭喜你！照片恢复成功");
                    }
                }
                // The subtitle is the same under both wordings of the switch.
                tvFinishPageContent.setText("已保存至手机相册");
                if (isShowPhotoRecovery){
                    tvFuncBtn.setText("继续保存");
                }else {
                    tvFuncBtn.setText("继续恢复");
                }
            } else if ("finishpage_comefrom_restorevideo".equals(mComeFrom)) {
                // 视频恢复完成界面
                mainAdCode = "pic_finish_for_restore_video";
                backupAdCode = "pic_finish_for_restore_video_backup1";
                backFinishAdCode = "pic_finish_for_restore_video_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                // Same pattern as photos, with "个视频" as the unit. For example, dealDataNum = 2
                // gives "2个视频" in white followed by "已成功恢复".
                if (dealDataNum > 0) {
                    String htmlText = "<font color='#FFFFFF'>" + dealDataNum + "个视频</font>已成功恢复";
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    tvFinishPageTitle.setText("恭喜你！视频恢复成功");
                }
                tvFinishPageContent.setText("已保存至手机相册");
                tvFuncBtn.setText("继续恢复");
            } else if ("finishpage_comefrom_safebox_for_pic".equals(mComeFrom)) {
                // 照片加密完成界面
                mainAdCode = "pic_finish_for_safebox";
                backupAdCode = "pic_finish_for_safebox_backup1";
                backFinishAdCode = "pic_finish_for_safebox_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                if (dealDataNum > 0) {
                    // For example, dealDataNum = 5 gives "5张照片" in white followed by "已成功加密".
                    String htmlText = "<font color='#FFFFFF'>" + dealDataNum + "张照片</font>已成功加密";
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    tvFinishPageTitle.setText("图片加密成功");
                }
                tvFinishPageContent.setText("保护个人隐私，防止泄漏");
                tvFuncBtn.setText("继续加密");
            } else if ("finishpage_comefrom_safebox_for_video".equals(mComeFrom)) {
                // 视频加密完成界面
                mainAdCode = "pic_finish_for_safebox";
                // Same three codes as the photo safe-box branch, so both safe-box sources share
                // their ad slots. Only the texts differ.
                backupAdCode = "pic_finish_for_safebox_backup1";
                backFinishAdCode = "pic_finish_for_safebox_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                if (dealDataNum > 0) {
                    String htmlText = "<font color='#FFFFFF'>" + dealDataNum + "个视频</font>已成功加密";
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    tvFinishPageTitle.setText("视频加密成功");
                }
                tvFinishPageContent.setText("保护个人隐私，防止泄漏");
                tvFuncBtn.setText("继续加密");
            } else if ("finishpage_comefrom_deletepic".equals(mComeFrom)) {
                // 照片删除完成界面
                mainAdCode = "pic_finish_for_deletepic";
                backupAdCode = "pic_finish_for_deletepic_backup1";
                backFinishAdCode = "pic_finish_for_deletepic_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                if (dealDataNum > 0) {
                    // The counted title says the photos were wiped. A count of 0 falls back to the
                    // fixed sentence below.
                    String htmlText = "<font color='#FFFFFF'>" + dealDataNum + "张照片</font>已彻底删除";
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    tvFinishPageTitle.setText("恭喜你！图片已彻底删除");
                }
                tvFinishPageContent.setText("删除干净，防恶意利用");
                tvFuncBtn.setText("继续删除");
            } else if ("finishpage_comefrom_deletevideo".equals(mComeFrom)) {
                // 视频删除完成界面
                mainAdCode = "pic_finish_for_deletevideo";
                // The video delete source has its own three codes, separate from the photo delete
                // codes.
                backupAdCode = "pic_finish_for_deletevideo_backup1";
                backFinishAdCode = "pic_finish_for_deletevideo_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                if (dealDataNum > 0) {
                    String htmlText = "<font color='#FFFFFF'>" + dealDataNum + "个视频</font>已彻底删除";
                    tvFinishPageTitle.setText(Html.fromHtml(htmlText));
                } else {
                    tvFinishPageTitle.setText("恭喜你！视频已彻底删除");
                }
                tvFinishPageContent.setText("删除干净，防恶意利用");
                tvFuncBtn.setText("继续删除");
            } else if ("finishpage_comefrom_changeicon".equals(mComeFrom)) {
                // 更换图标完成界面
                mainAdCode = "pic_finish_for_changeicon";
                backupAdCode = "pic_finish_for_changeicon_backup1";
                backFinishAdCode = "pic_finish_for_changeicon_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                // This title does not depend on dealDataNum, so a count passed with this source
                // has no effect on the page.
                tvFinishPageTitle.setText("已使用您喜欢的图标！");
                tvFinishPageContent.setText("不用担心手机被人查看了");
                tvFuncBtn.setText("继续更换");
            } else if ("finishpage_comefrom_settingsecretcode".equals(mComeFrom)){
                //设置密码完成界面
                mainAdCode = "pic_finish_for_settingsecretcode";
                backupAdCode = "pic_finish_for_settingsecretcode_backup1";
                backFinishAdCode = "pic_finish_for_settingsecretcode_backfinish";

                finishPageBgIv.setBackground(getResources().getDrawable(R.drawable.finish_page_head_bg_for_recover));
                // Like the icon branch, this one has fixed texts and ignores dealDataNum.
                tvFinishPageTitle.setText("设置密码成功！");
                tvFinishPageContent.setText("以为您的功能设置功能密码");
                tvFuncBtn.setText("继续更换密码");

            }
        }
        // Runs even when no source matched. In that case mainAdCode and backupAdCode are still
        // null.
        mergeAdToShow();
    }

    /**
     * Must run before initContent() and before the bounce animations start, because both
     * dereference the fields assigned here.
     */
    private void initView() {
        // 图片高清复原
        headRecoveryLlyt = findViewById(R.id.finish_page_head_recovery_llyt);
        // The HD-repair header is hidden only when the service is present and the switch is off.
        // If the service is null, the header stays visible.
        if (generalSwitchService != null && !generalSwitchService.isOpen_Other_HD_repair()){
            // Hidden only in this case. The click listeners below are attached either way.
            headRecoveryLlyt.setVisibility(View.GONE);
        }
        // The header and this button share one handler branch in onClick().
        recoveryBtn = findViewById(R.id.tv_recovery_btn);
        headRecoveryLlyt.setOnClickListener(this);
        recoveryBtn.setOnClickListener(this);
        // This show event is logged on every entry, even when the header above has just been
        // hidden.
        UMengAgent.onEvent(CommonApplication.getAppContext(), "pic_finish_hd_show");
        // Views from here on are used by initContent() and by the ad methods, so this lookup must
        // finish before those run.
        finishPageBgIv = findViewById(R.id.finish_page_bg_iv);
        flytContainer = findViewById(R.id.clean_recommend_tt_video_frly);

        lineView = findViewById(R.id.view_line);
        appInfoView = findViewById(R.id.appInfoView);
        nativeAdClose = findViewById(R.id.native_ad_close);
        tvAdBtn = findViewById(R.id.tv_ad_btn);
        tvAdTitle = findViewById(R.id.tv_ad_title);
        tvAdDesc = findViewById(R.id.tv_ad_desc);
        ivAdLogo = findViewById(R.id.iv_ad_logo);
        ivAdPic = findViewById(R.id.iv_ad_pic);
        // The shimmer wrapper is looked up here because loadAdImage() and showNativeAd() rewrite
        // its layout params.
        rcShimmerLayout = findViewById(R.id.sl_anim);
        gdtMediaView = findViewById(R.id.gdt_media_view);
        headLayout = findViewById(R.id.head_layout);
        llytContent = findViewById(R.id.center_layout);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        llytFuncRoot = findViewById(R.id.ly_func_root);


        // Header texts written by initContent().
        tvFinishPageTitle = findViewById(R.id.tv_finish_page_title);
        tvFinishPageContent = findViewById(R.id.tv_finish_page_content);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);

        // Looked up before initContent(), which sets its text per source.
        tvFuncBtn = findViewById(R.id.back_to_func_tv);
        tvBackHome = findViewById(R.id.back_to_home_tv);
        // Every listener in this method goes to the single onClick(), which dispatches on the view
        // id.
        tvFuncBtn.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        // Only visible for NativeUnifiedADData ads, but the listener is always attached.
        nativeAdClose.setOnClickListener(this);
    }

    /**
     * 支付前置
     */
    private boolean preIsShould() {
        // Returns false when the service is unavailable, so openHdRepair() then treats payment as
        // not required up front.
        if (generalSwitchService != null && generalSwitchService.isPrepaymentRequired()) {
            // True only when the service exists and reports that prepayment is required.
            return true;
        }
        return false;
    }


    /**
     * 加载广告图
     *
     * @param url 广告图地址
     */
    private void loadAdImage(String url) {
        try {
            // Used as both the loading image and the failure image.
            int loadFailPic = com.garmedex.armscomponent.commonresource.R.drawable.public_default_gray_placeholder;
            Logger.exi(Logger.ljl, "SplashActivity-loadAdImage--", "picUrl", url);
            // The same placeholder is passed for both loading and failure. onException leaves the
            // layout unchanged, so on failure the placeholder keeps the default layout.
            ImageLoaderUtils.modifyPictureHeight(this, ivAdPic, url, loadFailPic, loadFailPic, new ImageLoaderUtils.onResLoadStatusListener() {
                @Override
                public void ready(int w, int h) {
                    // Receives the size of the loaded image and rebuilds the card layout from it.
                    Logger.exi(Logger.ljl, "SplashActivity-ready--", "height", h, "width", w);
                    // Both casts require llytContent and rcShimmerLayout to have a RelativeLayout
                    // as their parent, or a ClassCastException is thrown here.
                    RelativeLayout.LayoutParams  constraintParams = (RelativeLayout.LayoutParams) llytContent.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcShimmerLayout.getLayoutParams();
                    // A square image (h == w) takes the else branch and is laid out as non-tall.
                    if (h > w) {
                        // 广告海报图是长图类型： 表示占满全屏
                        constraintParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        // The tall case uses ScreenUtils.getScreenWidth() as the width. The video branch in showNativeAd
                        // uses it in the same role.
                        constraintParams.width = ScreenUtils.getScreenWidth();
                        // Tall case: the shimmer wrapper is centred in the parent and the header
                        // is hidden.
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        headLayout.setVisibility(View.GONE);
                    } else {
                        // 广告海报图是方图类型： 布局
                        constraintParams.width = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(FinishPageForPicActivity.this, 42);
                        constraintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // The 50dp top margin keeps the card below the shown header.
                        layoutParams.topMargin = DisplayUtil.dip2px(FinishPageForPicActivity.this, 50);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        headLayout.setVisibility(View.VISIBLE);
                    }
                    // The params were changed in place; setting them again makes the views request
                    // a new layout.
                    rcShimmerLayout.setLayoutParams(layoutParams);
                    llytContent.setLayoutParams(constraintParams);
                }

                @Override
                public void onException() {
                    // Picture load exception
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the load are caught here. The layout then
            // stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 初始化广告
     */

    private synchronized void mergeAdToShow() {
        // The method is synchronized on the activity, so two calls cannot interleave their slot
        // lookups.
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--mainAdCode = " + mainAdCode);
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--backupAdCode = " + backupAdCode);
        // Main slot first, with type argument 2. The backup slot is asked only when this entry is
        // null or carries no extra. The extra is the SDK object handed to showAdBySdkType().
        AdEntry adEntry = AdManager.getInstance().getAd(2, mainAdCode, false, false);
        if (adEntry != null && adEntry.getExtra() != null) {
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--主广告获取 = ");
            // Gets the controller info for the same code the ad came from, so reports are
            // attributed to that slot. If it returns null, showAdBySdkType() returns without
            // showing anything.
            AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(mainAdCode, true);
            showAdBySdkType(adEntry.getExtra(), adControllerInfo);
            return;
        } else {
            // Backup slot, asked with type argument 4, under the same rule: there must be an entry
            // and its extra must be non-null.
            AdEntry secondadEntry = AdManager.getInstance().getAd(4, backupAdCode, false, false);
            if (secondadEntry != null && secondadEntry.getExtra() != null) {
                Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--三级广告获取 = ");
                // Controller info is read for the backup code, so reports for this ad go to the
                // backup slot.
                AdControllerInfo adControllerInfo = AdConfigCache.getInstance().getAdControllerInfo(backupAdCode, true);
                showAdBySdkType(secondadEntry.getExtra(), adControllerInfo);
                return;
            }
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--无广告逻辑 = ");
            // No-ad path: the function row takes the place of the ad card.
            llytFuncRoot.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.public_white));
        }
        // Only reached on the no-ad path. With false, finishAfterAd() does nothing.
        finishAfterAd(false);
    }


    /**
     * 广告结束之后，按需处理逻辑
     *
     * @param isClickAd 为 true 时关闭当前页面
     */
    private void finishAfterAd(boolean isClickAd) {
        // Only the dislike-dialog selection passes true. Every other call passes false and does
        // nothing.
        if (isClickAd) {
            onPressBack(false);
        }
    }

    /**
     * 请求插屏广告
     */
    private void showInsertAd() {
        // Every branch below assigns this, so it is always set before use.
        String adCode;
        // Each source maps to its own interstitial code. The icon-change source, the password
        // source and any unknown source fall back to the default code.
        if ("finishpage_comefrom_restorepic".equals(mComeFrom)) {
            // 照片恢复
            adCode = "finishpage_insert_restore_code";
        } else if ("finishpage_comefrom_restorevideo".equals(mComeFrom)) {
            // 视频恢复
            adCode = "finishpage_insert_restore_video_code";
        } else if ("finishpage_comefrom_deletepic".equals(mComeFrom)) {
            // 照片删除
            adCode = "finishpage_insert_delete_code";
        } else if ("finishpage_comefrom_deletevideo".equals(mComeFrom)) {
            // 相册视频删除
            adCode = "finishpage_insert_delete_video_code";
        } else if ("finishpage_comefrom_safebox_for_pic".equals(mComeFrom) || "finishpage_comefrom_safebox_for_video".equals(mComeFrom)) {
            //照片/视频加密
            adCode = "finishpage_insert_safebox_code";
        } else {
            // 默认
            adCode = "finishpage_insert_code";
        }

        // False when the service is missing, which skips the interstitial entirely.
        boolean isOpenedInsertAd = generalSwitchService != null && generalSwitchService.isOpen_Ad_Finish();
        // The interstitial is shown only when both services are present, the finish-ad switch is
        // on and isAdVip() returns true.
        if (isOpenedInsertAd && vipInfoService != null && vipInfoService.isAdVip()) {
            // The helper gets the source-specific code and the shared placement
            // "finishpage_insert_place".
            new AdCountDownHelper().showInsertAd(this, adCode, "finishpage_insert_place");
        }
    }

    /**
     * 使用SDK原生渲染，展示native广告
     *
     * @param sdkObject
     * @param info
     */
    private void showNativeAd(Object sdkObject, AdControllerInfo info) {
        // Stored before the type check, so the field holds any object type that reached this path.
        adObject = sdkObject;
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-showPageAd-Object-- ");
        // Made visible before the type check. A TTNativeAd therefore shows the container, while
        // only NativeUnifiedADData fills it.
        nativeAdContainer.setVisibility(View.VISIBLE);
        // The three values start as "", so tvAdTitle and tvAdDesc are cleared at the end for any
        // object this method does not fill.
        String title = ""; // 标题
        String desc = ""; // 简短描述
        String url = ""; // 图片地址
        if (adObject instanceof NativeUnifiedADData) {
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-showPageAd--NativeUnifiedADData- ");
            final NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) adObject;
            // Default ad logo. The compliance check below may hide it again.
            ivAdLogo.setImageResource(R.drawable.gdt);
            nativeAdClose.setVisibility(View.VISIBLE);
            // If the title is empty, the description fills both lines. If both are empty, both
            // texts stay "".
            if (!TextUtils.isEmpty(nativeUnifiedADData.getTitle())){
                // For example, title "A" with desc "" gives "A" and "". Title "" with desc "B"
                // gives "B" on both lines.
                title = nativeUnifiedADData.getTitle();
                if (!TextUtils.isEmpty(nativeUnifiedADData.getDesc())){
                    desc = nativeUnifiedADData.getDesc();
                }
            }else if (!TextUtils.isEmpty(nativeUnifiedADData.getDesc())){
                title = nativeUnifiedADData.getDesc();
                desc = nativeUnifiedADData.getDesc();
            }

            // Button text depends on isAppAd() and the app status. Status 1 reads "点击打开" and any
            // other status reads "点击下载".
            if (nativeUnifiedADData.isAppAd()) {
                // 原生广告有支持下载类型
                if (nativeUnifiedADData.getAppStatus() == 1) {
                    // 已安装
                    tvAdBtn.setText("点击打开");
                } else {
                    tvAdBtn.setText("点击下载");
                }
            } else {
                tvAdBtn.setText("点击查看");
            }

            // 默认取大图地址，大图地址无则读取 icon 地址
            if (!TextUtils.isEmpty(nativeUnifiedADData.getImgUrl())){
                // Both empty keeps url as "", and "" is then passed to the image loader.
                url = nativeUnifiedADData.getImgUrl();
            }else if (!TextUtils.isEmpty(nativeUnifiedADData.getIconUrl())){
                url = nativeUnifiedADData.getIconUrl();
            }

            NativeUnifiedADAppMiitInfo adAppInfo = nativeUnifiedADData.getAppMiitInfo();
            // 有应用资质且应用未安装时展示广告资质
            if (adAppInfo != null && appInfoView != null && nativeUnifiedADData.getAppStatus() != 1 ) {
                // Each setter is called before initValue(), so the panel is built from this ad's
                // app info.
                appInfoView.setVisibility(View.VISIBLE);
                appInfoView.setAppName(adAppInfo.getAppName());
                appInfoView.setPrivacyAgreement(adAppInfo.getPrivacyAgreement());
                appInfoView.setShowLeft(true);
                appInfoView.setAuthorName(adAppInfo.getAuthorName());
                appInfoView.setAppVersion(adAppInfo.getVersionName());
                appInfoView.setPermissionsUrl(adAppInfo.getPermissionsUrl());
                appInfoView.setAdvertiser(0);
                appInfoView.initValue();
                // Only one of the compliance panel and the logo is visible at a time.
                ivAdLogo.setVisibility(View.GONE);
            } else {
                // 否则展示默认广告角标
                appInfoView.setVisibility(View.GONE);
                ivAdLogo.setVisibility(View.VISIBLE);
            }

            if (nativeAdContainer != null) {
                // Only the picture and the shimmer wrapper are registered as click targets, so
                // taps on the texts or the button are not forwarded to the ad SDK.
                List<View> clickViews = new ArrayList<>();
                // Only these two views are click targets, so taps on the other card views are not
                // sent to the SDK.
                clickViews.add(ivAdPic);
                clickViews.add(rcShimmerLayout);
                // A 0×0 parameter set is passed to bindAdToView together with the container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                // Binds the ad to the container before the event listener is set. The listener
                // reports exposure and clicks with the ad's text and image fields.
                nativeUnifiedADData.bindAdToView(this, nativeAdContainer, layoutParams, clickViews);
                // The error and status callbacks are empty, so those events change nothing on the
                // page.
                nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        // Exposure and click reports carry the ad's text and image fields. Video
                        // ads report exposure again from onVideoStart below.
                        AdReportUtils.getInstance().reportAdExposure(info, nativeUnifiedADData.getTitle(), nativeUnifiedADData.getDesc(), nativeUnifiedADData.getImgUrl());
                    }

                    @Override
                    public void onADClicked() {
                        // An app ad only adds a log line. The click is reported for every ad.
                        if (nativeUnifiedADData.isAppAd()) {
                            Logger.d("MainAd", "MainAd", "MainSplashViewModel-onADClicked--finishpage  template- ");
                        }
                        AdReportUtils.getInstance().reportAdClick(info, nativeUnifiedADData.getTitle(), nativeUnifiedADData.getDesc(), nativeUnifiedADData.getImgUrl());
                    }

                    @Override
                    public void onADError(AdError adError) {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
                // 视频类型广告
                if (nativeUnifiedADData.getAdPatternType() == 2) {
                    // Video path: sizes the media view from the ad's picture size and binds
                    // playback to it.
                    Logger.d("MainAd", "MainAd", "MainSplashViewModel---showPageAd------   = ");
                    if (gdtMediaView != null) {
                        // These params are changed in place and set again further down.
                        final ViewGroup.LayoutParams vLp = gdtMediaView.getLayoutParams();
                        int height = nativeUnifiedADData.getPictureHeight();
                        int width = nativeUnifiedADData.getPictureWidth();
                        // Aspect ratio height / width, scaled to ScreenUtils.getScreenWidth(). For example, a 1080×1920
                        // video with ScreenUtils.getScreenWidth() = 1080 gives a ratio of 1.777… and a height of 1920. A
                        // width of 0 would make the ratio infinite or NaN.
                        float ratio = height / (width * 1.0f);
                        // The cast truncates. For example, a 1000×1000 video on a 1080 px screen
                        // gives a ratio of 1.0 and a height of 1080.
                        int scaledHeight = (int) (ratio * ScreenUtils.getScreenWidth());
                        // Same RelativeLayout parent requirement as in loadAdImage().
                        RelativeLayout.LayoutParams constraintParams = (RelativeLayout.LayoutParams) llytContent.getLayoutParams();
                        RelativeLayout.LayoutParams shimmerParams = (RelativeLayout.LayoutParams) rcShimmerLayout.getLayoutParams();
                        ViewGroup.LayoutParams imagLayoutParams = ivAdPic.getLayoutParams();
                        // This mirrors the tall/non-tall layout in loadAdImage. The non-tall
                        // branch here centres in the parent instead of centring horizontally.
                        if (height > width) {
                            constraintParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            headLayout.setVisibility(View.GONE);
                            shimmerParams.topMargin = 0;
                            shimmerParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            // Tall case: the picture and the media view both take the full display
                            // width.
                            imagLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
                            vLp.width = getResources().getDisplayMetrics().widthPixels;
                        } else {
                            // Non-tall width is the display width minus 42dp, the same rule
                            // loadAdImage() applies to the card.
                            vLp.width = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(FinishPageForPicActivity.this, 42);
                            constraintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            headLayout.setVisibility(View.VISIBLE);
                            shimmerParams.topMargin = DisplayUtil.dip2px(FinishPageForPicActivity.this, 50);
                            shimmerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                        // Set again so the changed rules and margins take effect.
                        llytContent.setLayoutParams(constraintParams);
                        rcShimmerLayout.setLayoutParams(shimmerParams);
                        // The height is always the full-width scaled height, even when the
                        // non-tall branch narrows the width by 42dp.
                        vLp.height = scaledHeight;
                        gdtMediaView.setLayoutParams(vLp);
                        // The media view replaces the picture in the card.
                        gdtMediaView.setVisibility(View.VISIBLE);
                        ivAdPic.setVisibility(View.GONE);

                        // Auto-play policy 1 and no cover image are passed with the media view.
                        VideoOption.Builder builder = new VideoOption.Builder();
                        // setNeedCoverImage(false) means ivAdPic is not used as a cover, which is
                        // why it is hidden before playback starts.
                        builder.setAutoPlayPolicy(1);
                        builder.setNeedCoverImage(false);
                        // Among the media callbacks, only start and click have effects beyond
                        // logging.
                        nativeUnifiedADData.bindMediaView(gdtMediaView, builder.build(), new NativeADMediaListener() {
                            @Override
                            public void onVideoInit() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoInit------   = ");
                            }

                            @Override
                            public void onVideoLoading() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoLoading------   = ");
                            }

                            @Override
                            public void onVideoReady() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoReady------   = ");
                            }

                            @Override
                            public void onVideoStart() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoStart------   = ");
                                // Hides the picture again once playback starts.
                                if (ivAdPic != null){
                                    ivAdPic.setVisibility(View.GONE);
                                }
                                // A second exposure report, sent in addition to onADExposed().
                                AdReportUtils.getInstance().reportAdExposure(info, nativeUnifiedADData.getTitle(), nativeUnifiedADData.getDesc(), nativeUnifiedADData.getImgUrl());
                            }

                            @Override
                            public void onVideoPause() {

                            }

                            @Override
                            public void onVideoResume() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoResume------   = ");
                            }

                            @Override
                            public void onVideoCompleted() {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoCompleted------   = ");
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoError------   = " + adError.getErrorMsg());
                            }

                            @Override
                            public void onVideoStop() {

                            }

                            @Override
                            public void onVideoClicked() {
                                // Video taps are reported as clicks with the same fields as
                                // onADClicked().
                                AdReportUtils.getInstance().reportAdClick(info, nativeUnifiedADData.getTitle(), nativeUnifiedADData.getDesc(), nativeUnifiedADData.getImgUrl());
                            }

                            @Override
                            public void onVideoLoaded(int i) {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoLoaded------   = ");
                            }
                        });
                    } else {
                        // The missing view is reported, and the ad falls back to the static image
                        // with the size-driven layout.
                        SafeThrowException.send("MediaView_is_null!!!!!");
                        // Fallback: the picture is shown and loadAdImage() lays it out from the
                        // loaded image size.
                        ivAdPic.setVisibility(View.VISIBLE);
                        loadAdImage(url);
                    }

                } else {
                    // Non-video ads load with the placeholder through displayNormal, which does
                    // not go through the size-driven layout in loadAdImage().
                    ivAdPic.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayNormal(this, ivAdPic, url, com.garmedex.armscomponent.commonresource.R.drawable.public_default_gray_placeholder);
                }
            }else {
                // Unreachable in practice: nativeAdContainer has already been dereferenced above,
                // so a null container would fail before this point.
                loadAdImage(url);
            }
        }
        // Runs for every object type. A TTNativeAd therefore ends with both texts set to "".
        tvAdTitle.setText(title);
        tvAdDesc.setText(desc);
    }


    /**
     * 模板广告 按sdk 类型分类
     *
     * @param sdkObj
     * @param adControllerInfo
     */
    private void showAdBySdkType(Object sdkObj, AdControllerInfo adControllerInfo) {
        // Without controller info, nothing is shown and the page stays unchanged.
        if (adControllerInfo == null) {
            // Nothing else on the page changes on this return, so the function row stays hidden.
            return;
        }
        // Express ads from either SDK go to the template path. Self-rendered ones go to the native
        // path. Any other object type is only logged.
        Logger.d("MainAd", "MainAd", " MainSplashViewModel showPageByState adcode: " + adControllerInfo.getData().getAdvertSeatCode() + " sdkObj = " + sdkObj);
        // Both express types go to showTemplateAd(), which branches on the exact class.
        if (sdkObj instanceof TTNativeExpressAd || sdkObj instanceof NativeExpressADView) {
            showTemplateAd(sdkObj, adControllerInfo);
        } else if (sdkObj instanceof NativeUnifiedADData || sdkObj instanceof TTNativeAd) {
            showNativeAd(sdkObj, adControllerInfo);
        } else {
            Logger.d("MainAd", "MainAd", " MainSplashViewModel ---showPageByState----类型错误 obj = : " + sdkObj);
            // With false this call does nothing, so an unknown type leaves the page as it was.
            finishAfterAd(false);
        }
    }


    // 定义一个弹跳动画
    private void startBounceAnimation(final View view) {
        // One set per call. The field is overwritten by the second call in initData().
        scaleAnimation = new AnimationSet(true);
        // onAnimationEnd below restarts the set, which keeps the bounce going after each pass.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Moves the view 20 px down over 800 ms. Without fillAfter, the view snaps back when each
        // pass ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 20);
        translateAnimation.setDuration(800);
        scaleAnimation.addAnimation(translateAnimation);
        // The listener is attached after the start. It is only read when the pass ends, so it is
        // in place by then.
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the field at the time of the call, so it starts whichever set was created
                // last.
                view.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first: initView() and initContent() read the services injected here.
        ARouter.getInstance().inject(this);
        // Paired with the unregister() in onDestroy().
        EventBusManager.getInstance().register(this);
        // Views first, then content, because initContent() writes to these views and ends by
        // requesting the ad.
        initView();
        initContent();
        // Both views must already be looked up, which initView() above guarantees.
        startBounceAnimation(tvAdBtn);
        startBounceAnimation(recoveryBtn);
        // Runs after initContent(), because the interstitial code depends on mComeFrom.
        showInsertAd();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar colour and dark font for this page.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_pic_theme_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Layout whose ids are looked up in initView().
        return R.layout.activity_finishpage_for_pic;
    }

    /**
     * 整合SDK渲染,展示模板广告
     *
     * @param adObject
     * @param info
     */
    @UiThread
    public void showTemplateAd(Object adObject, AdControllerInfo info) {
        // info is dereferenced here. showAdBySdkType() returns earlier when it is null, so calls
        // from that path always pass one.
        Logger.d("MainAd", "MainAd", " MainSplashViewModel ---showTemplateAd---- : " + info.getData().getAdvertSeatCode());
        if (adObject instanceof TTNativeExpressAd) {
            final TTNativeExpressAd mTTNativeExpressAd = (TTNativeExpressAd) adObject;
            if (mTTNativeExpressAd == null) {
                return;
            }
            if (flytContainer != null) {
                // Made visible before the ad view is added, even if getExpressAdView() returns
                // null.
                flytContainer.setVisibility(View.VISIBLE);
                // Added full width, with wrapped height and centred.
                if (mTTNativeExpressAd.getExpressAdView() != null) {
                    //广告view
                    flytContainer.addView(mTTNativeExpressAd.getExpressAdView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                // The dislike dialog is set only when the ad has filter words.
                List<FilterWord> words = mTTNativeExpressAd.getDislikeInfo().getFilterWords();
                // A null or empty list means no dislike dialog is attached.
                if (words != null && !words.isEmpty()) {
                    for (FilterWord word : words) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-showTemplateAd-word--" + word.getName());
                    }
                    // The dialog lists the ad's filter words, and any selection leaves the page.
                    DislikeDialog dislikeDialog = new DislikeDialog(this, words);
                    dislikeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dislikeDialog.setOnDislikeListener(new DislikeDialog.DislikeListener() {
                        @Override
                        public void onSelected(FilterWord filterWord) {
                            // Choosing any dislike reason leaves the page through onPressBack(false).
                            finishAfterAd(true);
                        }
                    });

                    Logger.d("MainAd", "MainAd", "MainSplashViewModel-showTemplateAd---");
                    // Attached to the ad, not shown here.
                    mTTNativeExpressAd.setDislikeDialog(dislikeDialog);
                }
                // Set before render() below, so render callbacks reach this listener.
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onAdClicked-mTTNativeExpressAd--");
                        // 非视频类型的下载广告
                        if (mTTNativeExpressAd.getImageMode() != 5 && mTTNativeExpressAd.getInteractionType() == 4) {
                            // Only for the image mode and interaction type checked above. With
                            // false, this call has no effect.
                            finishAfterAd(false);
                        }
                        // Template ads report clicks without title, description or image.
                        AdReportUtils.getInstance().reportAdClick(info, null, null, null);


                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onAdShow--mTTNativeExpressAd-");

                        // Exposure is reported with the same null fields as the click.
                        AdReportUtils.getInstance().reportAdExposure(info, null, null, null);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onRenderFail---" + msg + "   " + code);
                        // With false, a render failure leaves the page as it was.
                        finishAfterAd(false);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onRenderSuccess---" + width + "  " + height);
                    }

                });
                // Called after the listener is set.
                mTTNativeExpressAd.render();
            }
        } else if (adObject instanceof NativeExpressADView) {

            final NativeExpressADView nativeExpressADView = (NativeExpressADView) adObject;
            if (nativeExpressADView == null) {
                return;
            }
            if (flytContainer != null) {
                // Guards against adding the same view twice when the same ad is shown again.
                if (flytContainer.getChildCount() > 0 && flytContainer.getChildAt(0) == adObject) {
                    // The same view is already the first child, so it is not added again or
                    // rendered a second time.
                    return;
                }
                // Made visible only once the view is known to be new to this container.
                flytContainer.setVisibility(View.VISIBLE);

                // A view can have only one parent, so it is detached from any previous container
                // before being added here.
                if (nativeExpressADView.getParent() != null) {
                    ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                }
                flytContainer.addView(nativeExpressADView);
                // Rendered after it is attached to the container.
                nativeExpressADView.render();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // onPressBack() already calls finish(). super then finishes a second time, which has no
        // further effect.
        onPressBack(false);
        // onPressBack() runs first, so the full-screen ad and the event post happen before the
        // default back handling.
        super.onBackPressed();
    }

    /**
     * 返回按钮
     *
     * @param backForAd 是否返回主页
     */
    public void onPressBack(boolean backForAd) {
        // False when the service is missing, which skips the full-screen ad.
        boolean isBackVideo = generalSwitchService != null && generalSwitchService.isOpen_Finish_VideoAd();
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onPressBack--isBackVideo = " + isBackVideo);
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onPressBack--backFinishAdCode = " + backFinishAdCode);
        // The full-screen ad needs both the switch and isAdVip(). It receives the exit slot code
        // chosen in initContent().
        if (isBackVideo && vipInfoService != null && vipInfoService.isAdVip()) {
            // 展示对应的返回广告
            ARouter.getInstance()
                    .build("/frame/RewardOrFullVideoAdActivity")
                    .withString("key_for_full_code", backFinishAdCode)
                    .navigation(this);
        }
        // Only the back-home button passes true, so only that button posts the event, under the
        // tag "finishpage_to_home_message".
        if (backForAd) {
            // 点击返回主页
            EventBusManager.getInstance().post(new BackHomeEvent(1), "finishpage_to_home_message");
        }
        // Runs on every path, so every caller leaves this page.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, because every listener in initView() is this activity.
        int id = v.getId();
        if (id == R.id.iv_back) {
            // 返回
            onPressBack(false);
        } else if (id == R.id.back_to_func_tv) {
            // 按钮可点击
            if ("finishpage_comefrom_restorepic".equals(mComeFrom)) {
                // 照片恢复
            } else if ("finishpage_comefrom_restorevideo".equals(mComeFrom)) {
                // 视频恢复
            } else if ("finishpage_comefrom_safebox_for_pic".equals(mComeFrom)) {
                // 继续加密照片
            } else if ("finishpage_comefrom_safebox_for_video".equals(mComeFrom)) {
                // 继续加密视频
            } else if ("finishpage_comefrom_deletepic".equals(mComeFrom)) {
                // 继续删除照片
            } else if ("finishpage_comefrom_deletevideo".equals(mComeFrom)) {
                // 继续删除视频
            } else if ("finishpage_comefrom_changeicon".equals(mComeFrom)) {
                // 继续更改图标
            } else if ("finishpage_comefrom_settingsecretcode".equals(mComeFrom)) {
                //设置密码
            }
            // Every source, known or not, ends the same way: returning to the previous screen.
            onPressBack(false);
        } else if (id == R.id.back_to_home_tv) {
            // 返回主页
            onPressBack(true);
        } else if (id == R.id.native_ad_close) {
            // Closing the ad closes the whole page.
            onPressBack(false);
        } else if (id == R.id.tv_recovery_btn || id == R.id.finish_page_head_recovery_llyt) {
            // The click event is logged before the routing in openHdRepair().
            UMengAgent.onEvent(CommonApplication.getAppContext(), "pic_finish_hd_click");
            // Picks between the image picker and the purchase page.
            openHdRepair();
        }
    }

    /**
     * Goes straight to the image picker when payment is not required up front, no consumable count
     * is left, and no unpaid task exists. Otherwise, shows the purchase page when no count is left
     * and VIP is enabled. In all other cases it also goes to the picker. unpaidUploadTaskService
     * is dereferenced without a null check.
     */
    public void openHdRepair() {
        // For example, with no prepayment, a count of 0 and no unpaid task, this branch opens the
        // picker for one image. If prepayment is required, the next branch is checked instead.
        if (!preIsShould() && consumableVipInfoService != null && !consumableVipInfoService.hasConsumableCount("hdRestoration") && unpaidUploadTaskService.hasUnpaidUploadTask() == false) {
            //非支付前置－进入高清修复页面
            ARouter.getInstance().build("/imgeditor/CropImagViewActivity")
                    .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 0)
                    .withInt("PICKET_INTERCEPT_MAX_COUNT", 1)
                    .withString("PICKET_INTERCEPT_FROM_FUNC", "from_pic_blur_repair")
                    .navigation(this);
            return;
        } else if (consumableVipInfoService != null && !consumableVipInfoService.hasConsumableCount("hdRestoration")
                && generalSwitchService != null && generalSwitchService.isOpenVip()) {
            //弹窗付费页面
            ARouter.getInstance().build("/vip/ConsumableVipActivity")
                    .withString("uMengStr", "PicRestoreDetailPage")
                    .withString("pageFunction", "FUNCTION_HD_BLURRYIMAGE")
                    .withString("toType", "vip_pop_comefraom_hd_repair")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                    .withString("pageStyle", "default")
                    .withString("functionName", "hdRestoration")
                    .navigation(this);
            // Purchase page for the "hdRestoration" function. The picker below is skipped.
            return;
        }
        //直接进入 高清修复页面
        ARouter.getInstance().build("/imgeditor/CropImagViewActivity")
                .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 0)
                .withInt("PICKET_INTERCEPT_MAX_COUNT", 1)
                .withString("PICKET_INTERCEPT_FROM_FUNC", "from_pic_blur_repair")
                .navigation(this);
    }

    @Override
    protected void onDestroy() {
        // super first, then the event unregister.
        super.onDestroy();
        // Pairs with the register() in initData().
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity.
        DaggerPicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }
}
