/*
 * Builds and drives the photo-restore home screen: it binds the feature tiles, header, VIP entry,
 * coupon float and free-VIP banner, then routes each tap to another page through ARouter. Tiles
 * are shown or hidden from switches read from GeneralSwitchService, and a VIP gate can redirect a
 * tap to the payment page before the feature runs. Restore features first pass a
 * storage-permission check, and pendingPath/pendingMode carry the target across the
 * all-files-access activity round trips so navigateToTarget can finish later in onActivityResult.
 * onResume refreshes preference-driven texts, restarts the coupon countdown and home ad countdown,
 * and onPause cancels them; EventBus subscribers react to guide, unlock and free-VIP messages.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import timber.log.Timber;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.VipFreeServiceStarter;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionAllFileAccessGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipPopBean;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/restore/PicMonkeyMainFragment")
public class PicMonkeyMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Starts the header animation on topConstraintLayout in onResume and stops it in onPause, so
     * each resume gets a fresh run.
     */
    private AnimController viewHelper;

    //首页倒计时广告
    private AdCountDownHelper countDownAdHelper = new AdCountDownHelper();

    /**
     * Header Lottie view; a listener added in initView replaces topTextView with a random quote
     * each time the animation ends.
     */
    private LottieAnimationView topLottieView;
    private TextView topTextView;
    private TextView topButton;
    private TextView titleTextView;
    private View statusBarView;

    private ImageView vipImageView;
    private RelativeLayout vipLayout;
    private RelativeLayout topLayout;
    private ConstraintLayout topConstraintLayout;

    private RelativeLayout item1Layout, item2Layout;
    private ImageView item1ImageView, item2ImageView;
    private TextView item1TitleTextView, item2TitleTextView;
    private TextView item1InfoTextView, item2InfoTextView;
    private TextView findMoreTitleTextView;

    private LinearLayout item3Layout, item4Layout, item5Layout, item6Layout;
    private ImageView item3ImageView, item4ImageView, item5ImageView, item6ImageView;
    private TextView item3TitleTextView, item4TitleTextView, item5TitleTextView, item6TitleTextView;
    private TextView item3InfoTextView, item4InfoTextView, item5InfoTextView, item6InfoTextView;

    private RelativeLayout item7Layout, item8Layout;
    private ImageView item7ImageView, item8ImageView;
    private TextView item7TitleTextView, item8TitleTextView;
    private TextView item7InfoTextView, item8InfoTextView;


    /**
     * Set from generalSwitchService.isOpenVip() and only controls whether the VIP crown entry is
     * visible; whether the user actually holds VIP is userVip.
     */
    private boolean isVip;
    /**
     * When true the four "find more" tiles (items 3 to 6) and their header are hidden and the
     * header texts switch to the scan wording; set in loadVipState.
     */
    private boolean showPhotoRecovery;
    /**
     * Set in loadVipState from the switch service; false when the service is null, which hides
     * item 7.
     */
    private boolean changeIconOpen;
    /**
     * Set in loadVipState from the switch service; false when the service is null, which hides
     * item 8.
     */
    private boolean passwordOpen;
    /**
     * Mode keys are compared in navigateToTarget to pick the extras sent to the target page; a
     * value that matches none falls through to Utils.navigation with the bare path.
     */
    private int modeRecoverPhoto = 1;
    private int modePrivacyBox = 2;
    private int modeDeletedPhoto = 3;
    private int modeWechatPhoto = 4;
    private int modeQqPhoto = 5;
    private int modeAlbum = 6;
    private int modeVideo = 7;
    private int modeWechatVideo = 8;
    /**
     * Target route and mode saved before leaving for the all-files-access guide; onActivityResult
     * reads them to navigate once access is granted, so they must be written before
     * startActivityForResult.
     */
    String pendingPath;
    int pendingMode;

    private boolean clickedPrivacyBox = false;
    private boolean clickedDelete = false;
    private boolean clickedWechatPhoto = false;
    private boolean clickedQqPhoto = false;
    private boolean clickedVideo = false;
    private boolean clickedWechatVideo = false;
    private boolean clickedChangeIcon = false;
    private boolean clickedSetPassword = false;


    /**
     * 免费会员弹窗
     * */
    private RelativeLayout freePopupLayout;
    /**
     * Views inside the free-VIP popup; initFreePopup binds them and fills their texts from stored
     * preferences when present.
     */
    private LinearLayout freePopupMainLayout;
    private ImageView freePopupCloseImageView;
    private TextView freePopupTitleTextView;
    private TextView freePopupInfoTextView;

    /**
     * Banner shown for ten seconds after a free-VIP success message and hidden again when its
     * close button is tapped.
     */
    private LinearLayout topFreeLayout;
    private ScrollView scrollView;

    /**
     * Coupon float with its countdown; shown only while the stored coupon deadline lies in the
     * future.
     */
    private RelativeLayout floatLayout;
    private TextView floatTopTextView;
    private TextView floatTopLeftTextView;
    private TextView floatBottomTextView;
    /**
     * Whether the user holds VIP for "pic_restore"; written only by checkVip, which runs from
     * initData, so it keeps that value until the view is rebuilt and selects which analytics event
     * and report flag are sent.
     */
    private boolean userVip;

    /**
     * Filled by ARouter.getInstance().inject(this) in initView; each service field may stay null,
     * and every use in this class tests for null first.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Autowired(name = "/calculator/service/SecretInfoService")
    SecretInfoService secretInfoService;

    /**
     * Created by startCountDown and started by refreshCouponTimer; onPause cancels it so a resume
     * never leaves two timers writing the same text view.
     */
    private CountDownTimer countDownTimer;

    /**
     * Inflates the layout, injects the routed services before any of them is read, registers for
     * EventBus messages and binds every view and click listener; initData and onResume rely on
     * these fields already being set.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.restore_fragment_picmonkey_new_main, container, false);

        // Must run before initData and onResume, which read the injected services; before
        // injection those fields are null and the screen would fall back to every switch being
        // off.
        ARouter.getInstance().inject(this);

        // This call is paired with EventBusManager.getInstance().unregister(this) in onDestroy. Without that pairing, the
        // @Subscriber methods would keep this fragment reachable.
        EventBusManager.getInstance().register(this);

        viewHelper = new AnimController();

        topLottieView = rootView.findViewById(R.id.pic_new_main_top_img);
        topTextView = rootView.findViewById(R.id.pic_new_main_top_tv);
        topButton = rootView.findViewById(R.id.pic_new_main_top_but);
        titleTextView = rootView.findViewById(R.id.pic_new_main_title_tv);
        statusBarView = rootView.findViewById(R.id.v_status_bar);
        // All tiles, header parts, the VIP entry and the float share this fragment as listener,
        // and onClick tells them apart by view id.
        topButton.setOnClickListener(this);

        vipImageView = rootView.findViewById(R.id.pic_new_main_top_title_vip_img);
        vipImageView.setOnClickListener(this);
        vipLayout = rootView.findViewById(R.id.pic_new_main_top_title_vip_linearLayout);
        vipLayout.setOnClickListener(this);

        topLayout = rootView.findViewById(R.id.pic_new_main_top_relativeLayout);
        topLayout.setOnClickListener(this);
        topConstraintLayout = rootView.findViewById(R.id.pic_new_main_top_constraintLayout);
        topConstraintLayout.setOnClickListener(this);

        //保险箱
        item1Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout1);
        item1Layout.setOnClickListener(this);
        item1ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img1);
        item1TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv1);
        item1InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv1);
        //删除照片视频
        item2Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout2);
        item2Layout.setOnClickListener(this);
        item2ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img2);
        item2TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv2);
        item2InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv2);
        //发现更多
        findMoreTitleTextView = rootView.findViewById(R.id.find_more_title);
        //微信照片
        item3Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout3);
        item3Layout.setOnClickListener(this);
        item3ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img3);
        item3TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv3);
        item3InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv3);
        //QQ照片
        item4Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout4);
        item4Layout.setOnClickListener(this);
        item4ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img4);
        item4TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv4);
        item4InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv4);
        //视频恢复
        item5Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout5);
        item5Layout.setOnClickListener(this);
        item5ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img5);
        item5TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv5);
        item5InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv5);
        //微信视频
        item6Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout6);
        item6Layout.setOnClickListener(this);
        item6ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img6);
        item6TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv6);
        item6InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv6);
        //替换图标
        item7Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout7);
        item7Layout.setOnClickListener(this);
        item7ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img7);
        item7TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv7);
        item7InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv7);
        //设置密码
        item8Layout = rootView.findViewById(R.id.pic_new_main_bottom_relativeLayout8);
        item8Layout.setOnClickListener(this);
        item8ImageView = rootView.findViewById(R.id.pic_new_main_bottom_img8);
        item8TitleTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_tv8);
        item8InfoTextView = rootView.findViewById(R.id.pic_new_main_rcv_content_info_tv8);


        scrollView = rootView.findViewById(R.id.pic_new_main_scrollView);

        floatLayout = rootView.findViewById(R.id.frame_home_float_rly);
        floatTopTextView = rootView.findViewById(R.id.frame_home_float_top_tv);
        floatTopLeftTextView = rootView.findViewById(R.id.frame_home_float_top_left_tv);
        floatBottomTextView = rootView.findViewById(R.id.frame_home_float_bottom_tv);
        floatLayout.setOnClickListener(this);
        floatLayout.setFocusable(true);

        // Each time the header animation finishes, the caption below it is swapped for a random
        // quote from randomQuote.
        topLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topTextView.setText(randomQuote());
                super.onAnimationEnd(animation);
            }
        });

        // Binds the free-VIP popup views and the top banner; must run before any free_vip_message
        // arrives, since that handler shows topFreeLayout.
        initFreePopup(rootView);

        return rootView;
    }

    /**
     * 倒计时
     * @param time
     */
    private void startCountDown(long time) {
        // Builds the timer without starting it; the caller must call start. With time 90000 it
        // ticks about once per 1000 ms, passing the remaining milliseconds to onTick, and calls
        // onFinish when the time runs out.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {

                // The remaining milliseconds are turned into display text by
                // DateUtil.formatDateTime and written to the float's bottom line.
                @SuppressLint("SimpleDateFormat")
                String s = DateUtil.formatDateTime(millisUntilFinished);
                floatBottomTextView.setText(s);
            }
            // At the end the float shows all zeros and is hidden, since the coupon has run out.
            public void onFinish() {
                floatBottomTextView.setText("00:00:00");
                floatLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
            }
        };
    }

    /**
     * Rewrites the info lines of items 8, 7 and 1 from three stored preferences; called from
     * onResume so the texts follow changes made on the password, icon and safe-box screens.
     */
    private void refreshSettingTexts() {
        // A non-empty stored value under cal_recordSecret counts as password protection being on;
        // an absent key reads as the empty default and shows the not-set text.
        if (!TextUtils.isEmpty(PrefsUtil.getInstance().getString("cal_recordSecret", ""))) {
            item8InfoTextView.setText("已开启密码保护");
        } else {
            item8InfoTextView.setText("未设置安全密码");
        }
        if (PrefsUtil.getInstance().getBoolean("changeicon_status", false)) {
            item7InfoTextView.setText("已开启图标伪装");
        } else {
            item7InfoTextView.setText("未开启伪装图标");
        }
        if (PrefsUtil.getInstance().getBoolean("safebox_user_status", false)) {
            item1InfoTextView.setText("正保护你的小秘密");
        } else {
            item1InfoTextView.setText("保护隐私照片及视频");
        }
    }

    /**
     * Reads showPhotoRecovery, changeIconOpen and passwordOpen, so it has to run after
     * loadVipState has set them, as initData does.
     */
    private void updateViewVisibility() {
        // With the photo-recovery switch on, the four extra recovery tiles and their section
        // header are removed from layout rather than just made invisible.
        if (showPhotoRecovery) {
            item3Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            item5Layout.setVisibility(View.GONE);
            item6Layout.setVisibility(View.GONE);
            findMoreTitleTextView.setVisibility(View.GONE);
        } else {
            item3Layout.setVisibility(View.VISIBLE);
            item4Layout.setVisibility(View.VISIBLE);
            item5Layout.setVisibility(View.VISIBLE);
            item6Layout.setVisibility(View.VISIBLE);
            findMoreTitleTextView.setVisibility(View.VISIBLE);
        }
        item7Layout.setVisibility(changeIconOpen ? View.VISIBLE : View.GONE);
        item8Layout.setVisibility(passwordOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * On API 30 and above only all-files access is checked: without it the target is stored and
     * the guide is opened with request code 1100, otherwise navigation happens at once. Below API
     * 30 the runtime-permission flow runs and navigation happens only in requestSuccess. showType,
     * when not null, is added to every analytics event sent here.
     */
    private void checkPermissionThenNavigate(String path, int mode, String showType) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Returns early in both cases, so none of the legacy permission handling below runs on
            // these versions.
            if (!Environment.isExternalStorageManager()) {
                pendingPath = path;
                pendingMode = mode;
                Intent intent = new Intent(getActivity(), PermissionAllFileAccessGuideActivity.class);
                intent.putExtra("permission_function_key", PermissionFunctionKey.DEFAULT_KEY);
                startActivityForResult(intent, 1100);
                return;
            }
            navigateToTarget(path, mode);
            return;
        }
        // While PERMISSION_DENIED is not stored as true, a missing storage permission opens the
        // explanation page in a new task; once it is true, the denial event is counted at most
        // once, guarded by PIC_PERMISSION_NO.
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (!PermissionChecker2.hasStoragePermission()) {
                // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start an
                // activity from outside an activity context.
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", map);
                }
            }
        } else if (showType != null && !PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
            Map<String, String> map = new HashMap<>();
            PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
            map.put("showType", showType);
            UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", map);
        }
        // Runs after the branches above on every pre-API-30 call; the three callbacks cover a
        // denial that needs the settings guide, a reported denial, and success.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", map);
                }
                // On a denial that needs the settings guide, the background-open setting is
                // requested first and then the repair guide is started through
                // PublicPermissionUtil.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> deniedList, boolean allDenied) {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    if (!allDenied) {
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", map);
                    }
                }
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

            @Override
            public void requestSuccess() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    // IS_PERMISSION_YES makes the click_ok event count only once while that
                    // preference stays true.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", map);
                    }
                }
                Timber.tag(Logger.acan).d("PicNewMainFragment  requestSuccess   : ");
                // Navigation happens before the success message (IntWrapper(1)) is posted on the
                // bus.
                navigateToTarget(path, mode);
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }
        });
    }

    /**
     * Left empty; this fragment takes its services from ARouter injection in initView.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {}

    @Override
    public void setMenuVisibility(final boolean visible) {}

    /**
     * Reapplies the same status-bar setup that onResume applies, after the base class has torn
     * down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initStatusBar();
    }

    /**
     * 首页按钮：照片恢复：实际逻辑
     * */
    public void startPhotoRecovery() {
        reportFunction("VipMenusellpupClick", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_HOME");
        checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeRecoverPhoto, "PhotoRecovery");
        if (userVip) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_PhotoRecovery");
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_PhotoRecovery");
        }
    }

    /**
     * Order matters: checkVip sets userVip, loadVipState sets the switch flags and texts, then
     * updateViewVisibility applies those flags to the tiles.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        checkVip();
        loadVipState();
        updateViewVisibility();
    }

    /**
     * Handles two steps of the all-files-access flow: 1100 returns from the guide page and 1001
     * returns from the system settings screen; both end in navigateToTarget with the stored
     * pendingPath and pendingMode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from system settings navigates only if access is now granted; otherwise
        // nothing happens and the user stays on the home screen.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                navigateToTarget(pendingPath, pendingMode);
            }
        } else if (requestCode == 1100) {
            // The guide result is acted on only when it reports RESULT_OK; if access is still
            // missing the system all-files-access page for this package is opened next, otherwise
            // the stored target opens directly.
            if (Build.VERSION.SDK_INT >= 30 && resultCode == Activity.RESULT_OK) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + CommonApplication.getAppContext().getPackageName()));
                    startActivityForResult(intent, 1001);
                } else {
                    navigateToTarget(pendingPath, pendingMode);
                }
            }
        }
    }

    /**
     * Dispatches by view id. Most branches start with AppUtils.isFastClick to drop rapid repeat
     * taps; the free-popup close and main branches do not. Restore tiles 2 to 6 and the header go
     * through navigateVipIfNeeded first, while the safe box (item 1), icon change (item 7) and
     * password (item 8) open without that gate.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pic_new_main_bottom_relativeLayout1) {
            if (AppUtils.isFastClick()) return;
            clickedPrivacyBox = true;
            if (userVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_Privacybox");
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_normal_click_Privacybox");
            }
            reportFunction("VipMenusellpupClick", "FUNCTION_BXX", "FUNCTIONINFOTYPE_BXX_HOME");
            // Opens the safe box with comeFrom set to home_page, after the event and report that
            // match the user's VIP state.
            ARouter.getInstance().build("/safebox/SafeBoxActivity")
                    //打开保险箱，来源 home_page 存入 comeFrom 参数
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (id == R.id.pic_new_main_bottom_relativeLayout2) {
            if (AppUtils.isFastClick()) return;
            // When the VIP gate has already routed to the payment page, the delete-recovery
            // feature is skipped for this tap.
            if (!navigateVipIfNeeded()) {
                clickedDelete = true;
                reportFunction("VipMenusellpupClick", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_HOME");
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_delete");
                checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeDeletedPhoto, "PhotoRecovery");
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout3) {
            if (AppUtils.isFastClick()) return;
            if (!navigateVipIfNeeded()) {
                clickedWechatPhoto = true;
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_wxPhotoRecovery");
                checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeWechatPhoto, "PhotoRecovery");
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout4) {
            if (AppUtils.isFastClick()) return;
            if (!navigateVipIfNeeded()) {
                clickedQqPhoto = true;
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_QQPhotoRecovery");
                checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeQqPhoto, "PhotoRecovery");
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout5) {
            if (AppUtils.isFastClick()) return;
            if (!navigateVipIfNeeded()) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_videoRecovery");
                clickedVideo = true;
                checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeVideo, "PhotoRecovery");
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout6) {
            if (AppUtils.isFastClick()) return;
            if (!navigateVipIfNeeded()) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_wx_videoRecovery");
                clickedWechatVideo = true;
                checkPermissionThenNavigate("/restore/PicRestoreRefactorActivity", modeWechatVideo, "PhotoRecovery");
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout7) {
            if (AppUtils.isFastClick()) return;
            if (showPhotoRecovery) {
                clickedWechatPhoto = true;
            } else {
                clickedChangeIcon = true;
            }
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_frameChangeIconActivity");
            ARouter.getInstance().build("/frame/FrameChangeIconActivity")
                    .withString("comeFrom", "home_page")
                    .navigation(v.getContext());
        } else if (id == R.id.pic_new_main_bottom_relativeLayout8) {
            if (AppUtils.isFastClick()) return;
            if (showPhotoRecovery) {
                if (changeIconOpen) {
                    clickedQqPhoto = true;
                } else {
                    clickedWechatPhoto = true;
                }
            } else {
                if (changeIconOpen) {
                    clickedSetPassword = true;
                } else {
                    clickedChangeIcon = true;
                }
            }
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_SetPassword");
            Timber.tag(Logger.acan).d("PicMainViewModel  onItemClick  mSecretInfoService : " + secretInfoService);
            // A null secretInfoService falls to the else branch, so the set-password flow (type 1)
            // opens; an existing non-empty password opens the change flow (type 2) instead.
            if (secretInfoService != null && !TextUtils.isEmpty(secretInfoService.getUserData().getPassword())) {
                //密码已经存在
                Map<String, String> map = new HashMap<>();
                map.put("type", "home2");
                UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                        .withInt("cal_secret_change_type", 2)
                        .navigation(v.getContext());
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("type", "home1");
                UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                        .withInt("cal_secret_change_type", 1)
                        .withString("comeFrom", "home_page")
                        .navigation(v.getContext());
            }
        } else if (id == R.id.pic_new_main_top_but || id == R.id.pic_new_main_top_constraintLayout || id == R.id.pic_new_main_top_relativeLayout) {
            // The header button and both header containers share this branch, so a tap anywhere in
            // the header starts photo recovery once the VIP gate lets it through.
            if (AppUtils.isFastClick()) return;
            {
                if (!navigateVipIfNeeded()) {
                    startPhotoRecovery();
                }
            }
        } else if (id == R.id.pic_new_main_top_title_vip_img || id == R.id.pic_new_main_top_title_vip_linearLayout) {
            // Both VIP entry views open the payment page only with a network connection; offline
            // they show a toast and do nothing else.
            if (AppUtils.isFastClick()) return;
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "Home")
                        .withString("pageFunction", "FUNCTION_CROWN_ICON")
                        .withString("pageScene", "FUNCTIONINFOTYPE_HOME_CLICK")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_home")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            } else {
                ToastUtils.showShort("网络连接失败,请连接网络!");
            }
        } else if (id == R.id.frame_home_float_rly) {
            // The coupon float opens the payment page in coupon style with a network connection,
            // or shows the offline toast without one.
            if (AppUtils.isFastClick()) return;
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "coupon")
                        .withString("pageFunction", "FUNCTION_PREFERETIA")
                        .withString("pageScene", "FUNCTIONINFOTYPE_PREFERETIA")
                        .withString("pageStyle", "coupon")
                        .withString("toType", "vip_pop_comefrom_coupon")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            } else {
                ToastUtils.showShort("网络连接失败,请连接网络!");
            }
        } else if (id == R.id.public_freepopup_top_close) {
            // Closing the banner hides it and stores 0 under
            // vip_closeEasypayPreferentialActivityTime.
            topFreeLayout.setVisibility(View.GONE);
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
        } else if (id == R.id.public_freepopup_main_linearLayout) {
            // The stored close time is reset to 0 before opening the preferential page.
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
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

    //eventbus监听：引导点击照片恢复
    @Subscriber(tag = "guide_for_restore_pic", mode = ThreadMode.MAIN)
    public void onPicReStoreClickEvent(BackHomeEvent event) {
        // Only events of type 1 start photo recovery, and unlike the header tap this path does not
        // go through navigateVipIfNeeded.
        if (event.type == 1) {
            if (AppUtils.isFastClick()) return;
            startPhotoRecovery();
        }
    }

    /**
     * Subscribed for safebox_vip_success_message but takes no action.
     */
    @Subscriber(tag = "safebox_vip_success_message", mode = ThreadMode.MAIN)
    public void onVipSuccessEvent(BackHomeEvent event) {

    }

    //eventbus监听：弹窗解锁回调
    @Subscriber(tag = "safebox_video_success_message", mode = ThreadMode.MAIN)
    public void onVideoSuccessEvent(BackHomeEvent event) {
        // Type 5 marks a successful unlock: the unlock flag is cleared so shouldShowVideoUnlock
        // returns false until the day check sets it again, and the deleted-photo page opens with
        // the same extras navigateToTarget uses for modeDeletedPhoto.
        if (event != null && event.type == 5) {
            ToastUtils.showShort("弹窗解锁回调！");
            PrefsUtil.getInstance().putBoolean("pic_delete_unlock_video_key", false);
            ARouter.getInstance().build("/restore/PicRestoreRefactorActivity")
                    .withInt("pic_scan_mode", 1)
                    .withInt("pic_restore_page_mode", 2)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        }
    }

    //免费弹窗会员成功
    @Subscriber(tag = "free_vip_message",mode = ThreadMode.MAIN)
    public void onFreeVipSuccessEvent(BackHomeEvent event){
        // Shows the banner and hides it after 10000 ms; the handler is created on the main thread
        // because the subscriber mode is MAIN.
        topFreeLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topFreeLayout != null){
                    topFreeLayout.setVisibility(View.GONE);
                }
            }
        },10000);
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base class is destroyed; the quote list is dropped, and
        // randomQuote rebuilds it if called again.
        EventBusManager.getInstance().unregister(this);
        if (quoteList != null) {
            quoteList.clear();
            quoteList = null;
        }
        super.onDestroy();
        Timber.tag("hbq6").i("PicNewMainFragment-onDestroy");
    }

    /**
     * Cancels the coupon timer and hides its float, and stops the header animation and the ad
     * countdown; onResume restarts each of them.
     */
    @Override
    public void onPause() {
        Timber.tag("hbq6").i("PicNewMainFragment-onPause");
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            floatLayout.setVisibility(View.GONE);
        }
        viewHelper.stopAnim();
        countDownAdHelper.stopCountDown();
    }

    /**
     * Built lazily by randomQuote and released in onDestroy.
     */
    ArrayList<String> quoteList;

    /**
     * Picks an index in 0 to size minus 1; with the four quotes below nextInt(4) returns 0, 1, 2
     * or 3, so each quote can be chosen.
     */
    private String randomQuote() {
        if (quoteList == null) {
            quoteList = new ArrayList<>();
            quoteList.add("每一张照片都是珍贵的记忆");
            quoteList.add("有的故事已经结束，但回忆还在");
            quoteList.add("时光匆匆，珍贵的记忆犹如星辰");
            quoteList.add("照片让时光里的故事永不褪色");
        }
        int i = new Random().nextInt(quoteList.size());
        return quoteList.get(i);
    }

    /**
     * A null vipInfoService counts as not VIP, so userVip is false and the normal-user events and
     * report value "0" are used.
     */
    private void checkVip() {
        userVip = (vipInfoService!=null && vipInfoService.isVip("pic_restore")) ? true : false;
    }

    /**
     * Reads four switches from the service and sets the header texts for the chosen mode; with a
     * null service every flag is false, so the crown is hidden, tiles 3 to 6 are shown and items 7
     * and 8 are hidden.
     */
    private void loadVipState() {
        isVip = generalSwitchService != null && generalSwitchService.isOpenVip();
        vipLayout.setVisibility(isVip ? View.VISIBLE : View.GONE);
        showPhotoRecovery = generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch();
        if (showPhotoRecovery) {
            titleTextView.setText(getResources().getString(R.string.restore_select_pic_new_main_title));
            topTextView.setText("深度扫描手机照片");
            topButton.setText(getResources().getString(R.string.restore_pic_serch_title));
        } else {
            titleTextView.setText(getResources().getString(R.string.restore_pic_new_main_title));
            topTextView.setText("深度扫描手机误删照片");
            topButton.setText("一键恢复照片");
        }
        changeIconOpen = generalSwitchService != null && generalSwitchService.isOpen_ChangeIcon();
        passwordOpen = generalSwitchService != null && generalSwitchService.isOpen_SettingPassword();
    }

    /**
     * Binds the popup views and the top banner; the stored title and info replace the layout texts
     * only when those preferences exist, a missing key leaving the layout default.
     */
    private void initFreePopup(View rootView) {
        freePopupCloseImageView = rootView.findViewById(R.id.public_freepopup_top_close);
        freePopupTitleTextView = rootView.findViewById(R.id.public_freepopup_title_tv);
        freePopupInfoTextView = rootView.findViewById(R.id.public_freepopup_info_tv);
        freePopupMainLayout = rootView.findViewById(R.id.public_freepopup_main_linearLayout);
        freePopupMainLayout.setOnClickListener(this);
        freePopupCloseImageView.setOnClickListener(this);
        freePopupLayout = rootView.findViewById(R.id.public_freepopup_main);
        freePopupLayout.setOnClickListener(this);
        topFreeLayout = rootView.findViewById(R.id.pic_new_main_top_free_linearLayout);

        String vipPopTitle = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle",null);
        String vipPopInfo = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo",null);

        if (vipPopTitle != null){
            freePopupTitleTextView.setText(vipPopTitle);
        }

        if (vipPopInfo != null){
            freePopupInfoTextView.setText(vipPopInfo);
        }
    }

    /**
     * Returns true only for a non-VIP user ("pic_restore") with both the VIP switch and the
     * home-delete video-unlock switch on, and then only if pic_delete_unlock_video_key is stored
     * as true; any null service gives false.
     */
    private boolean shouldShowVideoUnlock() {
        if (vipInfoService != null && !vipInfoService.isVip("pic_restore") && generalSwitchService != null && generalSwitchService.isOpenVip() && generalSwitchService.isOpen_Home_Delete_VideoUnlock()) {
            // When the day check for pic_delete_unlock_pop with 1 passes, the unlock flag is set
            // to true; the flag stays set until onVideoSuccessEvent clears it.
            if (DateUtil.getShowTimeLimitDayOverZero("pic_delete_unlock_pop", 1)) {
                PrefsUtil.getInstance().putBoolean("pic_delete_unlock_video_key", true);
            }
            return PrefsUtil.getInstance().getBoolean("pic_delete_unlock_video_key", false);
        }
        return false;
    }

    /**
     * Returns true after routing to the payment page when the home-restore VIP switch is on and
     * the user lacks "normal_func" VIP; callers then skip the feature. With either service null it
     * returns false and the feature runs.
     */
    private boolean navigateVipIfNeeded() {
        if (generalSwitchService != null && generalSwitchService.Open_Home_Open_Restore_Vip() && vipInfoService != null && !vipInfoService.isVip("normal_func")) {
            ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                    .withString("uMengStr", "Home_restore_func")
                    .withString("pageFunction", "FUNCTION_HOME_RESTORE_FUNC")
                    .withString("pageScene", "FUNCTIONINFOTYPE_HOME_FUNC_RESTORE_CIICK")
                    .withString("pageStyle", "default")
                    .withString("toType", "vip_pop_comefrome_home")
                    .withBoolean("showVideoAds", false)
                    .navigation(mContext);
            return true;
        }
        return false;
    }

    /**
     * Maps each mode key to the extras of the target page: recover photo sends scan 1 and page 1,
     * deleted photo scan 1 and page 2, wechat photo 2, QQ photo 3, video 4 and wechat video 5,
     * each with page 1. Any other mode opens the bare path through Utils.navigation.
     */
    private void navigateToTarget(String path, int mode) {
        if (mode == modeRecoverPhoto) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 1)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modePrivacyBox) {
            ARouter.getInstance().build(path)
                    .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 1)
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modeDeletedPhoto) {
            // For deleted photos a user due for the video-unlock offer sees the unlock popup
            // instead of the restore page; onVideoSuccessEvent then opens the page after
            // unlocking.
            if (shouldShowVideoUnlock()) {
                VipPopBean vipPopBean = new VipPopBean();
                vipPopBean.setComeFrom("unlock_comefrome_pic_home_delete_func");
                ARouter.getInstance().build("/restore/PicVideoPopActivity")
                        .withSerializable("vipPopBean", vipPopBean)
                        .navigation(CommonApplication.getAppContext());
            } else {
                ARouter.getInstance().build(path)
                        .withInt("pic_scan_mode", 1)
                        .withInt("pic_restore_page_mode", 2)
                        .withString("comeFrom", "home_page")

                        .navigation(CommonApplication.getAppContext());
            }
        } else if (mode == modeWechatPhoto) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 2)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modeQqPhoto) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 3)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modeAlbum) {
            ARouter.getInstance().build(path)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modeVideo) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 4)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == modeWechatVideo) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 5)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else {
            Utils.navigation(CommonApplication.getAppContext(), path);
        }
    }

    /**
     * Fills a report with the given behaviour, function and scene, the VIP flag "1" or "0" from
     * userVip, and a fixed page code, then passes it to HttpCommonDataUtil.getHttpCommentBean
     * before FunctionReportUtils sends it.
     */
    private void reportFunction(String pageBehavior,String pageFunction,String pageScene){
        FunctionReportInfo info = new FunctionReportInfo();
        info.setPageFunction(pageFunction);
        info.setPageScene(pageScene);
        String uservip = userVip?"1":"0";
        info.setUserVip(uservip);
        info.setBehavior(pageBehavior);
        info.setPageCode("PicMainViewModel");
        HttpCommonDataUtil.getHttpCommentBean(info);
        FunctionReportUtils.getInstance().reportFunctionRequest(info);
    }

    /**
     * vipFailureTime is read as a deadline in epoch milliseconds; with no deadline or no coupon
     * price both preferences are reset and the float is hidden.
     */
    private void refreshCouponTimer() {

        Long dateT = PrefsUtil.getInstance().getLong("vipFailureTime",0L);
        String CouponPrice = PrefsUtil.getInstance().getString("CouponPrice",null);
        Timber.tag("hbq6").i("dateStr"+dateT);

        if (dateT == 0 || CouponPrice == null){
            PrefsUtil.getInstance().putLong("vipFailureTime",0L);
            PrefsUtil.getInstance().putString("CouponPrice",null);
            floatLayout.setVisibility(View.GONE);
            return;
        }

        // Example: a deadline of now plus 90000 gives leftTime 90000, so a 90-second countdown
        // starts and the float shows the price; a deadline already in the past also clears both
        // preferences and hides the float.
        Long leftTime = dateT - System.currentTimeMillis();

        if (leftTime > 0){
            startCountDown(leftTime);
            // startCountDown only builds the timer, so it is started here; onPause later cancels
            // it.
            if (countDownTimer != null){
                countDownTimer.start();
            }
            floatLayout.setVisibility(View.VISIBLE);
            floatTopTextView.setText(CouponPrice+"");
        }else {
            //time<=0 则不显示并且置空
            PrefsUtil.getInstance().putLong("vipFailureTime",0L);
            PrefsUtil.getInstance().putString("CouponPrice",null);
            floatLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the status bar transparent over the statusBarView placeholder with dark icons; run on
     * each resume and again in onDestroyView.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Refreshes everything that may change while another screen is in front: status bar, setting
     * texts, coupon countdown, free-VIP service, header animation and the home countdown ad.
     */
    @Override
    public void onResume() {

        super.onResume();
        Timber.tag("hbq6").i("PicNewMainFragment-onResume");
        initStatusBar();
        refreshSettingTexts();
        refreshCouponTimer();
        VipFreeServiceStarter.startFreeServiceIfNeeded(vipInfoService);


        viewHelper.startAnim(topConstraintLayout);

        // This logs the countdown switch. A missing service is logged as switched off.
        Logger.exi("countDown", "==generalSwitchService.isOpen_CountDown_Cpad()==", generalSwitchService != null && generalSwitchService.isOpen_CountDown_Cpad());
        // The ad countdown starts only when AppUtils.isRepairVipSelect is false and the countdown
        // switch is on; it then runs with 10 if the ad code has no controller info or is reported
        // showable.
        if (!AppUtils.isRepairVipSelect()) {
            if (generalSwitchService != null && generalSwitchService.isOpen_CountDown_Cpad()) {
                if (AdConfigCache.getInstance().getAdControllerInfo("home_countdown_ad_code", true) == null
                        || AdConfigCache.getInstance().isAdShowable("home_countdown_ad_code")) {
                    countDownAdHelper.startCountDown(getContext(), 10, "home_countdown_ad_code");
                }
            }
        }
    }

    /**
     * Only logs the lifecycle step before calling the base class.
     */
    public void onStart() {
        Timber.tag("hbq6").i("PicNewMainFragment-onStart");
        super.onStart();
    }

    /**
     * Only logs the lifecycle step before calling the base class.
     */
    public void onStop() {
        Timber.tag("hbq6").i("PicNewMainFragment-onStop");
        super.onStop();
    }

}
