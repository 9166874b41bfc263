/*
 * Runs a home screen whose tiles lead to photo and video scan pages, a safe box, password and
 * icon-disguise settings, and VIP purchase pages. initView binds every clickable view to the
 * single onClick dispatcher. Remote switches read in refreshVipStatus decide the texts and which
 * tiles show. Scan tiles pass through checkStoragePermission, which either routes at once or
 * stores pendingPath and pendingMode for onActivityResult to finish the route through
 * navigateToScanPage. onResume refreshes status texts, the coupon countdown, the header animation
 * and the ad countdown, and onPause stops them. initView must run first, because initData,
 * onResume and onPause use the views and helpers it creates.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import timber.log.Timber;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registers this fragment under a route path, so other modules can build it through ARouter
 * without a compile-time reference.
 */
@Route(path = "/restore/PicTomatoMainFragment")
public class PicTomatoMainFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout topRelativeLayout;
    private ConstraintLayout topConstraintLayout;
    /**
     * These mode keys (1 to 8) are used only inside this class and are compared with == in
     * navigateToScanPage. They are mapped to other extras there; for example, scanModeWeChat (4)
     * is sent as pic_scan_mode 2.
     */
    private int scanModeRecover = 1;        //照片恢复
    private int scanModePrivacy = 2;            //图片隐私拦截
    private int scanModeDelete = 3;
    private int scanModeWeChat = 4;
    private int scanModeQQ = 5;
    private int scanModeGeneral = 6;
    private int scanModeVideo = 7;
    private int scanModeWeChatVideo = 8;

    /**
     * onClick sets these flags to true for the tile that was tapped. For item7 and item8, the flag
     * chosen depends on the current switch values.
     */
    private boolean clickedPrivacy = false;
    private boolean clickedDelete = false;
    private boolean clickedWeChat = false;
    private boolean clickedQQ = false;
    private boolean clickedVideo = false;
    private boolean clickedWeChatVideo = false;
    private boolean clickedPassword = false;
    private boolean clickedPasswordExtra = false;

    /**
     * Holds whether the user is a VIP for the "pic_restore" key, as set by checkVip. It differs
     * from isVip below, which is the remote switch that says whether VIP is offered at all.
     */
    private boolean isUserVip = false;
    private LottieAnimationView lottieAnimation;
    private TextView topTitleTv,topContentTv,topButton;
    private TextView item1TitleTv,item1InfoTv;
    private TextView item2TitleTv,item2InfoTv;
    private TextView item3TitleTv,item3InfoTv;
    private TextView item4TitleTv,item4InfoTv;
    private TextView item5TitleTv,item5InfoTv;
    private TextView item6TitleTv,item6InfoTv;
    private TextView item7TitleTv,item7InfoTv;
    private TextView item8TitleTv,item8InfoTv;
    private TextView floatTopTv, floatTopLeftTv, floatBottomTv;
    private RelativeLayout floatLayout;
    private RelativeLayout topVipLayout;
    private RelativeLayout item1Layout;
    private RelativeLayout item2Layout;
    private LinearLayout item3Layout;
    private LinearLayout item4Layout;
    private LinearLayout item5Layout;
    private LinearLayout item6Layout;
    private RelativeLayout item7Layout;
    private RelativeLayout item8Layout;
    private ImageView topVipImg;
    private ImageView item1Icon;
    private ImageView item2Icon;
    private ImageView item3Icon;
    private ImageView item4Icon;
    private ImageView item5Icon;
    private ImageView item6Icon;
    private ImageView item7Icon;
    private ImageView item8Icon;
    /**
     * refreshCouponCountdown creates a new timer whenever a coupon is still live, and onPause
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    private LinearLayout moreFuncLayout;

    private ImageView freePopupCloseImg;
    private TextView freePopupTitleTv, freePopupInfoTv;
    private RelativeLayout freePopupMain;
    private LinearLayout freePopupMainLayout;
    private LinearLayout freeTopLayout;
    /**
     * refreshVipStatus sets these four flags from generalSwitchService. Each one is false when
     * that service is null.
     */
    private boolean isVip;
    private boolean isPhotoRecoverySwitchOn;
    private boolean changeIconEnabled;
    private boolean passwordSettingEnabled;

    /**
     * ARouter.inject in initView fills these services. They can stay null, so the code checks each
     * one for null before calling it.
     */
    @Autowired(name = "/calculator/service/SecretInfoService")
    SecretInfoService mSecretInfoService;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    private AnimController animHelper;
    /**
     * Starts in onResume when the ad switch allows it, and stops in onPause.
     */
    private AdCountDownHelper adHelper = new AdCountDownHelper();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.restore_fragment_pic_tomato_main, container, false);
        // Injection has to happen before initData and onResume run, because both read the injected
        // services.
        ARouter.getInstance().inject(this);
        // Registering lets the @Subscriber methods below receive posts for their tags. onDestroy
        // unregisters.
        EventBusManager.getInstance().register(this);

        // onResume and onPause call animHelper without a null check, so they rely on initView
        // having run first.
        animHelper = new AnimController();

        lottieAnimation = (LottieAnimationView) root.findViewById(R.id.pic_new_main_top_img);
        topTitleTv = (TextView) root.findViewById(R.id.pic_new_main_top_tv);
        topContentTv = (TextView) root.findViewById(R.id.pic_new_main_top_content_tv);
        topButton = (TextView) root.findViewById(R.id.pic_new_main_top_but);
        // Each clickable view uses this fragment as its listener, and onClick tells them apart by
        // view id.
        topButton.setOnClickListener(this);
        moreFuncLayout = (LinearLayout) root.findViewById(R.id.more_func_llyt);

        topVipImg = (ImageView) root.findViewById(R.id.pic_new_main_top_title_vip_img);
        topVipImg.setOnClickListener(this);
        topVipLayout = (RelativeLayout) root.findViewById(R.id.pic_new_main_top_title_vip_linearLayout);
        topVipLayout.setOnClickListener(this);

        topRelativeLayout = (RelativeLayout) root.findViewById(R.id.pic_new_main_top_relativeLayout);
        topRelativeLayout.setOnClickListener(this);
        topConstraintLayout = (ConstraintLayout) root.findViewById(R.id.pic_new_main_top_constraintLayout);
        topConstraintLayout.setOnClickListener(this);

        item1Layout = (RelativeLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout1);
        item1Layout.setOnClickListener(this);
        item1Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img1);
        item1TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv1);
        item1InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv1);

        item2Layout = (RelativeLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout2);
        item2Layout.setOnClickListener(this);
        item2Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img2);
        item2TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv2);
        item2InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv2);

        item3Layout = (LinearLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout3);
        item3Layout.setOnClickListener(this);
        item3Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img3);
        item3TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv3);
        item3InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv3);

        item4Layout = (LinearLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout4);
        item4Layout.setOnClickListener(this);
        item4Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img4);
        item4TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv4);
        item4InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv4);

        item5Layout = (LinearLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout5);
        item5Layout.setOnClickListener(this);
        item5Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img5);
        item5TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv5);
        item5InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv5);

        item6Layout = (LinearLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout6);
        item6Layout.setOnClickListener(this);
        item6Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img6);
        item6TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv6);
        item6InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv6);

        item7Layout = (RelativeLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout7);
        item7Layout.setOnClickListener(this);
        item7Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img7);
        item7TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv7);
        item7InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv7);
        item8Layout = (RelativeLayout) root.findViewById(R.id.pic_new_main_bottom_relativeLayout8);
        item8Layout.setOnClickListener(this);
        item8Icon = (ImageView) root.findViewById(R.id.pic_new_main_bottom_img8);
        item8TitleTv = (TextView) root.findViewById(R.id.pic_new_main_rcv_content_tv8);
        item8InfoTv= (TextView) root.findViewById(R.id.pic_new_main_rcv_content_info_tv8);

        floatLayout = (RelativeLayout) root.findViewById(R.id.frame_home_float_rly);
        floatTopTv = (TextView) root.findViewById(R.id.frame_home_float_top_tv);
        floatTopLeftTv = root.findViewById(R.id.frame_home_float_top_left_tv);
        floatBottomTv = (TextView) root.findViewById(R.id.frame_home_float_bottom_tv);
        floatLayout.setOnClickListener(this);

        floatLayout.setFocusable(true);

        lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

        // Binds the free-popup views from the same root, so this call must come after inflation.
        initFreePopup(root);


        return root;
    }

    /**
     * Builds the timer but does not start it, so the caller must call start(). Ticks come every
     * 1000 ms, and each tick writes the remaining milliseconds, formatted by DateUtil, into
     * floatBottomTv.
     */
    private void startCountDown(long countdown) {
        countDownTimer = new CountDownTimer(countdown, 1000L) {
            @Override
            public void onTick(long l) {
                @SuppressLint("SimpleDateFormat") String time = DateUtil.formatDateTime(l);

                floatBottomTv.setText(time);

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the zero text is shown and the coupon float is hidden.
                floatBottomTv.setText("00:00:00");
                floatLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
            }
        };

    }

    /**
     * Sets status texts from preferences. When changeIconEnabled is true, item7 is the
     * icon-disguise tile and item8 is the password tile; otherwise item7 is the password tile.
     * Example: with the icon switch on, a non-empty secret and changeicon_status false, item8
     * shows the password-on text and item7 shows the disguise-off text.
     */
    private void refreshSecretStatus() {
        // The empty default means that a missing stored secret counts as "no password set".
        String secret = PrefsUtil.getInstance().getString("cal_recordSecret","");
        if(!TextUtils.isEmpty(secret)){
            if (!changeIconEnabled) {
                item7InfoTv.setText("已开启密码保护");
            } else {
                item8InfoTv.setText("已开启密码保护");
            }
        }else{
            if (!changeIconEnabled) {
                item7InfoTv.setText("未设置安全密码");
            } else {
                item8InfoTv.setText("未设置安全密码");
            }
        }
        // This writes to item7 only when the icon switch is on. In that case the password text
        // above went to item8, so the two writes do not collide.
        if (changeIconEnabled) {
            boolean iconstatus = PrefsUtil.getInstance().getBoolean("changeicon_status", false);
            if(iconstatus){
                item7InfoTv.setText("已开启图标伪装");
            }else{
                item7InfoTv.setText("未开启伪装图标");
            }
        }
        // The item1 safe-box text depends only on this flag, with false as the default.
        boolean safeBoxUserStatus = PrefsUtil.getInstance().getBoolean("safebox_user_status",false);
        if(safeBoxUserStatus){
            item1InfoTv.setText("正保护你的小秘密");
        }else{
            item1InfoTv.setText("小秘密泄露风险高");
        }

    }

    /**
     * Reads the flags set by refreshVipStatus, so that method must run first. Items 3 to 6 are
     * hidden when the photo-recovery switch is on. For item7 and item8: icon off and password on
     * hides item8 and turns item7 into the password tile; both off hides both; icon on and
     * password off hides item8; both on leaves both visible.
     */
    private void updateBottomMenuVisibility() {
        if (isPhotoRecoverySwitchOn) {
            item3Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            item5Layout.setVisibility(View.GONE);
            item6Layout.setVisibility(View.GONE);
        } else {
            item3Layout.setVisibility(View.VISIBLE);
            item4Layout.setVisibility(View.VISIBLE);
            item5Layout.setVisibility(View.VISIBLE);
            item6Layout.setVisibility(View.VISIBLE);
        }

        if (!changeIconEnabled && passwordSettingEnabled) {
            // INVISIBLE keeps the tile's space in the layout, while GONE (used for items 3 to 6)
            // removes it.
            item8Layout.setVisibility(View.INVISIBLE);
            // refreshSecretStatus, run from onResume, later rewrites this text from the stored
            // secret.
            item7InfoTv.setText("未设置安全密码");
            item7Icon.setImageResource(R.drawable.pic_tomato_password_secret);
            item7TitleTv.setText("密码设置");
        } else if (!changeIconEnabled && !passwordSettingEnabled) {
            item7Layout.setVisibility(View.INVISIBLE);
            item8Layout.setVisibility(View.INVISIBLE);
        } else if (changeIconEnabled && !passwordSettingEnabled) {
            item8Layout.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * onDestroy clears and drops this list.
     */
    ArrayList<String> pendingList;
    /**
     * These hold the target route and mode while the all-files-access guide is open. Only the
     * Android 11+ branch sets them, and onActivityResult reads them to finish the route.
     */
    String pendingPath;
    int pendingMode;

    /**
     * On Android 11+, the page opens directly when all-files access is already granted; otherwise
     * the guide opens for result 1100. Below Android 11, a message page may open,
     * PermissionChecker always runs, and its callbacks decide whether to navigate. When uMeng is
     * null, all analytics events are skipped.
     */
    private void checkStoragePermission(String path, int mode, String uMeng) {

        // Build.VERSION_CODES.R is API 30. From that level on, broad file access needs the
        // all-files-access grant instead of the storage runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            /**
             *
             * 11的机器适配
             * */
            if (!Environment.isExternalStorageManager()) {
                pendingPath = path;
                pendingMode = mode;
                Intent intent = new Intent(getActivity(), PermissionAllFileAccessGuideActivity.class);
                intent.putExtra("permission_function_key",PermissionFunctionKey.PIC_RESTORE);

                // Request code 1100 is matched in onActivityResult, which continues the flow.
                startActivityForResult(intent, 1100);
            } else {
                navigateToScanPage(path, mode);
            }
        } else {
            // A stored PERMISSION_DENIED flag (default false) skips the message page and records a
            // different analytics event.
            boolean aBoolean = PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED",false);
            if (!aBoolean) {
                if(!PermissionChecker2.hasStoragePermission()){
                    // This starts from the application context, not an activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK for that.
                    Intent intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (uMeng != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", uMeng);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_show", map);
                    }
                }

            }  else {
                if (uMeng != null) {
                    // The preference is set before the event is sent, so click_no2 is counted once
                    // for as long as PIC_PERMISSION_NO stays true.
                    if (!PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                        Map<String, String> map = new HashMap<>();
                        PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO",true);
                        map.put("showType", uMeng);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_no2", map);
                    }
                }
            }
            // Runs whether or not the branch above opened the message page.
            PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
                @Override
                public void reportPermission(List<String> permissionsName, boolean needLocation) {
                    if (uMeng != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", uMeng);
                        /**
                         * 用户不允许
                         * */
                        if (!needLocation) {
                            UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_no1", map);
                        }
                    }
                    // The event bus receives 2 on this tag when permission is refused;
                    // requestSuccess posts 1 on the same tag.
                    EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
                }

                @Override
                public void requestSuccess() {
                    if (uMeng != null ) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", uMeng);
                        // Uses the same once-only pattern as PIC_PERMISSION_NO: the ok event is
                        // sent only the first time IS_PERMISSION_YES flips to true.
                        if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                            PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES",true);
                            UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_ok", map);
                        }

                    }
                    Timber.tag(Logger.acan).d("PicNewMainFragment  requestSuccess   : ");
                    // Opens the scan page first, then posts the success code.
                    navigateToScanPage(path, mode);
                    EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");

                }


                @Override
                public void jumpPermissionDeniedActivity() {
                    if (uMeng != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", uMeng);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_page_show", map);
                    }
                    PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);
                    // The repair guide also uses the application context, so it needs the new-task
                    // flag as well.
                    Intent intent =new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0, false, false);
                }
            });

        }
    }


    private void refreshVipStatus() {
        // A null switch service makes every flag false, which hides the VIP badge, uses the
        // recovery texts and shows the more-functions area.
        isVip = (generalSwitchService != null && generalSwitchService.isOpenVip());
        topVipLayout.setVisibility(isVip ? View.VISIBLE : View.GONE);
        isPhotoRecoverySwitchOn = (generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch());

        if (isPhotoRecoverySwitchOn) {
            // When photo recovery is switched on, the header shows search wording and the
            // more-functions block is hidden; the else branch shows recovery wording.
            topButton.setText(getResources().getString(R.string.restore_pic_serch_title));
            topTitleTv.setText("照片深度查找");
            topContentTv.setText("深度扫描手机缓存照片");
            moreFuncLayout.setVisibility(View.GONE);
        } else {
            topTitleTv.setText("照片深度恢复");
            topContentTv.setText("深度扫描手机缓存照片");
            topButton.setText("一键恢复照片");
            moreFuncLayout.setVisibility(View.VISIBLE);
        }

        changeIconEnabled = (generalSwitchService != null && generalSwitchService.isOpen_ChangeIcon());
        passwordSettingEnabled = (generalSwitchService != null && generalSwitchService.isOpen_SettingPassword());

    }

    private void checkVip() {
        // Only initData calls this, so isUserVip keeps the value it had when the view was created.
        isUserVip = vipInfoService != null && vipInfoService.isVip("pic_restore");
    }

    private void initFreePopup(View root) {
        freePopupCloseImg = root.findViewById(R.id.public_freepopup_top_close);
        freePopupTitleTv = root.findViewById(R.id.public_freepopup_title_tv);
        freePopupInfoTv = root.findViewById(R.id.public_freepopup_info_tv);
        freePopupMainLayout = root.findViewById(R.id.public_freepopup_main_linearLayout);
        freePopupMainLayout.setOnClickListener(this);

        freePopupCloseImg.setOnClickListener(this);

        freePopupMain = root.findViewById(R.id.public_freepopup_main);
        freePopupMain.setOnClickListener(this);
        freeTopLayout = root.findViewById(R.id.pic_new_main_top_free_linearLayout);
        // A null preference value keeps the text from the layout; only stored strings replace it.
        String popTitle = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle", null);
        String popInfo = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo", null);
        if (popTitle != null) {
            freePopupTitleTv.setText(popTitle);
        }

        if (popInfo != null) {
            freePopupInfoTv.setText(popInfo);
        }
    }

    // 非会员且开启删除视频解锁时，每天首次置位解锁标记
    private boolean shouldShowDeleteUnlock() {
        // All four conditions must hold. When they do, the day-limit check may set the unlock key
        // to true, but the stored key decides the result. The key therefore stays true until
        // onVideoSuccessEvent clears it.
        if (vipInfoService != null && !vipInfoService.isVip("pic_restore") &&
                generalSwitchService != null && generalSwitchService.isOpenVip() &&
                generalSwitchService.isOpen_Home_Delete_VideoUnlock()) {

            if (DateUtil.getShowTimeLimitDayOverZero("pic_delete_unlock_pop", 1)) {
                PrefsUtil.getInstance().putBoolean("pic_delete_unlock_video_key", true);
            }
            return PrefsUtil.getInstance().getBoolean("pic_delete_unlock_video_key", false);
        }
        return false;
    }

    // 返回 true 表示已跳转到会员页
    private boolean redirectToVipIfNeeded() {
        // This checks the "normal_func" VIP key, not "pic_restore". Callers return right away on
        // true, so no permission flow starts once the user has been sent to the VIP page.
        if (generalSwitchService != null && generalSwitchService.Open_Home_Open_Restore_Vip() &&
                vipInfoService != null && !vipInfoService.isVip("normal_func")) {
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
     * Public entry point used by the header click and by onPicReStoreClickEvent. On Android 11+
     * with access already granted, checkStoragePermission may open the scan page before the
     * analytics event is sent.
     */
    public void onPhotoRecoveryClick() {
        reportFunctionClick("VipMenusellpupClick", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_HOME");

        checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeRecover, "PhotoRecovery");
        if (isUserVip) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_PhotoRecovery");
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_PhotoRecovery");

        }
    }

    /**
     * Maps each internal mode to route extras: recover gives scan 1 and page 1; delete gives scan
     * 1 and page 2, or the unlock popup; WeChat gives 2 and 1; QQ gives 3 and 1; video gives 4 and
     * 1; WeChat video gives 5 and 1. Privacy sets only the intercept flag, and general sends only
     * comeFrom.
     */
    private void navigateToScanPage(String path, int mode) {
        if (mode == scanModeRecover) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 1)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModePrivacy) {
            ARouter.getInstance().build(path)
                    .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 1)
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModeDelete) {
            // For a non-VIP user whose unlock flag is set, the video-unlock popup opens instead of
            // the delete scan page. onVideoSuccessEvent later opens the same delete page.
            if (shouldShowDeleteUnlock()) {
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
        } else if (mode == scanModeWeChat) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 2)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModeQQ) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 3)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModeGeneral) {
            ARouter.getInstance().build(path)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModeVideo) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 4)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (mode == scanModeWeChatVideo) {
            ARouter.getInstance().build(path)
                    .withInt("pic_scan_mode", 5)
                    .withInt("pic_restore_page_mode", 1)
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else {
            // Any mode not listed above falls back to plain path navigation.
            Utils.navigation(CommonApplication.getAppContext(), path);
        }
    }

    private void reportFunctionClick(String behavior, String functionName, String functionInfoType) {
        FunctionReportInfo functionReportInfo = new FunctionReportInfo();
        functionReportInfo.setPageFunction(functionName);
        functionReportInfo.setPageScene(functionInfoType);
        // The VIP field is the string "1" or "0", taken from isUserVip at the time of the call.
        functionReportInfo.setUserVip(isUserVip ? "1" : "0");
        functionReportInfo.setBehavior(behavior);
        functionReportInfo.setPageCode("PicMainViewModel");
        // The same info object goes through HttpCommonDataUtil.getHttpCommentBean and is then
        // passed to the reporter. The return value of getHttpCommentBean is not used.
        HttpCommonDataUtil.getHttpCommentBean(functionReportInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionReportInfo);
    }

    // 优惠券未过期时显示悬浮框并开始倒计时，否则清除优惠券信息
    private void refreshCouponCountdown() {
        // failureTime is an absolute expiry in epoch milliseconds, and 0 means there is no coupon.
        // Example: if failureTime is now + 90,000, remaining is 90,000, so a 90-second countdown
        // starts and the float shows the price.
        Long failureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
        String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
        Timber.tag("hbq6").i("dateStr" + failureTime);
        if (failureTime != 0L && couponPrice != null) {
            long remaining = failureTime - System.currentTimeMillis();
            if (remaining > 0L) {
                startCountDown(remaining);
                // startCountDown always assigns a timer, so this check passes right after that
                // call.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                floatLayout.setVisibility(View.VISIBLE);
                floatTopTv.setText("" + couponPrice);
            } else {
                // An expired coupon or a half-stored one (no time or no price) resets both
                // preferences, so the next resume finds no coupon.
                PrefsUtil.getInstance().putLong("vipFailureTime", 0L);
                PrefsUtil.getInstance().putString("CouponPrice", null);
                floatLayout.setVisibility(View.GONE);
            }
        } else {
            PrefsUtil.getInstance().putLong("vipFailureTime", 0L);
            PrefsUtil.getInstance().putString("CouponPrice", null);
            floatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * refreshVipStatus must run before updateBottomMenuVisibility, because the latter reads the
     * switch flags the former sets.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        checkVip();
        refreshVipStatus();
        updateBottomMenuVisibility();


    }

    /**
     * Left empty: this fragment sets up no dependency-injection component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Two steps on Android 11+: result 1100 comes from the guide. If it returned OK and access is
     * still missing, the system all-files settings screen opens for 1001. When 1001 returns, the
     * grant is checked directly instead of relying on resultCode, and the stored pending target is
     * opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 申请所有文件管理权限，针对android 11及以上的机型*/
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    //申请成功
                    navigateToScanPage(pendingPath, pendingMode);
                }

            }
        }
        if (requestCode == 1100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resultCode == Activity.RESULT_OK) {
                    if (!Environment.isExternalStorageManager()) {
                        // The package: URI aims the settings screen at this app's own entry
                        // instead of the full app list.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + CommonApplication.getAppContext().getPackageName()));
                        startActivityForResult(intent, 1001);
                    } else {
                        navigateToScanPage(pendingPath, pendingMode);
                    }
                }
            }
        }
    }

    /**
     * Nearly every branch drops repeated taps through AppUtils.isFastClick. Tiles 2 to 6 and the
     * header also check redirectToVipIfNeeded first. Tile 1 and tiles 7 and 8 skip that VIP
     * redirect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pic_new_main_bottom_relativeLayout1) {
            if (AppUtils.isFastClick()) {
                return;
            }
            clickedPrivacy = true;
            if (isUserVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_Privacybox");
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_normal_click_Privacybox");
            }
            reportFunctionClick("VipMenusellpupClick", "FUNCTION_BXX", "FUNCTIONINFOTYPE_BXX_HOME");
            // The safe box opens with no storage permission check.
            ARouter.getInstance()
                    .build("/safebox/SafeBoxActivity")
                    .withString("comeFrom", "home_page")
                    .navigation(CommonApplication.getAppContext());
        } else if (id == R.id.pic_new_main_bottom_relativeLayout2) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            clickedDelete = true;
            reportFunctionClick("VipMenusellpupClick", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_HOME");
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_delete");
            checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeDelete, "PhotoRecovery");
        } else if (id == R.id.pic_new_main_bottom_relativeLayout3) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            clickedWeChat = true;
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_wxPhotoRecovery");
            checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeWeChat, "PhotoRecovery");
        } else if (id == R.id.pic_new_main_bottom_relativeLayout4) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            clickedQQ = true;
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_QQPhotoRecovery");
            checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeQQ, "PhotoRecovery");
        } else if (id == R.id.pic_new_main_bottom_relativeLayout5) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_videoRecovery");
            clickedVideo = true;
            checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeVideo, "PhotoRecovery");
        } else if (id == R.id.pic_new_main_bottom_relativeLayout6) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_wx_videoRecovery");
            clickedWeChatVideo = true;
            checkStoragePermission("/restore/PicRestoreRefactorActivity", scanModeWeChatVideo, "PhotoRecovery");
        } else if (id == R.id.pic_new_main_bottom_relativeLayout7) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // item7 sets a different tracking flag depending on the photo-recovery switch, while
            // its action depends only on changeIconEnabled.
            if (isPhotoRecoverySwitchOn) {
                clickedWeChat = true;
            } else {
                clickedPassword = true;
            }
            // This matches updateBottomMenuVisibility and refreshSecretStatus: with the icon
            // switch on, item7 is the disguise tile; otherwise it is the password tile.
            if (changeIconEnabled) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_frameChangeIconActivity");
                ARouter.getInstance().build("/frame/FrameChangeIconActivity")
                        .withString("comeFrom", "home_page")
                        .navigation(v.getContext());
            } else {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_SetPassword");
                // A non-empty stored password opens the settings page in change mode (type 2).
                // Otherwise it opens in setup mode (type 1) with comeFrom set.
                if (mSecretInfoService != null && !TextUtils.isEmpty(mSecretInfoService.getUserData().getPassword())) {
                    Map<String, String> map = new HashMap();
                    map.put("type", "home2");
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                    // 密码 已设置
                    ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                            .withInt("cal_secret_change_type", 2)
                            .navigation(v.getContext());
                } else {
                    // 密码 未设置
                    Map<String, String> map = new HashMap();
                    map.put("type", "home1");
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                    ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                            .withInt("cal_secret_change_type", 1)
                            .withString("comeFrom", "home_page")
                            .navigation(v.getContext());
                }
            }
        } else if (id == R.id.pic_new_main_bottom_relativeLayout8) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // Only the tracking flag depends on these switches. The page opened below depends on
            // changeIconEnabled alone.
            if (isPhotoRecoverySwitchOn) {
                if (changeIconEnabled) {
                    clickedQQ = true;
                } else {
                    clickedWeChat = true;
                }
            } else {
                if (changeIconEnabled) {
                    clickedPasswordExtra = true;
                } else {
                    clickedPassword = true;
                }
            }
            // item8 is visible only when both switches are on, and that is the only case where
            // this branch opens the password page.
            if (changeIconEnabled) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_SetPassword");
                Timber.tag(Logger.acan).d("PicMainViewModel  onItemClick  mSecretInfoService : " + mSecretInfoService);
                if (mSecretInfoService != null && !TextUtils.isEmpty(mSecretInfoService.getUserData().getPassword())) {
                    Map<String, String> map = new HashMap();
                    map.put("type", "home2");
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                    // 密码 已设置
                    ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                            .withInt("cal_secret_change_type", 2)
                            .navigation(v.getContext());
                } else {
                    // 密码 未设置
                    Map<String, String> map = new HashMap();
                    map.put("type", "home1");
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                    ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                            .withInt("cal_secret_change_type", 1)
                            .withString("comeFrom", "home_page")
                            .navigation(v.getContext());
                }
            }
        } else if (id == R.id.pic_new_main_top_but || id == R.id.pic_new_main_top_constraintLayout || id == R.id.pic_new_main_top_relativeLayout) {
            // The header button and both header containers share the same VIP gate and then the
            // recovery flow.
            if (AppUtils.isFastClick()) {
                return;
            }
            if (redirectToVipIfNeeded()) return;
            onPhotoRecoveryClick();
        } else if (id == R.id.pic_new_main_top_title_vip_img || id == R.id.pic_new_main_top_title_vip_linearLayout) {
            //会员图标，点击进入会员页
            if (AppUtils.isFastClick()) {
                return;
            }
            // Without a network the VIP page is not opened, and a short toast is shown instead.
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
            if (AppUtils.isFastClick()) {
                return;
            }
            // The coupon float leads to the coupon-style VIP page, again only when a network is
            // available.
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
        } else if (id == R.id.public_freepopup_top_close) {  //关闭优惠活动悬浮框
            // Closing hides the free-offer banner and writes 0 into the close-time preference.
            freeTopLayout.setVisibility(View.GONE);
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);


        } else if (id == R.id.public_freepopup_main_linearLayout) {
            // Tapping the popup body also resets that close time before opening the offer page.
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

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from calling the subscriber methods after the fragment is
        // destroyed.
        EventBusManager.getInstance().unregister(this);
        if (pendingList != null) {
            pendingList.clear();
            pendingList = null;
        }
        super.onDestroy();
        Timber.tag("hbq6").i("PicNewMainFragment-onDestroy");
    }

    @Override
    public void onPause() {
        Timber.tag("hbq6").i("PicNewMainFragment-onPause");
        super.onPause();
        // Cancels the coupon timer and hides the float. The next onResume rebuilds both from
        // preferences.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            floatLayout.setVisibility(View.GONE);
        }
        // Stops the header animation and the ad countdown; onResume starts them again.
        animHelper.stopAnim();
        adHelper.stopCountDown();

    }

    @Subscriber(tag = "guide_for_restore_pic", mode = ThreadMode.MAIN)
    public void onPicReStoreClickEvent(BackHomeEvent event) {
        // Applies a blue status bar to the host activity before acting on the event.
        ImmersionBar.with(getActivity()).fitsSystemWindows(true).statusBarColor(R.color.public_color_386AF6).
                statusBarDarkFont(true, 0.2f).init();
        // Only event type 1 starts photo recovery. Unlike the header tap, this path skips
        // redirectToVipIfNeeded.
        if (event.type == 1) {
            if (AppUtils.isFastClick()) {
                return;
            }
            onPhotoRecoveryClick();
        }
    }

    @Override
    public void onResume() {

        // Sets the status-bar style before super.onResume, then refreshes everything that can
        // change while another page is open.
        setStatusBarStyle();
        super.onResume();
        Timber.tag("hbq6").i("PicNewMainFragment-onResume");
        refreshSecretStatus();
        refreshCouponCountdown();
        VipFreeServiceStarter.startFreeServiceIfNeeded(vipInfoService);

        animHelper.startAnim(topConstraintLayout);
        Logger.exi("countDown","==generalSwitchService.isOpen_CountDown_Cpad()==",generalSwitchService != null && generalSwitchService.isOpen_CountDown_Cpad());
        // The ad countdown needs the repair-VIP selection to be off and the switch to be on. A
        // missing ad controller config also counts as showable.
        if (!AppUtils.isRepairVipSelect()) {
            if (generalSwitchService != null &&
                    generalSwitchService.isOpen_CountDown_Cpad() &&
                    (AdConfigCache.getInstance().getAdControllerInfo("home_countdown_ad_code", true) == null ||
                            AdConfigCache.getInstance().isAdShowable("home_countdown_ad_code"))) {
                adHelper.startCountDown(getContext(), 10, "home_countdown_ad_code");
            }
        }
    }

    @Override
    public void onStart() {
        Timber.tag("hbq6").i("PicNewMainFragment-onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Timber.tag("hbq6").i("PicNewMainFragment-onStop");
        super.onStop();
    }

    @Subscriber(tag = "safebox_video_success_message", mode = ThreadMode.MAIN)
    public void onVideoSuccessEvent(BackHomeEvent event) {
        // Event type 5 clears the unlock key, so shouldShowDeleteUnlock returns false until the
        // day-limit check sets it again. It then opens the delete scan page with the same extras
        // as scanModeDelete.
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

    @Subscriber(tag = "free_vip_message", mode = ThreadMode.MAIN)
    public void onVipSuccessEvent(BackHomeEvent event) {
        // Shows the free-offer banner, then hides it after 10,000 ms. Because the event arrives on
        // the main thread, the new Handler posts to the main looper.
        freeTopLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (freeTopLayout != null) {
                    freeTopLayout.setVisibility(View.GONE);
                }

            }
        }, 10000);
    }

    /**
     * Applies ImmersionBar to this fragment: fit system windows, a purple status bar and a dark
     * status-bar font.
     */
    private void setStatusBarStyle() {
        if (generalSwitchService != null && generalSwitchService.Open_Home_Open_Guide() &&
                AppUtils.isHaveRestoreFuncApp() && PrefsUtil.getInstance().getBoolean("first_guide_picrestore_key", true)) { //引导页 与 有无照片恢复
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_6c55ff).
                    statusBarDarkFont(true, 0.2f).init();
        } else {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_6c55ff).
                    statusBarDarkFont(true, 0.2f).init();
        }
    }

    /**
     * This override does not call super. When the page is not yet added, it does nothing, and
     * onResume applies the style instead.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // A pager makes its current page visible before the page is added; ImmersionBar needs the
        // page's activity.
        if (menuVisible && isAdded()) {
            setStatusBarStyle();
        }
    }
}
