/*
 * Shows the result page after a cleaning task. The launch intent's clean_content extra picks the
 * title, the summary text, up to two randomly chosen follow-up feature cards and three ad
 * placement codes. initViews binds the views, then loadPageData fills the texts and cards and ends
 * in mergeAdToShow. mergeAdToShow asks AdManager for the main placement, then the backup, and
 * hands any returned SDK object to the template or native renderer by its runtime type.
 * finishItems holds the cards on screen, so a tap on slot 0 or 1 maps back to a feature page.
 * Leaving by the back key, back arrow or ad close goes through exitPage, which uses
 * backFinishAdCode and posts EventBus events before finishing.
 */
package com.dranemex.module.clean.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.annotation.UiThread;

import com.seldeno.adlibrary.AdManager;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.FinishMainBean;
import com.seldeno.adlibrary.finishpage.ad.AdReportUtils;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.view.AdComplianceInfoView;
import com.seldeno.adlibrary.view.DislikeDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.entity.CleanGarbageSizeInfo;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.deep.CleanDeepScanActivity;
import com.dranemex.module.clean.dustclean.DustCleanActivity;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.optimize.CleanOptimizeActivity;
import com.dranemex.module.clean.qqclean.CleanQqClearActivity;
import com.dranemex.module.clean.shortvideo.CleanShortVideoActivity;
import com.dranemex.module.clean.wxclean.CleanWxClearNewActivity;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonres.widget.cornerview.RCShimmerLayout;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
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
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so the page can be opened by ARouter navigation as well
 * as by class.
 */
@Route(path = "/clean/CleanSameFinishActivity")
public class CleanSameFinishActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout headLayout;
    private LinearLayout centerLayout;
    /**
     * Container that a NativeUnifiedADData ad is bound into; showNativeAd makes it visible and
     * passes it to bindAdToView.
     */
    private NativeAdContainer nativeAdContainer;
    /**
     * Shimmer layout that is registered as a clickable ad view and is repositioned by loadAdImage
     * once the ad picture size is known.
     */
    private RCShimmerLayout shimmerLayout;
    private TextView adButton;
    private TextView adTitle;

    private TextView adDesc;
    private ImageView adLogo;
    private LinearLayout funcRoot;
    private ImageView adPicture;
    /**
     * Video surface for native ads whose pattern type is 2; when it is null, the ad falls back to
     * a static picture.
     */
    private MediaView mediaView;

    /**
     * Close icon taken from the ad library's resources; showNativeAd makes it visible, and a tap
     * on it runs exitPage just like the back arrow.
     */
    private ImageView adCloseButton;
    /**
     * Compliance panel filled from the native ad's app info; when it is shown it takes the place
     * of the ad logo.
     */
    private AdComplianceInfoView appInfoView;
    /**
     * Holds express ad views from either SDK; showTemplateAd adds its children here.
     */
    private FrameLayout templateAdContainer;
    /**
     * Filled by ARouter.inject in initViews; until then it is null, and both exitPage and
     * showInsertAd treat null as the switch being off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Kept in a field so onDestroy can cancel the looping button animation.
     */
    AnimationSet pulseAnimation;
    /**
     * The last native ad object handed to showNativeAd.
     */
    Object adObject;

    private RelativeLayout itemLayout1, itemLayout2;
    private TextView itemTitle1, itemTitle2, itemContent1, itemContent2, summaryText, titleText;
    private ImageView itemIcon1, itemIcon2;
    /**
     * Cards currently on screen, in slot order. handleItemClick(0) and handleItemClick(1) index
     * into this list, and setupItems replaces the whole list.
     */
    private ArrayList<FinishMainBean> finishItems = new ArrayList<>();
    /**
     * Indexed by the loop counter in buildFinishItems, so this order must match its seven
     * branches: speed, WeChat, short video, QQ, deep clean, stuck optimize, dust.
     */
    int[] itemIcons = new int[]{
            R.drawable.clean_sjjs_icon_finish, R.drawable.clean_wx_icon_finish,
            R.drawable.clean_short_video_icon_finish, R.drawable.clean_qq_garbage_icon_finish,
            R.drawable.clean_sdql_icon_finish, R.drawable.clean_stuck_optimize_icon_finish,
            R.drawable.clean_sjcc_icon_finish};
    /**
     * Read from the launch intent. content picks the page variant and is forwarded in the sticky
     * EventBus event sent by exitPage.
     */
    private String comeFrom;
    private String content;
    /**
     * Holds a byte count for most variants, but a count of apps or notifications for the
     * process-clean and notify-clean variants.
     */
    private long garbageSize;
    /**
     * Set per variant. The main code is tried first, the backup only if the main one yields no ad,
     * and backFinishAdCode is sent to the video ad route on exit. All three stay null when the
     * intent has no extras.
     */
    private String mainAdCode;
    private String backupAdCode;
    private String backFinishAdCode;


    /**
     * Opens the feature page behind card slot position (0 or 1), logging a UMengAgent click event
     * for that feature first. A key with no branch launches nothing. onClick finishes this page
     * right after the call.
     */
    private void handleItemClick(int position) {
        // Runs only when two cards were picked; with fewer cards a tap launches nothing.
        if(finishItems.size()>=2){
            if (finishItems.get(position).getKey().equals("item_speed_memory_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_sleep_click");
                CleanEasyReporter.getInstance().advanceHint(6);
                // A memory clean stamped less than 60 s (60 * 1000 ms) ago leads to the no-garbage
                // animation page instead of a new clean. For example, a stamp 45 000 ms old takes
                // this branch, while one 61 000 ms old goes to the cleaning page.
                if (System.currentTimeMillis() - PrefsUtil.getInstance().getLong("memory_is_cleaned") < 60 * 1000) {
                    long isDiFloatMemorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0);
                    Intent intentSpeed = new Intent(CleanSameFinishActivity.this, CleanNoGarbageAnimActivity.class);
                    intentSpeed.putExtra("clean_comefrom", "clean_comefrom_main");
                    intentSpeed.putExtra("clean_content", "clean_content_memoryClean");
                    intentSpeed.putExtra("clean_action", "startCleanMemory");
                    intentSpeed.putExtra("garbageSize", isDiFloatMemorySize);
                    startActivity(intentSpeed);
                } else {
                    // Stamps the current time before launching, which arms the 60 s window above
                    // for the next tap on this card.
                    PrefsUtil.getInstance().putLong("memory_is_cleaned", System.currentTimeMillis());
                    long cleaningMemorySize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0);
                    Intent intentSpeed1 = new Intent(CleanSameFinishActivity.this, CleaningGarbageActivity.class);
                    intentSpeed1.putExtra("clean_comefrom", "clean_comefrom_main");
                    intentSpeed1.putExtra("clean_content", "clean_content_memoryClean");
                    intentSpeed1.putExtra("clean_action", "startCleanMemory");
                    intentSpeed1.putExtra("garbageSize", cleaningMemorySize);
                    startActivity(intentSpeed1);
                }
            } else if (finishItems.get(position).getKey().equals("item_wechat_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_wxclean_click");
                Intent intent = new Intent(new Intent(CleanSameFinishActivity.this, CleanWxClearNewActivity.class));
                startActivity(intent);
            } else if (finishItems.get(position).getKey().equals("item_qq_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_qqclean_click");
                Intent intent = new Intent(new Intent(CleanSameFinishActivity.this, CleanQqClearActivity.class));
                startActivity(intent);
            } else if (finishItems.get(position).getKey().equals("item_sdql_clean_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_deepclean_click");
                Intent intent = new Intent(new Intent(CleanSameFinishActivity.this, CleanDeepScanActivity.class));
                startActivity(intent);
            } else if (finishItems.get(position).getKey().equals("item_shortvideo_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_sclean_click");
                Intent intent = new Intent(new Intent(CleanSameFinishActivity.this, CleanShortVideoActivity.class));
                startActivity(intent);
            } else if (finishItems.get(position).getKey().equals("item_stuck_optimize_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_stuck_click");
                long diOptimizeSize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0);
                Intent intentOptimize = new Intent(CleanSameFinishActivity.this, CleanOptimizeActivity.class);
                intentOptimize.putExtra("clean_comefrom", "clean_comefrom_optimize");
                intentOptimize.putExtra("installPackages", 0);
                intentOptimize.putExtra("clean_comefrom", "clean_comefrom_optimize");
                intentOptimize.putExtra("clean_content", "clean_content_optimize");
                intentOptimize.putExtra("clean_action", "clean_action_optimize");
                intentOptimize.putExtra("garbageSize", diOptimizeSize);
                startActivity(intentOptimize);
            } else if (finishItems.get(position).getKey().equals("item_dust_clean_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_dust_click");
                Intent intentDust = new Intent(CleanSameFinishActivity.this, DustCleanActivity.class);
                intentDust.putExtra("clean_content", "clean_content_dust");
                startActivity(intentDust);
            }
        }
      }

    /**
     * Builds the seven candidate cards and keeps those allowed by the storage-permission check.
     * pickItems then drops the card for the feature just finished and draws two at random.
     */
    private ArrayList<FinishMainBean> buildFinishItems(String ignoreTag) {
        ArrayList<FinishMainBean> items = new ArrayList<>();
        // Read once before the loop, so every card is filtered against the same answer.
        boolean isHasPermission = PermissionChecker2.hasStoragePermission();
        // Index i selects both the texts below and the icon from itemIcons, so the branches and
        // the array share one order.
        for (int i = 0; i < 7; i++) {
            FinishMainBean finishMain = new FinishMainBean();
            if (i == 0) {
                finishMain.setTitle("手机加速");
                finishMain.setContent("内存占用" + PackageUtils.getMemoryUsagePercent() + "%");
                finishMain.setChecked(false);
                finishMain.setKey("item_speed_memory_key");
            } else if (i == 1) {
                finishMain.setTitle("微信清理");
                finishMain.setContent("清理微信缓存");
                finishMain.setChecked(false);
                finishMain.setKey("item_wechat_key");
            } else if (i == 2) {
                finishMain.setTitle("短视频清理");
                finishMain.setContent("清理视频垃圾");
                finishMain.setChecked(false);
                finishMain.setKey("item_shortvideo_key");
            } else if (i == 3) {
                finishMain.setTitle("QQ专清");
                finishMain.setContent("清理QQ缓存");
                finishMain.setChecked(false);
                finishMain.setKey("item_qq_key");
            } else if (i == 4) {
                finishMain.setTitle("深度清理");
                finishMain.setContent("释放更多空间");
                finishMain.setChecked(false);
                finishMain.setKey("item_sdql_clean_key");
            } else if (i == 5) {
                finishMain.setTitle("卡慢优化");
                finishMain.setChecked(false);
                finishMain.setContent("提升启动速度");
                finishMain.setKey("item_stuck_optimize_key");
            } else if (i == 6) {
                finishMain.setTitle("手机除尘");
                finishMain.setContent("排出手机灰尘");
                finishMain.setChecked(false);
                finishMain.setKey("item_dust_clean_key");
            }
            finishMain.setIconRes(itemIcons[i]);
            // Without storage permission only indices 0, 5 and 6 (speed, stuck optimize, dust)
            // stay. For example, with no permission and ignoreTag item_dust_clean_key, the pool is
            // speed and stuck optimize, and both are shown in random order.
            if (!isHasPermission) {
                if (i == 0 || i == 5 || i == 6) {
                    items.add(finishMain);
                }
            } else {
                items.add(finishMain);
            }
        }
        // Asks for two cards. pickItems removes ignoreTag first, so a tag that matches no key
        // leaves the full pool.
        return pickItems(items, 2, ignoreTag);
    }

    /**
     * Reads the launch extras and, for each clean_content value, sets the three ad codes, the
     * title and the summary. Some variants also call setupItems with the key of the feature just
     * run, so that card is not offered again. Variants without that call leave finishItems empty,
     * so a card tap launches nothing. The method always ends by trying to show an ad.
     */
    private void loadPageData() {
        // With no extras, the texts keep their layout values and the ad codes stay null, but
        // mergeAdToShow still runs below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // garbageSize comes from getLongExtra and the other two from the extras bundle. A null
            // content fails every equals test below and reaches the final else.
            garbageSize = getIntent().getLongExtra("garbageSize", 0);
            comeFrom = getIntent().getExtras().getString("clean_comefrom");
            content = getIntent().getExtras().getString("clean_content");
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-initData--mContent = " + content);
            String summary;
            if ("clean_content_memoryClean".equals(content)) {
                //内存加速
                mainAdCode = "clean_finish_for_speed";
                backupAdCode = "clean_finish_for_speed_backup1";
                backFinishAdCode = "clean_finish_for_speed_backfinish";
                titleText.setText(R.string.clean_finishdone_for_speed);
                // Sizes go through formetFileSize and are wrapped in a font tag, so Html.fromHtml
                // colours only the number.
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.success_send_out) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb_speed));
                }
                // Passing this key keeps the speed card out of the suggestions on the speed result
                // page.
                setupItems("item_speed_memory_key");
            } else if ("clean_content_processclean".equals(content)) {
                //一键极速清理
                mainAdCode = "clean_finish_all_page";
                backupAdCode = "clean_finish_all_page_backup1";
                backFinishAdCode = "clean_finish_all_page_backfinish";
                titleText.setText(AppUtils.getString(R.string.do_fast_finish));
                // A value over 1000 is replaced by a random app count from 8 to 11 (nextInt(4)
                // gives 0 to 3, plus 8). For example, 52 000 might become 10, while 7 is shown as
                // is.
                if ("clean_content_processclean".equals(content) && garbageSize > 1000) {
                    garbageSize = new Random().nextInt(4) + 8;
                }
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.has_fast_som_11) +
                            "<font color='#3578FA'>" + garbageSize + "</font>" + AppUtils.getString(R.string.num_apps);
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb));
                }
            } else if ("clean_content_pc_exclusive".equals(content)) {
                mainAdCode = "clean_finish_all_page";
                backupAdCode = "clean_finish_all_page_backup1";
                backFinishAdCode = "clean_finish_all_page_backfinish";
                titleText.setText(AppUtils.getString(R.string.exclusive_optimize_complete));
                // This summary shows the device brand from Build.BRAND in upper case; garbageSize
                // only chooses between the two texts.
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.already_for_u) +
                            Build.BRAND.toUpperCase() + AppUtils.getString(R.string.deal_up_best);
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb));
                }
            } else if ("clean_content_garbageClean".equals(content)) {
                //垃圾扫描
                mainAdCode = "clean_finish_for_garbage";
                backupAdCode = "clean_finish_for_garbage_backup1";
                backFinishAdCode = "clean_finish_for_garbage_backfinish";
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb2));
                }
                // item_ljql_clean_key matches none of the seven card keys, so every card stays
                // eligible here.
                setupItems("item_ljql_clean_key");
            } else if ("clean_content_notifyClean".equals(content)) {
                // 通知栏不整洁
                mainAdCode = "clean_finish_all_page";
                backupAdCode = "clean_finish_all_page_backup1";
                backFinishAdCode = "clean_finish_all_page_backfinish";
                // Logs a show event for this variant before the texts are set; the WeChat variant
                // below does the same.
                UMengAgent.onEvent(CleanSameFinishActivity.this, "clean_noticeboardclean_nonetwork_show");
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + garbageSize + "</font>" + AppUtils.getString(R.string.num_notify) + "！";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(AppUtils.getString(R.string.notifycation_is_clear));
                }
            } else if ("clean_content_wxClean".equals(content) || "clean_content_wxFinish".equals(content)) {
                // 微信深度清理
                mainAdCode = "clean_finish_for_wx";
                backupAdCode = "clean_finish_for_wx_backup1";
                backFinishAdCode = "clean_finish_for_wx_backfinish";
                UMengAgent.onEvent(CleanSameFinishActivity.this, "clean_wxclean_nonetwork_show");
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb2));
                }
                setupItems("item_wechat_key");
            } else if ("clean_content_qqClean".equals(content)) {
                //QQ深度清理
                mainAdCode = "clean_finish_for_qq";
                backupAdCode = "clean_finish_for_qq_backup1";
                backFinishAdCode = "clean_finish_for_qq_backfinish";
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb2));
                }
                setupItems("item_qq_key");
            } else if ("clean_content_pic_cache".equals(content)) {
                //深度清理
                mainAdCode = "clean_finish_for_deepclean";
                backupAdCode = "clean_finish_for_deepclean_backup1";
                backFinishAdCode = "clean_finish_for_deepclean_backfinish";
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>" + AppUtils.getString(R.string.you_had_clean_garbage_two) + "！";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb));
                }
                setupItems("item_sdql_clean_key");
            } else if ("clean_content_antivirus".equals(content)) {
                //防病毒
                mainAdCode = "clean_finish_all_page";
                backupAdCode = "clean_finish_all_page_backup1";
                backFinishAdCode = "clean_finish_all_page_backfinish";
                titleText.setText(R.string.clean_home_antivirus_title_tips);
                // garbageSize only chooses between two fixed strings here; no number is shown.
                summaryText.setText(garbageSize > 0 ? R.string.clean_antivirus_safety_already_tips : R.string.clean_antivirus_safety_tips);

            } else if ("clean_content_optimize".equals(content)) {
                //卡慢优化
                mainAdCode = "clean_finish_for_optimize";
                backupAdCode = "clean_finish_for_optimize_backup1";
                backFinishAdCode = "clean_finish_for_optimize_backfinish";
                titleText.setText(R.string.finish_optimize_title_tips);
                // The optimize and dust variants show fixed texts whatever garbageSize holds.
                summaryText.setText(R.string.finish_optimize_hint_tips);
                setupItems("item_stuck_optimize_key");
            } else if ("clean_content_dust".equals(content)) {
                //手机除尘
                mainAdCode = "clean_finish_for_dustclean";
                backupAdCode = "clean_finish_for_dustclean_backup1";
                backFinishAdCode = "clean_finish_for_dustclean_backfinish";
                titleText.setText(R.string.finish_optimize_title_tips);
                summaryText.setText(R.string.clean_finish_no_garb2);
                setupItems("item_dust_clean_key");

            } else if ("clean_content_short_video".equals(content)) {
                //短视频
                mainAdCode = "clean_finish_for_shortvideo";
                backupAdCode = "clean_finish_for_shortvideo_backup1";
                backFinishAdCode = "clean_finish_for_shortvideo_backfinish";
                titleText.setText(AppUtils.getString(R.string.clean_finishdone_for_scan));
                if (garbageSize > 0) {
                    summary = AppUtils.getString(R.string.clear_success) +
                            "<font color='#3578FA'>" + AppUtils.formetFileSize(garbageSize, false) + "</font>";
                    summaryText.setText(Html.fromHtml(summary));
                } else {
                    summaryText.setText(getString(R.string.clean_finish_no_garb2));
                }
                setupItems("item_shortvideo_key");
            } else {
                mainAdCode = "clean_finish_all_page";
                backupAdCode = "clean_finish_all_page_backup1";
                backFinishAdCode = "clean_finish_all_page_backfinish";
                titleText.setText(AppUtils.getString(R.string.finish_optimize_title_tips));
                summaryText.setText(getString(R.string.clean_finish_no_garb));
            }
        }
        // Runs for every variant, and also when the intent carried no extras.
        mergeAdToShow();
    }

    /**
     * Binds the two card slots and the header texts. It must run before loadPageData, which writes
     * into these views.
     */
    private void bindViews() {
        itemLayout1 = findViewById(R.id.rl_item_main_content_1);
        itemLayout2 = findViewById(R.id.rl_item_main_content_2);
        itemIcon1 = findViewById(R.id.iv_item_main_pic_1);
        itemIcon2 = findViewById(R.id.iv_item_main_pic_2);
        itemTitle1 = findViewById(R.id.tv_item_main_title_1);
        itemTitle2 = findViewById(R.id.tv_item_main_title_2);
        itemContent1 = findViewById(R.id.tv_item_main_content_1);
        itemContent2 = findViewById(R.id.tv_item_main_content_2);
        summaryText = findViewById(R.id.tv_cleaned);
        titleText = findViewById(R.id.tv_title);
        // Both card slots go through onClick, which maps the view id to slot 0 or 1.
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
    }

    /**
     * Besides naming the layout, sets the status bar colour and the enter transition as side
     * effects whenever the base class calls it.
     */
    @Override
    public int getLayoutId() {
        setStatusBarColor(R.color.public_white);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.animation_stay);
        return R.layout.activity_memory_cleaned;
    }

    /**
     * The order matters. Injection comes first so the switch service is ready, and views are bound
     * before loadPageData writes texts and requests ads. The button animation and the interstitial
     * check come last.
     */
    @Override
    public void initViews() {
        ARouter.getInstance().inject(this);
        // Starts with no cards, so a variant that never calls setupItems keeps card taps inert.
        finishItems.clear();
        templateAdContainer = (FrameLayout) findView(R.id.clean_recommend_tt_video_frly);
        appInfoView = (AdComplianceInfoView) findView(R.id.appInfoView);
        adButton = (TextView) findView(R.id.tv_ad_btn);//广告按钮
        adTitle = (TextView) findView(R.id.tv_ad_title);//广告标题
        adDesc = (TextView) findView(R.id.tv_ad_desc);
        adLogo = (ImageView) findView(R.id.iv_ad_logo);
        adPicture = (ImageView) findView(R.id.iv_ad_pic);
        shimmerLayout = (RCShimmerLayout) findView(R.id.sl_anim);
        mediaView = (MediaView) findView(R.id.gdt_media_view);
        headLayout = (LinearLayout) findView(R.id.head_layout);
        centerLayout = (LinearLayout) findView(R.id.center_layout);
        nativeAdContainer = (NativeAdContainer) findView(R.id.native_ad_container);
        funcRoot = (LinearLayout) findView(R.id.ly_func_root);
        adCloseButton = (ImageView) findView(com.seldeno.adlibrary.R.id.native_ad_close);
        adCloseButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        bindViews();
        loadPageData();
        // The ad button animation starts here and loops until onDestroy cancels it.
        startPulseAnimation(adButton);
        // This interstitial request is separate from the page ad chosen in mergeAdToShow.
        showInsertAd();
    }

    /**
     * The back arrow and the ad close both leave through exitPage. Card taps open the feature page
     * and finish directly, without exitPage's navigation or EventBus posts.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            exitPage();
        } else if (id == R.id.native_ad_close) {
            exitPage();
        } else if (id == R.id.rl_item_main_content_1) {
            handleItemClick(0);
            finish();
        } else if (id == R.id.rl_item_main_content_2) {
            handleItemClick(1);
            finish();
        }
    }

    /**
     * Cancels the looping animation so its end listener stops restarting it.
     */
    @Override
    protected void onDestroy() {
        if (pulseAnimation != null)
            pulseAnimation.cancel();
        finishItems.clear();
        super.onDestroy();
    }

    /**
     * Removes every entry whose key equals ignoreTag, then draws kind entries without replacement
     * and logs a UMengAgent show event for each feature drawn. The given list is changed in place.
     * ignoreTag must be non-null. kind must not exceed the entries left after removal, since
     * nextInt needs a positive bound. For example, 7 cards with item_qq_key ignored leaves 6;
     * nextInt(6) returns 4, that entry moves out, and nextInt(5) draws from the remaining 5.
     */
    public ArrayList<FinishMainBean> pickItems(ArrayList<FinishMainBean> itemss, int kind, String ignoreTag) {
        ArrayList<FinishMainBean> chooseItems = new ArrayList<>();
        Random random = new Random();
        // Iterator.remove lets entries be dropped while walking the list without a
        // ConcurrentModificationException.
        for (Iterator<FinishMainBean> iter = itemss.iterator(); iter.hasNext(); ) {
            FinishMainBean result = iter.next();
            if (ignoreTag.equals(result.getKey())) {
                iter.remove();
            }
        }

        // indexBound tracks the list size as picked entries are removed, so each draw stays in
        // range.
        int indexBound = itemss.size();
        for (int i = 0; i < kind; i++) {
            int index = random.nextInt(indexBound);
            //统计展示
            if (itemss.get(index).getKey().equals("item_speed_memory_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_sleep_show");
            } else if (itemss.get(index).getKey().equals("item_stuck_optimize_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_stuck_show");
            } else if (itemss.get(index).getKey().equals("item_dust_clean_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_dust_show");
            } else if (itemss.get(index).getKey().equals("item_wechat_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_wxclean_show");
            } else if (itemss.get(index).getKey().equals("item_qq_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_qqclean_show");
            } else if (itemss.get(index).getKey().equals("item_sdql_clean_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_deepclean_show");
            } else if (itemss.get(index).getKey().equals("item_shortvideo_key")) {
                UMengAgent.onEvent(CleanSameFinishActivity.this, "finish_sclean_show");
            }
            // Adding and then removing moves the entry out of the pool, which is what keeps the
            // two picks distinct.
            chooseItems.add(itemss.get(index));
            itemss.remove(index);
            indexBound--;
        }
        return chooseItems;
    }

    /**
     * A result for request 0x222 with a non-zero key_button_id replays a click on the view with
     * that id, routing it through onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x222 && resultCode == RESULT_OK && data != null) {
            int btnId = data.getIntExtra("key_button_id", 0);
            if (btnId != 0) {
                View view = findViewById(btnId);
                if (view != null) {
                    view.performClick();
                }
            }
        }
    }

    /**
     * exitPage has already called finish before super runs.
     */
    @Override
    public void onBackPressed() {
        exitPage();
        super.onBackPressed();
    }

    /**
     * Consumes the back key so exitPage decides where to go; returning true skips the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Leaves the result page. It opens the video ad route with backFinishAdCode when the
     * finish-video switch is on, otherwise the main pager activity. It then posts a sticky event
     * and a size event and finishes.
     */
    public void exitPage() {
        // A null switch service counts as off.
        boolean isBackVideo = generalSwitchService != null && generalSwitchService.isOpen_Finish_VideoAd() ? true : false;
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onPressBack--isBackVideo = " + isBackVideo);
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onPressBack--backFinishAdCode = " + backFinishAdCode);
        // For example, with the switch on and content clean_content_qqClean, key_for_full_code
        // becomes clean_finish_for_qq_backfinish.
        if (isBackVideo) {
            ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                    .withString("key_for_full_code", backFinishAdCode)
                    .navigation(this);
        } else {
            startActivity(new Intent(this, FragmentViewPagerMainActivity.class));
        }
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_anim_delay_180);
        // Posted sticky, so a subscriber that registers later can still receive it. The intent
        // carries this page's content value and a fixed comefrom tag.
        EventBus.getDefault().postSticky(new CleanEventBusEntity("main_show_green_btn",
                new Intent().putExtra("clean_comefrom", "clean_comefrom_clean_finish")
                        .putExtra("clean_content", content)));
        // A CleanGarbageSizeInfo built with no arguments is posted alongside.
        EventBus.getDefault().post(new CleanGarbageSizeInfo());
        finish();
    }


    /**
     * Loads the ad picture and, once the image size is known, lays the ad out as portrait or
     * landscape. Exceptions thrown by the load call are caught and printed.
     */
    private void loadAdImage(String picUrl) {
        try {
            Logger.exi(Logger.ljl, "SplashActivity-loadAdImage--", "picUrl", picUrl);
            ImageLoaderUtils.modifyPictureHeight(CleanSameFinishActivity.this, adPicture, picUrl,
                    com.garmedex.armscomponent.commonresource.R.drawable.public_default_gray_placeholder,
                    com.garmedex.armscomponent.commonresource.R.drawable.public_default_gray_placeholder, new ImageLoaderUtils.onResLoadStatusListener() {
                        @Override
                        public void ready(int imgWidth, int imgHeight) {
                            Logger.exi(Logger.ljl, "SplashActivity-ready--", "height", imgHeight, "width", imgWidth);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
                            RelativeLayout.LayoutParams shimmerParam = (RelativeLayout.LayoutParams) shimmerLayout.getLayoutParams();
                            // Taller-than-wide pictures take the full screen width from the top
                            // and hide the header. For example, 720x1280 goes here, while 1280x720
                            // and square images take the else branch.
                            if (imgHeight > imgWidth) {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.width = ScreenUtils.getScreenWidth();
                                shimmerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                                headLayout.setVisibility(View.GONE);
                            } else {
                                // Landscape ads get the screen width minus 42 dp. On a 1080 px
                                // screen where 42 dp converts to 126 px, the width is 954 px, and
                                // the shimmer sits 50 dp from the top.
                                layoutParams.width = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(CleanSameFinishActivity.this, 42);
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                shimmerParam.topMargin = DisplayUtil.dip2px(CleanSameFinishActivity.this, 50);
                                shimmerParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                headLayout.setVisibility(View.VISIBLE);
                            }
                            // Setting the params again triggers a relayout with the changed rules
                            // and sizes.
                            shimmerLayout.setLayoutParams(shimmerParam);
                            centerLayout.setLayoutParams(layoutParams);
                        }

                        // Load failures leave the layout unchanged.
                        @Override
                        public void onException() {
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders an express ad into templateAdContainer, handling the two SDK types separately. It
     * must run on the UI thread because it adds views.
     */
    @UiThread
    public void showTemplateAd(Object sdkAd, AdControllerInfo data) {
        Logger.d("MainAd", "MainAd", " MainSplashViewModel ---showTemplateAd---- : " + data.getData().getAdvertSeatCode());
        // For this SDK the express view is added before render is called, and results arrive
        // through the interaction listener set below.
        if (sdkAd instanceof TTNativeExpressAd) {
            TTNativeExpressAd ttAd = (TTNativeExpressAd) sdkAd;
            if (ttAd == null) return;
            if (templateAdContainer != null) {
                templateAdContainer.setVisibility(View.VISIBLE);
                if (ttAd.getExpressAdView() != null) {
                    templateAdContainer.addView(ttAd.getExpressAdView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                            .LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                //dislike设置
                List<FilterWord> words = ttAd.getDislikeInfo().getFilterWords();
                // The dislike dialog is attached only when the ad supplies filter words; choosing
                // one leaves the page through exitPage.
                if (words != null && !words.isEmpty()) {
                for (FilterWord word : words) {
                    Logger.d("MainAd", "MainAd", "MainSplashViewModel-showTemplateAd-word--" + word.getName());
                }
                DislikeDialog dislikeDialog = new DislikeDialog(this, words);
                dislikeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dislikeDialog.setOnDislikeListener(new DislikeDialog.DislikeListener() {
                    @Override
                    public void onSelected(FilterWord filterword) {
                        // 关闭广告
                        exitAfterAd(true);
                    }
                });
                Logger.d("MainAd", "MainAd", "MainSplashViewModel-showTemplateAd---");
                ttAd.setDislikeDialog(dislikeDialog);
                }
                // Clicks call exitAfterAd(false) only for the image mode and interaction type
                // checked below, and render failure does the same. Only a true flag makes
                // exitAfterAd leave, so these calls keep the page open.
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.
                        ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onAdClicked---");
                        if (ttAd.getImageMode() != 5) {
                            if (ttAd.getInteractionType() == 4) {
                                exitAfterAd(false);
                            }
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onAdShow---");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onRenderFail---" + msg + "   " + code);
                        exitAfterAd(false);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Logger.d("MainAd", "MainAd", "MainSplashViewModel-onRenderSuccess---" + width + "  " + height);
                    }
                });
                //调用render开始渲染广告
                ttAd.render();
            }
        } else if (sdkAd instanceof NativeExpressADView) {
            // For this SDK the object is itself the ad view.
            NativeExpressADView gdtAd = (NativeExpressADView) sdkAd;
            if (gdtAd == null) {
                return;
            }
            if (templateAdContainer != null) {
                // Returns if this ad view is already the first child, so a repeat call does not
                // add it twice. Otherwise the view is detached from any earlier parent, because a
                // view can have only one parent and addView would throw.
                if (templateAdContainer.getChildCount() > 0 && templateAdContainer.getChildAt(0) == gdtAd) {
                    return;
                }
                templateAdContainer.setVisibility(View.VISIBLE);
                // 先从原父布局移除
                if (gdtAd.getParent() != null) {
                    ((ViewGroup) gdtAd.getParent()).removeView(gdtAd);
                }
                templateAdContainer.addView(gdtAd);
                gdtAd.render();//调用render开始渲染广告
            }
        }
    }

    /**
     * Picks the renderer by the SDK object's runtime class; a null info returns here before
     * anything is shown.
     */
    private void showAdByType(Object sdkAd, AdControllerInfo data) {
        if (data == null) return;
        Logger.d("MainAd", "MainAd", " MainSplashViewModel showPageByState" + " adcode: " + data.getData().getAdvertSeatCode() + " sdkObj = " + sdkAd);
        if (sdkAd instanceof TTNativeExpressAd || sdkAd instanceof NativeExpressADView) {
            showTemplateAd(sdkAd, data);
        } else if (sdkAd instanceof NativeUnifiedADData) {
            showNativeAd(sdkAd, data);
        } else {
            //这种情况只发生在类型错误，所有能获取到的广告都是上面三种类型
            Logger.d("MainAd", "MainAd", " MainSplashViewModel ---showPageByState----类型错误 obj = : " + sdkAd);
            // An unknown type only logs, since exitAfterAd(false) does not leave the page.
            exitAfterAd(false);
        }
    }

    /**
     * Fills the self-rendered native layout from a NativeUnifiedADData: title and description,
     * button text, picture or video, compliance panel, and click and exposure reporting.
     */
    private void showNativeAd(Object sdkAd, AdControllerInfo data) {
        adObject = sdkAd;
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-showPageAd--- ");
        nativeAdContainer.setVisibility(View.VISIBLE);
        // Starting empty means a missing title, description or image URL shows blank text or loads
        // an empty URL.
        String tvTitle = "";
        String tvDesc = "";
        String url = "";
        //设置广告数据
        if (adObject instanceof NativeUnifiedADData) {
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-showPageAd--- ");
            //设置广告标识
            adLogo.setImageResource(R.drawable.gdt);
            NativeUnifiedADData nativeAd = (NativeUnifiedADData) sdkAd;
            adCloseButton.setVisibility(View.VISIBLE);
            // The title falls back to the description, and then both lines show the same text. For
            // example, title "" and desc "Sale" give title "Sale" and desc "Sale". A non-empty
            // title with an empty desc leaves desc blank.
            if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                tvTitle = nativeAd.getTitle();
                if (!TextUtils.isEmpty(nativeAd.getDesc()))
                    tvDesc = nativeAd.getDesc();
            } else if (!TextUtils.isEmpty(nativeAd.getDesc())) {
                tvTitle = nativeAd.getDesc();
                tvDesc = nativeAd.getDesc();
            }
            // The button text depends on whether the ad is an app ad and on its status; a status
            // of 1 gets its own label.
            if (nativeAd.isAppAd()) {
                if (nativeAd.getAppStatus() == 1) {
                    adButton.setText("点击打开");
                } else {
                    adButton.setText("点击下载");
                }
            } else {
                adButton.setText("点击查看");
            }
            // The large image wins over the icon; with neither, url stays empty.
            if (!TextUtils.isEmpty(nativeAd.getImgUrl())) {
                url = nativeAd.getImgUrl();
            } else if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                url = nativeAd.getIconUrl();
            }
            // 合规视图设置
            NativeUnifiedADAppMiitInfo model = nativeAd.getAppMiitInfo();
            // The panel needs both the app info and the view, and is skipped when the status is 1.
            // When shown, it hides the ad logo.
            if (model != null && appInfoView != null && nativeAd.getAppStatus() != 1) {
                appInfoView.setVisibility(View.VISIBLE);
                appInfoView.setAppName(model.getAppName());
                appInfoView.setPrivacyAgreement(model.getPrivacyAgreement());
                appInfoView.setShowLeft(true);
                appInfoView.setAuthorName(model.getAuthorName());
                appInfoView.setAppVersion(model.getVersionName());
                appInfoView.setPermissionsUrl(model.getPermissionsUrl());
                appInfoView.setAdvertiser(0);
                appInfoView.initValue();
                adLogo.setVisibility(View.GONE);
            } else {
                appInfoView.setVisibility(View.GONE);
                adLogo.setVisibility(View.VISIBLE);
            }

            //设置广告点击事件必须先关联View
            if (nativeAdContainer != null) {
                // 可点击的控件列表
                List<View> clickableViews = new ArrayList<>();
                // Only the picture and the shimmer layout are passed to bindAdToView as clickable
                // views.
                clickableViews.add(adPicture);
                clickableViews.add(shimmerLayout);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                nativeAd.bindAdToView(this, nativeAdContainer, layoutParams, clickableViews);
                // Exposure and click callbacks forward the ad's title, description and image URL,
                // together with the placement info, to AdReportUtils. The error and status
                // callbacks do nothing.
                nativeAd.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        AdReportUtils.getInstance().reportAdExposure(data, nativeAd.getTitle(), nativeAd.getDesc(), nativeAd.getImgUrl());
                    }

                    @Override
                    public void onADClicked() {
                        if (nativeAd.isAppAd()) {
                            Logger.d("MainAd", "MainAd", "MainSplashViewModel-onADClicked--- ");
                        }
                        AdReportUtils.getInstance().reportAdClick(data, nativeAd.getTitle(), nativeAd.getDesc(), nativeAd.getImgUrl());
                    }

                    @Override
                    public void onADError(AdError adError) {
                    }

                    @Override
                    public void onADStatusChanged() {
                    }

                });

                // Pattern type 2 takes the video path when a MediaView exists. Other types show a
                // still image through displayNormal, without the layout changes that loadAdImage
                // makes.
                if (nativeAd.getAdPatternType() == 2) {
                    //视频
                    Logger.d("MainAd", "MainAd", "MainSplashViewModel---showPageAd------   = ");
                    if (mediaView != null) {
                        mediaView.setVisibility(View.VISIBLE);
                        adPicture.setVisibility(View.GONE);
                        // The cover image is turned off and the picture view hidden, so only the
                        // MediaView shows the ad.
                        VideoOption.Builder builder = new VideoOption.Builder();
                        builder.setAutoPlayPolicy(1);
                        builder.setNeedCoverImage(false);
                        nativeAd.bindMediaView(mediaView, builder.build(), new NativeADMediaListener() {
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
                                if (adPicture != null) {
                                    adPicture.setVisibility(View.GONE);
                                }
                                // Video start reports an exposure as well, in addition to
                                // onADExposed.
                                AdReportUtils.getInstance().reportAdExposure(data, nativeAd.getTitle(), nativeAd.getDesc(), nativeAd.getImgUrl());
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
                            public void onVideoLoaded(int videoDuration) {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoLoaded------   = ");
                            }

                            @Override
                            public void onVideoClicked() {
                                // Clicks on the video are reported the same way as clicks on the
                                // bound views.
                                AdReportUtils.getInstance().reportAdClick(data, nativeAd.getTitle(), nativeAd.getDesc(), nativeAd.getImgUrl());
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                Logger.d("MainAd", "MainAd", "MainSplashViewModel---onVideoError------   = " + adError.getErrorMsg());
                            }

                            @Override
                            public void onVideoStop() {
                            }
                        });
                    } else {
                        // Without a MediaView the error is sent through SafeThrowException, and
                        // the ad falls back to its picture, laid out by loadAdImage.
                        SafeThrowException.send("MediaView_is_null!!!!!");
                        adPicture.setVisibility(View.VISIBLE);
                        loadAdImage(url);
                    }

                } else {
                    Logger.d("MainAd", "MainAd", "原生刺猬-displayNormal-gdt-- " + url);
                    adPicture.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayNormal(this, adPicture, url, R.drawable.public_default_gray_placeholder);
                }

            }
        }
        // Set after the type check, so an object that is not a NativeUnifiedADData leaves both
        // lines blank.
        adTitle.setText(tvTitle);
        adDesc.setText(tvDesc);
    }

    /**
     * Synchronized on the activity. Tries the main placement, then the backup, and shows the
     * function area only when neither yields an ad object. The config info is looked up by the
     * same code that produced the ad, so reporting matches the placement.
     */
    private synchronized void mergeAdToShow() {
        //主配置
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--mainAdCode = " + mainAdCode);
        Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--backupAdCode = " + backupAdCode);
        // An entry without an extra object counts as no ad and falls through to the backup
        // placement.
        AdEntry adEntry = AdManager.getInstance().getAd(2, mainAdCode, false, false);
        if (adEntry != null && adEntry.getExtra() != null) {
            Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--主广告获取 = ");
            AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(mainAdCode, true);
            showAdByType(adEntry.getExtra(), info);
        } else {
            //三级配置（次配置）
            AdEntry adEntryThird = AdManager.getInstance().getAd(4, backupAdCode, false, false);
            // The backup placement gets the same test.
            if (adEntryThird != null && adEntryThird.getExtra() != null) {
                Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--三级广告获取 = ");
                AdControllerInfo info = AdConfigCache.getInstance().getAdControllerInfo(backupAdCode, true);
                showAdByType(adEntryThird.getExtra(), info);
            } else {
                Logger.d("MainAd", "MainAd", "MainSplashViewModel-mergeAdToShow--无广告逻辑 = ");
                // This is the only place the function area is made visible.
                funcRoot.setVisibility(View.VISIBLE);
                exitAfterAd(false);
            }
        }

    }

    /**
     * Leaves the page only when hasClick is true, which in this class comes from a dislike choice;
     * every false call returns without effect.
     */
    private void exitAfterAd(boolean hasClick) {
        if (hasClick) {
            exitPage();
        }
    }

    /**
     * Builds and stores the cards for this page, then fills the slots. With one card the second
     * slot is hidden; with none, both are.
     */
    private void setupItems(String ignoreTag) {
        finishItems = buildFinishItems(ignoreTag);
        // Two cards fill slots 0 and 1 in the order pickItems drew them, which is also the order
        // handleItemClick reads.
        if (finishItems.size() == 2) {
            itemIcon1.setImageResource(finishItems.get(0).getIconRes());
            itemTitle1.setText(finishItems.get(0).getTitle());
            itemContent1.setText(finishItems.get(0).getContent());
            itemIcon2.setImageResource(finishItems.get(1).getIconRes());
            itemTitle2.setText(finishItems.get(1).getTitle());
            itemContent2.setText(finishItems.get(1).getContent());
        } else if (finishItems.size() == 1) {
            itemIcon1.setImageResource(finishItems.get(0).getIconRes());
            itemTitle1.setText(finishItems.get(0).getTitle());
            itemContent1.setText(finishItems.get(0).getContent());
            itemLayout2.setVisibility(View.GONE);
        } else {
            itemLayout1.setVisibility(View.GONE);
            itemLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * When the finish-ad switch is on, asks AdCountDownHelper to show an interstitial with these
     * two fixed codes. A null switch service counts as off.
     */
    private void showInsertAd() {
        boolean isShow = generalSwitchService != null && generalSwitchService.isOpen_Ad_Finish();
        if (isShow) {
            com.seldeno.adlibrary.utils.AdCountDownHelper adCountDownHelper = new com.seldeno.adlibrary.utils.AdCountDownHelper();
            adCountDownHelper.showInsertAd(this, "finishpage_insert_code", "finishpage_clean_insert_place");
        }
    }

    /**
     * Moves the view down by 20 px over 800 ms and starts again, repeatedly.
     */
    private void startPulseAnimation(View v) {
        pulseAnimation = new AnimationSet(true);
        // The end listener below also restarts the set, so the looping does not rest on this count
        // alone.
        pulseAnimation.setRepeatCount(Animation.INFINITE);//无限循环
        // These are absolute pixel deltas: x stays 0, and y goes from 0 to 20 px.
        Animation translateAnimation = new TranslateAnimation(
                0, 0, 0, 20);
        translateAnimation.setDuration(800);
        pulseAnimation.addAnimation(translateAnimation);
        v.startAnimation(pulseAnimation);
        // The listener is attached right after startAnimation, before the first 800 ms run can
        // end.
        pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarts the set on the same view until onDestroy cancels it.
                v.startAnimation(pulseAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


}
