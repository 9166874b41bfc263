/*
 * Shows the private-box hub: counts of hidden pictures and videos, entries for encrypting each, an
 * import button and a coupon banner. initData injects the services and registers for events, then
 * binds views. isShowVip then settles membership, which updateFreeUseTip and refreshPicDisplay
 * both read. refreshPicDisplay scans two hidden folders on a pool thread and updates labels on the
 * UI thread; onRestart repeats the scan and onResume re-evaluates membership. Picture and video
 * taps pass through a storage-permission check before an editor route opens, and import taps go to
 * a purchase or import page depending on membership and free items left.
 */
package com.dranemex.module.safebox.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.safebox.R;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picker.bean.PickerScanInfo;
import com.garmedex.armscomponent.commonservice.picker.service.PickerScanInfoService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.jess.arms.di.component.AppComponent;
import com.open.umeng.push.UMengAgent;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can open it through ARouter; initData reads an
 * optional comeFrom extra from the launching intent.
 */
@Route(path = "/safebox/SafeBoxActivity")
public class SafeBoxActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBackImg;
    private View public_toolbar_view;
    private TextView top_title;
    private RelativeLayout safebox_pic_relativeLayout;
    private RelativeLayout safebox_changeicon_relativeLayout;
    private RelativeLayout safebox_video_relativeLayout;
    private TextView safebox_pic_right_text;
    private TextView safebox_video_right_text;
    private RelativeLayout safebox_import_linearLayout;
    private TextView safebox_import_txt;
    /**
     * Scan result rebuilt by each scanPath call and written from the pool thread; the parameter of
     * the same name in refreshPicDisplay's callback shadows it.
     */
    private PickerScanInfo mPickerScanInfo;
    /**
     * Effective membership: true for real members and also whenever the membership switches are
     * off, so the paywall and free-use checks then behave as for a member.
     */
    private boolean isVip = false;
    /**
     * Type codes passed to checkPermission to choose the picture or video editor route; only their
     * equality matters.
     */
    private int SECRET_PIC = 17;
    private int SECRET_VIDEO = 18;
    /**
     * Filled by ARouter injection in initData and null until then, which is why most uses check it
     * first.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vpInfoService;
    /**
     * Actual lock_app membership regardless of switches; used only to pick which analytics event
     * name is sent.
     */
    private boolean isClickVip = false;

    private ImageView public_freepopup_top_close;
    private TextView public_freepopup_title_tv;//主界面优惠券标题
    private TextView public_freepopup_info_tv;//主界面优惠券描述
    private LinearLayout public_freepopup_main_linearLayout;
    private RelativeLayout public_freepopup_main;
    private LinearLayout safebox_new_main_top_free_linearLayout;
    @Autowired(name = "/imgeditor/service/PickerScantInfoService")
    PickerScanInfoService mPickerScanInfoService;
    /**
     * Folders under the external storage root whose entries are counted as hidden pictures and
     * videos; the leading dot makes them hidden directories.
     */
    private String SAFEBOX_PIC_PATH = "/.safebox/";
    private String SAFEBOX_VIDEO_PATH = "/.safeboxvideo/";
    //心跳动画
    private AnimController heartBeatAnimation;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.safebox_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come first because the code below reads the three @Autowired services.
        ARouter.getInstance().inject(this);
        // Registration lets the two @Subscriber methods receive the finish and coupon events;
        // onDestroy unregisters.
        EventBusManager.getInstance().register(this);


        if (getIntent() != null && getIntent().getExtras() != null) {
            String comeFrom = getIntent().getExtras().getString("comeFrom");
            // An interstitial ad is shown only when comeFrom equals home_page, the
            // home-to-function ad switch is on and isAdVip returns true.
            if (!TextUtils.isEmpty(comeFrom) && "home_page".equals(comeFrom)) {
                //从首页进入时展示广告
                if (generalSwitchService != null && generalSwitchService.isOpen_FunctionHome_Cpad()) {
                    if (vpInfoService != null && vpInfoService.isAdVip()) {
                        AdCountDownHelper adCountDownHelper = new AdCountDownHelper();
                        adCountDownHelper.showInsertAd(SafeBoxActivity.this, CommonConstants.homeToFuncAdCode, "safebox_place");
                    }
                }
            }
        }
        heartBeatAnimation = new AnimController();

        top_title = findViewById(R.id.public_toolbar_title);
        public_toolbar_view = findViewById(R.id.public_toolbar_view);
        mBackImg = findViewById(R.id.public_toolbar_img_back);
        mBackImg.setColorFilter(getResources().getColor(R.color.public_white));
        top_title.setTextColor(getResources().getColor(R.color.public_white));
        top_title.setText(getResources().getString(R.string.safebox_title));
        public_toolbar_view.setVisibility(View.GONE);

        safebox_pic_relativeLayout = findViewById(R.id.safebox_pic_relativeLayout);
        safebox_video_relativeLayout = findViewById(R.id.safebox_video_relativeLayout);
        safebox_pic_right_text = findViewById(R.id.safebox_pic_right_text);
        safebox_video_right_text = findViewById(R.id.safebox_video_right_text);
        safebox_import_linearLayout = findViewById(R.id.safebox_import_linearLayout);
        safebox_import_txt = findViewById(R.id.safebox_import_txt);
        safebox_changeicon_relativeLayout = findViewById(R.id.safebox_changeicon_relativeLayout);

        safebox_pic_relativeLayout.setOnClickListener(this);
        safebox_video_relativeLayout.setOnClickListener(this);
        safebox_import_linearLayout.setOnClickListener(this);
        safebox_changeicon_relativeLayout.setOnClickListener(this);

        // Order matters: isShowVip sets isVip and isClickVip, which updateFreeUseTip,
        // refreshPicDisplay and the event choice below all read.
        isShowVip();
        updateFreeUseTip();
        refreshPicDisplay();
        initFreeInfo();
        if (isClickVip) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_home_vip_show");
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_home_show");
        }
    }

    /**
     * Binds the coupon banner's views and click listeners and fills its title and description from
     * preferences; when a key is absent the layout's own text stays.
     */
    private void initFreeInfo() {
        public_freepopup_top_close = findViewById(R.id.public_freepopup_top_close);
        public_freepopup_title_tv = findViewById(R.id.public_freepopup_title_tv);
        public_freepopup_info_tv = findViewById(R.id.public_freepopup_info_tv);
        public_freepopup_main_linearLayout = findViewById(R.id.public_freepopup_main_linearLayout);

        public_freepopup_main_linearLayout.setOnClickListener(this);
        public_freepopup_top_close.setOnClickListener(this);
        public_freepopup_main = findViewById(R.id.public_freepopup_main);
        public_freepopup_main.setOnClickListener(this);
        safebox_new_main_top_free_linearLayout = findViewById(R.id.safebox_new_main_top_free_linearLayout);

        String popupTitle = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle", null);
        String popupTitleInfo = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo", null);

        if (popupTitle != null) {
            public_freepopup_title_tv.setText(popupTitle);
        }
        if (popupTitleInfo != null) {
            public_freepopup_info_tv.setText(popupTitleInfo);
        }
    }

    /**
     * Decides membership and the title decoration. With both the VIP and safe-box VIP switches on,
     * isVip is the real lock_app status. A non-member with free items left sees a free-count label
     * and no badge, and one with none left gets the add label and a VIP badge left of the title.
     * With either switch off, everyone counts as a member.
     */
    private void isShowVip() {
        if (generalSwitchService.isOpenVip() && generalSwitchService.isOpen_SafeBox_Vip()) {
            isVip = vpInfoService != null && vpInfoService.isVip("lock_app");
            isClickVip = isVip;
            if (!isVip) {
                //剩余可免费加密的资料数量
                int PRIVACY_ITEM_COUNT_KEY = PrefsUtil.getInstance().getInt(CommonConstants.PRIVACY_ITEM_COUNT_KEY, 0);
                if (PRIVACY_ITEM_COUNT_KEY > 0) {
                    // With a stored count of 3, the button reads as free encryption of 3 items.
                    safebox_import_txt.setText("免费加密" + PRIVACY_ITEM_COUNT_KEY + "项资料");
                    top_title.setCompoundDrawables(null, null, null, null);
                } else {
                    safebox_import_txt.setText("添加加密资料");
                    Drawable drawable_vip;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        drawable_vip = getResources().getDrawable(R.drawable.public_vip_logo);
                    } else {
                        drawable_vip = ContextCompat.getDrawable(this, R.drawable.public_vip_logo);
                    }
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size first; 10 px of padding separates it from the
                    // title text.
                    drawable_vip.setBounds(0, 0, drawable_vip.getMinimumWidth(), drawable_vip.getMinimumHeight());
                    top_title.setCompoundDrawablePadding(10);
                    top_title.setCompoundDrawables(drawable_vip, null, null, null);
                }
            } else {
                top_title.setCompoundDrawables(null, null, null, null);
            }
        } else {
            isVip = true;
            // Switches off: isVip is forced true so no paywall appears, while isClickVip still
            // records real status for analytics.
            isClickVip = vpInfoService != null && vpInfoService.isVip("lock_app");
        }
    }

    /**
     * 检查权限，通过后打开对应的加密页面
     *
     * @param type SECRET_PIC 或 SECRET_VIDEO
     */
    private void checkPermission(final int type) {
        // The explanation screen is launched only if storage permission is missing and the
        // PERMISSION_DENIED flag is not set; the permission check below runs in every case.
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (!PermissionChecker2.hasStoragePermission()) {
                Intent permisson_misg_intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
                permisson_misg_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(permisson_misg_intent);
            }
        }
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void requestSuccess() {
                // type selects the route: SECRET_PIC opens the image editor with
                // PICKET_INTERCEPT_PRIVACY_MODE 2 and SECRET_VIDEO the video editor with mode 3;
                // any other value opens nothing but still posts the event.
                if (type == SECRET_PIC) {
                    ARouter.getInstance().build("/imgeditor/EditorImgViewActivity")
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 2)
                            .navigation(SafeBoxActivity.this);
                }
                if (type == SECRET_VIDEO) {
                    ARouter.getInstance().build("/imgeditor/EditorVideoViewActivity")
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 3)
                            .navigation(SafeBoxActivity.this);
                }
                //动态权限通过 回调
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }

            @Override
            public void jumpPermissionDeniedActivity() {
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);
                Intent permission_guide_intent = new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                permission_guide_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), permission_guide_intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permissions, boolean success) {
                //动态权限回调
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }
        });
    }

    /**
     * Dispatches by view id. The picture, video and import entries ignore rapid repeat taps
     * through AppUtils.isFastClick and send a vip or non-vip analytics event depending on
     * isClickVip; the change-icon entry and the coupon banner act at once.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.safebox_pic_relativeLayout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // The editor opens only when the permission callback reports success, not here.
            checkPermission(SECRET_PIC);

            if (isClickVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_vip_picture");
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_picture");
            }
        } else if (v.getId() == R.id.safebox_video_relativeLayout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            checkPermission(SECRET_VIDEO);

            if (isClickVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_vip_video");
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_video");
            }
        } else if (v.getId() == R.id.safebox_import_linearLayout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            int PRIVACY_ITEM_COUNT_KEY = PrefsUtil.getInstance().getInt(CommonConstants.PRIVACY_ITEM_COUNT_KEY, 0);
            // The paywall rule uses isVip, so it is skipped whenever the switches are off.
            // Example: a non-member with 2 free items left goes to the import dialog, and one with
            // 0 left goes to the purchase page with showVideoAds taken from the either-or switch.
            if (!isVip && PRIVACY_ITEM_COUNT_KEY <= 0) {
                //非会员且没有免费次数，打开购买页
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "Privacybox")
                        .withString("pageFunction", "FUNCTION_BXX")
                        .withString("pageScene", "FUNCTIONINFOTYPE_MAIN_BXX_BUTTON")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_safebox")
                        .withBoolean("showVideoAds", generalSwitchService != null && generalSwitchService.isOpen_Next_Either_Or())
                        .navigation(v.getContext());
            } else {
                //会员或仍有免费次数，打开导入弹窗
                Intent importdialog_misg_intent = new Intent(this, ImportDialogActivity.class);
                importdialog_misg_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(importdialog_misg_intent);
            }
            if (isClickVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_vip_add");
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_click_add");
            }
        } else if (v.getId() == R.id.safebox_changeicon_relativeLayout) {
            Utils.navigation(v.getContext(), "/frame/FrameChangeIconActivity");
        } else if (v.getId() == R.id.public_freepopup_top_close) {
            //关闭顶部优惠券
            safebox_new_main_top_free_linearLayout.setVisibility(View.GONE);
            // Closing and opening the coupon both store 0 under the same key.
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);
        } else if (v.getId() == R.id.public_freepopup_main_linearLayout) {
            //打开购买页--优惠价格
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);
            ARouter.getInstance().build("/vip/EasypayPreferentialActivity")
                    .withString("uMengStr", "coupon")
                    .withString("pageFunction", "FUNCTION_PREFERETIA_MESSAGE")
                    .withString("toType", "vip_pop_comefrom_coupon_popup")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "FUNCTIONINFOTYPE_PREFERETIA")
                    .withString("pageStyle", "coupon")
                    .navigation(CommonApplication.getAppContext());
        }
    }

    /**
     * Sets first-free labels and whether the bottom texts and the import button show. A member
     * sees all three. A non-member with the free-first switch on sees them only after both the
     * picture and video free-first flags are set, and until then each unused kind is labelled
     * first-free. A non-member with the switch off gets no change here.
     */
    private void updateFreeUseTip() {
        if (!isVip) {
            if (generalSwitchService != null && generalSwitchService.isOpen_RestorePic_Free_FirstOne()) {
                //是首次使用免费
                boolean FUNCTIONINFOTYPE_BXX_PIC = PrefsUtil.getInstance().getBoolean("FUNCTIONINFOTYPE_BXX_PIC_freeFirst", false);
                boolean FUNCTIONINFOTYPE_BXX_VIDEO = PrefsUtil.getInstance().getBoolean("FUNCTIONINFOTYPE_BXX_VIDEO_freeFirst", false);
                if (!FUNCTIONINFOTYPE_BXX_PIC) {
                    safebox_pic_right_text.setText("首次免费");
                }
                if (!FUNCTIONINFOTYPE_BXX_VIDEO) {
                    safebox_video_right_text.setText("首次免费");
                }
                // Example: picture used (true) but video not (false) hides the bottom texts and
                // the import button.
                if (FUNCTIONINFOTYPE_BXX_PIC && FUNCTIONINFOTYPE_BXX_VIDEO) {
                    findViewById(R.id.safebox_main_bottom_txt1).setVisibility(View.VISIBLE);
                    findViewById(R.id.safebox_main_bottom_txt2).setVisibility(View.VISIBLE);
                    safebox_import_linearLayout.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.safebox_main_bottom_txt1).setVisibility(View.GONE);
                    findViewById(R.id.safebox_main_bottom_txt2).setVisibility(View.GONE);
                    safebox_import_linearLayout.setVisibility(View.GONE);
                }
            }
        } else {
            findViewById(R.id.safebox_main_bottom_txt1).setVisibility(View.VISIBLE);
            findViewById(R.id.safebox_main_bottom_txt2).setVisibility(View.VISIBLE);
            safebox_import_linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the base teardown, posts BackHomeEvent(1) on the interstitial-to-home tag, then leaves
     * the event bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().register(this);
        //回传 首页
        EventBusManager.getInstance().post(new BackHomeEvent(1), "interstitial_to_home_message");
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Rescans the folders each time the screen comes back from stopped, so the counts reflect any
     * change to the two folders made meanwhile.
     */
    @Override
    protected void onRestart() {
        refreshPicDisplay();
        super.onRestart();
    }

    /**
     * Runs a folder scan and applies each result on the UI thread, because the callback fires on
     * the pool thread, once for pictures and then once for videos. Non-members under the
     * free-first switch see a first-free label until the matching flag is set, then the count.
     * Otherwise only the label of the folder just scanned is updated.
     */
    private void refreshPicDisplay() {
        scanPath(new ScanFileCallback() {
            @Override
            public void onScanFinish(final boolean isVideo, final PickerScanInfo mPickerScanInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPickerScanInfo != null) {
                            if (!isVip && generalSwitchService != null && generalSwitchService.isOpen_RestorePic_Free_FirstOne()) {
                                //是free
                                if (!PrefsUtil.getInstance().getBoolean("FUNCTIONINFOTYPE_BXX_PIC_freeFirst", false)) {
                                    safebox_pic_right_text.setText("首次免费");
                                } else {
                                    safebox_pic_right_text.setText(mPickerScanInfo.getPicCount() + "张");
                                }
                                if (!PrefsUtil.getInstance().getBoolean("FUNCTIONINFOTYPE_BXX_VIDEO_freeFirst", false)) {
                                    safebox_video_right_text.setText("首次免费");
                                } else {
                                    safebox_video_right_text.setText(mPickerScanInfo.getVideoCount() + "个");
                                }
                            } else {
                                //不是free
                                if (isVideo) {
                                    safebox_video_right_text.setText(mPickerScanInfo.getVideoCount() + "个");
                                } else {
                                    safebox_pic_right_text.setText(mPickerScanInfo.getPicCount() + "张");
                                }
                            }
                            // safebox_user_status becomes true when either count is positive, for
                            // example 0 pictures and 2 videos; on the first callback the video
                            // count is whatever the new PickerScanInfo holds.
                            if (!(mPickerScanInfo.getVideoCount() <= 0) || mPickerScanInfo.getPicCount() > 0) {
                                PrefsUtil.getInstance().putBoolean("safebox_user_status", true);
                            } else {
                                PrefsUtil.getInstance().putBoolean("safebox_user_status", false);
                            }
                            //是否开启它
                            boolean changeicon_status = PrefsUtil.getInstance().getBoolean("changeicon_status", false);

                            // The change-icon entry shows only when the changeicon_status
                            // preference and the stored user status are both true. Otherwise it is
                            // hidden and the import button is pinned to the parent's bottom, which
                            // needs its params to be RelativeLayout params.
                            if (changeicon_status && PrefsUtil.getInstance().getBoolean("safebox_user_status", false)) {
                                safebox_changeicon_relativeLayout.setVisibility(View.VISIBLE);
                            } else {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) safebox_import_linearLayout.getLayoutParams();
                                safebox_changeicon_relativeLayout.setVisibility(View.GONE);
                                if (layoutParams != null) {
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    safebox_import_linearLayout.setLayoutParams(layoutParams);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is reapplied on each resume, and membership and free-tip state are
        // recomputed so changes made while away show; the counts are refreshed only in onRestart.
        ImmersionBar.with(SafeBoxActivity.this).statusBarColor(R.color.public_color_386AF6).init();
        isShowVip();
        updateFreeUseTip();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The animation runs only while the screen is visible: it starts here on the import button
        // and stops in onStop.
        heartBeatAnimation.startAnim(safebox_import_linearLayout);
    }

    @Override
    public void onStop() {
        super.onStop();
        heartBeatAnimation.stopAnim();
    }

    /**
     * Closes this screen when the finish-to-home event arrives on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "finishpage_to_home_message")
    public void onToHomeEvent(BackHomeEvent backHomeEvent) {
        finish();
    }

    //显示顶部优惠提示，10秒后自动隐藏
    @Subscriber(mode = ThreadMode.MAIN, tag = "free_vip_message")
    public void onVipSuccessEvent(final BackHomeEvent mBackHomeEvent) {
        safebox_new_main_top_free_linearLayout.setVisibility(View.VISIBLE);
        // The Handler binds to the main looper because the subscriber runs in MAIN mode; a second
        // event within the delay posts another hide task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (safebox_new_main_top_free_linearLayout != null) {
                    safebox_new_main_top_free_linearLayout.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

    //定义一个接口
    public interface ScanFileCallback {
        /**
         * Called on the pool thread once per folder, pictures first with isVideo false and then
         * videos with isVideo true, both times with the same shared PickerScanInfo.
         */
        void onScanFinish(boolean isVideo, PickerScanInfo mPickerScanInfo);
    }

    //在后台线程扫描图片和视频文件夹
    public void scanPath(final ScanFileCallback scanFileCallback) {
        // A fresh object per scan resets counts and paths, because traverseFiles writes fields
        // only for non-empty folders.
        mPickerScanInfo = new PickerScanInfo();
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // Both folders are scanned in order in a single pool task, so the picture result
                // always comes before the video result.
                traverseFiles(new File(Environment.getExternalStorageDirectory() + SAFEBOX_PIC_PATH), false, scanFileCallback);
                traverseFiles(new File(Environment.getExternalStorageDirectory() + SAFEBOX_VIDEO_PATH), true, scanFileCallback);
            }
        });

    }

    /**
     * 统计文件夹下的文件数量并记录第一个文件的路径
     */
    private boolean traverseFiles(File file, boolean isVideo, ScanFileCallback callback) {
        // Counts the folder's direct entries (subfolders included, no recursion) and records the
        // path of the first entry listFiles returns, whose order is unspecified. A missing,
        // non-directory or empty folder leaves the fields untouched, but the callback still fires.
        // Returns true in every case.
        File[] files;
        if (null != file && file.exists() && file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) {
            files = file.listFiles();
            if (isVideo) {
                mPickerScanInfo.setVideoCount(files.length);
                mPickerScanInfo.setVideoPath(files[0].getAbsolutePath());
            } else {
                mPickerScanInfo.setPicCount(files.length);
                mPickerScanInfo.setPicPath(files[0].getAbsolutePath());
            }
        }
        if (callback != null) {
            callback.onScanFinish(isVideo, mPickerScanInfo);
        }
        return true;
    }
}
