/*
 * Shows an introduction page for one of six photo-repair functions and leads the user into it.
 * initData runs inject, event-bus registration, parseIntent, initLayout and initContent in that
 * order. The injected switch and VIP services feed parseIntent and initLayout, and the intent
 * extras fill fields that initContent uses to pick texts, analytics events and either a looping
 * Lottie animation or a before/after image slider. A tap on the intro area or the button reports
 * the click and calls startRepair. startRepair either opens the VIP purchase route or runs the
 * storage-permission flow, which opens a single-image picker and finishes this activity.
 */
package com.dranemex.module.picrepair.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.widget.NewImageCompareSlider;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/pricepair/PicRepairIntroductionActivity")
public class PicRepairIntroductionActivity extends BaseActivity implements View.OnClickListener {

    private LottieAnimationView lottieView;
    private TextView introTitle, introContent;
    private ImageView backImage;
    private TextView titleText;
    private NewImageCompareSlider imageCompareSlider;
    private TextView introButton;
    private ConstraintLayout introLayout;
    /**
     * A non-empty value selects the Lottie branch in initContent and makes onDestroy stop the
     * animation; it stays empty for functions shown with the slider.
     */
    private String animationPath = "";
    /**
     * Asset URIs for the slider's two images; only the one-key and blur functions set them.
     */
    private String foregroundImagePath = "";
    private String backgroundImagePath = "";

    /**
     * Function key read from extra PICKET_INTERCEPT_FROM_FUNC; it chooses texts and analytics
     * events and is forwarded to the image picker.
     */
    private String fromFunc;
    /**
     * Created in initContent; onResume and onPause call it without a null check.
     */
    private AnimController introHelper;

    private String uMengStr = null;
    private String pageFunction = null;
    private String pageScene = null;
    private String pageStyle = "default";
    private String toType = "";

    /**
     * Filled by ARouter inject in initData and may be null, so every use checks it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService switchService;

    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipService;


    /**
     * Leaves every field at its default when the intent or its extras are null.
     */
    private void parseIntent(){
        if (getIntent() != null && getIntent().getExtras() != null) {
            String from = getIntent().getExtras().getString("comeFrom");
            if (!TextUtils.isEmpty(from)) {
                // The ad check reads switchService, so inject must have run before parseIntent.
                if ("home_page".equals(from)){
                    //开关打开的时候才请求广告
                    if (switchService != null && switchService.isOpen_FunctionHome_Cpad()){
                        new AdCountDownHelper().showInsertAd(this, CommonConstants.homeToFuncAdCode, "pic_repair_introduction_place");
                    }
                }

            }
            uMengStr = getIntent().getStringExtra("uMengStr");
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            // getStringExtra gives null for an absent key, so pageStyle loses its "default" value
            // when the extra is missing.
            pageStyle = getIntent().getStringExtra("pageStyle");
            toType = getIntent().getStringExtra("toType");
            fromFunc = getIntent().getStringExtra("PICKET_INTERCEPT_FROM_FUNC");
        }
    }

    private void initContent() {

        introHelper = new AnimController();
        //设置返回图标颜色
        backImage.setColorFilter(Color.WHITE);
        //根据传入的fromFunc 设置界面显示
        if (!TextUtils.isEmpty(fromFunc)){
            // Each known key sets the toolbar title, headline and description, fires a _show event
            // and chooses either animationPath or the two slider paths. An unknown key changes no
            // text and leaves both paths empty, so the slider branch runs with empty paths.
            if ("from_pic_one_key_repair".equals(fromFunc)){

                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDRepair_Home_show");

                titleText.setText(R.string.vip_str_repair_one);
                introTitle.setText("高清修复图片");
                introContent.setText(getText(R.string.text_repair_blurry_photos));
                foregroundImagePath = "file:///android_asset/stickerview/hd_fix01.jpg";
                backgroundImagePath = "file:///android_asset/stickerview/hd_fix02.jpg";

            }else if ("from_pic_old_repair".equals(fromFunc)){

                UMengAgent.onEvent(CommonApplication.getAppContext(), "OldPhoto_Home_show");

                titleText.setText(R.string.vip_str_repair_two);
                introTitle.setText("老照片修复");
                introContent.setText(getText(R.string.text_restore_old_photos));
                animationPath = "pic_old_animation.json";

            }else if ("from_pic_miss_repair".equals(fromFunc)){

                UMengAgent.onEvent(CommonApplication.getAppContext(), "DamagedPhotos_Home_show");

                titleText.setText(R.string.vip_str_repair_three);
                introTitle.setText("文字模糊修复");
                introContent.setText(getText(R.string.text_complete_missing_details));
                animationPath = "pic_uneffect_animation.json";

            }else if ("from_pic_small_repair".equals(fromFunc)){

                UMengAgent.onEvent(CommonApplication.getAppContext(), "thumbnail_Home_show");

                titleText.setText(R.string.vip_str_repair_four);
                introTitle.setText("小图高清放大");
                introContent.setText(getText(R.string.text_enlarge_images));
                animationPath = "pic_small_animation.json";

            }else if ("from_pic_blur_repair".equals(fromFunc)){

                //动态模糊修复
                UMengAgent.onEvent(CommonApplication.getAppContext(), "blurryimage_Home_show");

                titleText.setText(R.string.vip_str_repair_five);
                introTitle.setText("动态模糊图修复");
                introContent.setText(getText(R.string.text_improve_image_clarity));
                foregroundImagePath = "file:///android_asset/stickerview/blur_hd01.jpg";
                backgroundImagePath = "file:///android_asset/stickerview/blur_hd02.jpg";

            }else if ("from_pic_face_repair".equals(fromFunc)){

                //人脸高清修复
                UMengAgent.onEvent(CommonApplication.getAppContext(), "face_Home_show");

                titleText.setText("人脸高清修复");
                introTitle.setText("人脸高清修复");
                introContent.setText(getText(R.string.text_face_enhancement));
                animationPath = "pic_face_animation.json";
            }
        }

        // The branch choice depends only on whether animationPath was set above, so exactly one of
        // the Lottie view and the slider is visible.
        if (!TextUtils.isEmpty(animationPath)) {
            lottieView.setVisibility(View.VISIBLE);
            imageCompareSlider.setVisibility(View.GONE);
            LottieAnimUtils.playAnimation(this,lottieView,animationPath);
            // 播放结束后重新播放
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarts the same file from the end callback, so the animation repeats;
                    // onDestroy calls stopAnimation with the same path.
                    LottieAnimUtils.playAnimation(PicRepairIntroductionActivity.this,lottieView,animationPath);
                }
            });
        } else {
            lottieView.setVisibility(View.GONE);
            imageCompareSlider.setVisibility(View.VISIBLE);
            imageCompareSlider.setForegroundImage(foregroundImagePath);
            imageCompareSlider.setBackgroundImage(backgroundImagePath);
        }
    }

    /**
     * 修复是否需要预付费
     */
    private boolean needsPrepayment(){
        // Counts as false when the switch service is missing, so the free-upload checks in
        // initLayout and startRepair still get evaluated.
        return switchService != null && switchService.isPrepaymentRequired();
    }

    private void sendInterstitialMessage(){
        // Posts BackHomeEvent(1) under the tag interstitial_to_home_message for whatever
        // subscriber listens on that tag; it is only called from onBackPressed.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "interstitial_to_home_message");
    }

    private void reportIntroClick(){
        // Uses the same keys as initContent, with the matching _click event names; an empty or
        // unknown key reports nothing.
        if (!TextUtils.isEmpty(fromFunc)){
            if ("from_pic_one_key_repair".equals(fromFunc)){
                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDRepair_Home_click");
            }else if ("from_pic_old_repair".equals(fromFunc)){
                UMengAgent.onEvent(CommonApplication.getAppContext(), "OldPhoto_Home_click");
            }else if ("from_pic_miss_repair".equals(fromFunc)){
                UMengAgent.onEvent(CommonApplication.getAppContext(), "DamagedPhotos_Home_click");
            }else if ("from_pic_small_repair".equals(fromFunc)){
                UMengAgent.onEvent(CommonApplication.getAppContext(), "thumbnail_Home_click");
            }else if ("from_pic_blur_repair".equals(fromFunc)){
                UMengAgent.onEvent(CommonApplication.getAppContext(), "blurryimage_Home_click");
            }else if ("from_pic_face_repair".equals(fromFunc)){
                //人脸高清修复
                UMengAgent.onEvent(CommonApplication.getAppContext(), "face_Home_click");
            }
        }
    }

    private void initLayout() {

        backImage = findViewById(R.id.public_toolbar_img_back);
        titleText = findViewById(R.id.public_toolbar_title);
        titleText.setTextColor(getResources().getColor(R.color.public_white));
        titleText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        imageCompareSlider = findViewById(R.id.sticker_view);
        lottieView = findViewById(R.id.pic_intro_lottie);
        introTitle = findViewById(R.id.pic_intro_title_tv);
        introContent = findViewById(R.id.pic_intro_content_tv);
        introLayout = findViewById(R.id.pic_repair_intro_constraintLayout);
        introButton = findViewById(R.id.pic_repair_intro_btn);

        UnPaidUploadTaskData unPaidUploadTaskData = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
        // The free-upload label needs all of these: no prepayment, no unpaid upload saved under
        // KEY_HAS_PICPAIR_UPLOAD_DATA, and a present VIP service reporting hdRestoration unpaid. A
        // missing VIP service therefore gives the "立即修复" label.
        if (!needsPrepayment() && unPaidUploadTaskData == null && (consumableVipService != null && !consumableVipService.hasPay("hdRestoration"))){
            introButton.setText("免费上传1张");
        } else {
            introButton.setText("立即修复");
        }

        // Both the whole intro area and the button lead to onClick, which treats the two ids the
        // same.
        introLayout.setOnClickListener(this);
        introButton.setOnClickListener(this);
    }

    /**
     * 存储权限判断
     */
    public void checkStoragePermission(String showType) {
        // With PERMISSION_DENIED stored, no explanation page opens. The no2 event fires at most
        // once, guarded by PIC_PERMISSION_NO, and only when showType is given.
        if (PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (showType != null) {
                if (!PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)){
                    Map<String, String> eventsMap = new HashMap<>();
                    PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO",true);
                    eventsMap.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", eventsMap);
                }
            }
        } else {
            // Without storage permission, the explanation page is started first with a new-task
            // flag; the permission request below still runs after either branch.
            if (!PermissionChecker2.hasStoragePermission()) {
                //没有权限，先吊起提示页面
                Intent intent = new Intent(this, PermissionMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permission_function_key", PermissionFunctionKey.REPAIR);
                startActivity(intent);
                if (showType != null) {
                    Map<String, String> eventsMap = new HashMap<>();
                    eventsMap.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", eventsMap);
                }
            }
        }
        // Runs on every call regardless of the branches above; the outcome arrives only through
        // these callbacks.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void requestSuccess() {
                if (showType != null) {
                    Map<String, String> eventsMap = new HashMap<>();
                    eventsMap.put("showType", showType);
                    // IS_PERMISSION_YES makes the ok event fire only once while that preference
                    // stays set.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)){
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES",true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", eventsMap);
                    }
                }
                if (PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_OK", false)){
                    PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_OK",true);
                }

                //打开图片选择页面
                ARouter.getInstance().build("/imgeditor/CropImagViewActivity")
                        .withInt("PICKET_INTERCEPT_PRIVACY_MODE",0)
                        .withInt("PICKET_INTERCEPT_MAX_COUNT",1)
                        .withLong("PICKET_INTERCEPT_MAX_SIZE",3 * 1024 * 1024)
                        .withBoolean("PICKET_INTERCEPT_IS_REPAIR",true)
                        .withString("PICKET_INTERCEPT_FROM_FUNC",fromFunc)
                        .navigation(PicRepairIntroductionActivity.this);

                // The picker launched above allows one image of at most 3 * 1024 * 1024 =
                // 3,145,728 bytes. Then message 1 is posted on pic_picmainviewmodel_message and
                // this activity finishes, so leaving the picker does not come back here.
                EventBusManager.getInstance().post(new IntWrapper(1),"pic_picmainviewmodel_message");
                finish();
            }

            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> eventsMap = new HashMap<>();
                    eventsMap.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", eventsMap);
                }
                // Sends the page-show event, then opens the repair permission guide with a
                // new-task flag through PublicPermissionUtil.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(PicRepairIntroductionActivity.this, 0);
                Intent intent = new Intent(PicRepairIntroductionActivity.this, PermissionRepairGuideActivity.class);
                intent.putExtra("permission_function_key", PermissionFunctionKey.REPAIR);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(PicRepairIntroductionActivity.this, intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permission, boolean allPermissionsGranted) {
                if (showType != null) {
                    Map<String, String> eventsMap = new HashMap<>();
                    eventsMap.put("showType", showType);
                    // The no1 event fires only when a requested permission was not granted, while
                    // message 2 is posted on every report.
                    if (!allPermissionsGranted){
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", eventsMap);
                    }
                }
                EventBusManager.getInstance().post(new IntWrapper(2),"pic_picmainviewmodel_message");

            }
        });
    }

    /**
     * 开始修复
     */
    public void startRepair(){

        UnPaidUploadTaskData unPaidUploadTaskData = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);

        // First case is a free upload: no prepayment, a present VIP service with no hdRestoration
        // uses left, and no saved unpaid upload. That goes straight to the permission flow.
        if (!needsPrepayment() &&(consumableVipService != null && !consumableVipService.hasConsumableCount("hdRestoration")) && unPaidUploadTaskData == null){
            checkStoragePermission("repair_intro");
            return;
        }


        // Otherwise, with no uses left and the VIP switch on, the consumable VIP page opens with
        // the tracking extras from parseIntent. Example: prepayment required, zero uses, VIP on
        // leads to the VIP page. Every other case, including a missing VIP service, falls through
        // to the permission flow.
        if(consumableVipService != null && !consumableVipService.hasConsumableCount("hdRestoration")){
            //跳转会员页面
            if (switchService != null && switchService.isOpenVip()){
                ARouter.getInstance().build("/vip/ConsumableVipActivity")
                        .withString("uMengStr",uMengStr)
                        .withString("pageFunction",pageFunction)
                        .withString("toType",toType)
                        .withBoolean("showVideoAds",false)
                        .withString("pageScene",pageScene)
                        .withString("pageStyle",pageStyle)
                        .withString("functionName","hdRestoration")
                        .navigation(PicRepairIntroductionActivity.this);
                return;
            }
        }

        checkStoragePermission("repair_intro");
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Styles the status bar during layout setup, with a dark colour and light icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_1e222b).statusBarDarkFont(false, 0.2F).init();
        return R.layout.pic_introduction_activity;
    }

    @Override
    public void onBackPressed() {
        // The message is posted before the default back handling finishes the activity.
        sendInterstitialMessage();
        super.onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // inject must come first because parseIntent and initLayout read the injected services.
        // initLayout must precede initContent, which uses the views it looks up.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy.
        EventBusManager.getInstance().register(this);
        parseIntent();
        initLayout();
        initContent();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pic_repair_intro_constraintLayout || id == R.id.pic_repair_intro_btn) {
            reportIntroClick();
            startRepair();
        }
    }

    @Override
    protected void onPause() {
        // introHelper animates introLayout only between onResume and onPause.
        introHelper.stopAnim();
        super.onPause();
    }

    @Override
    protected void onResume() {
        introHelper.startAnim(introLayout);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);

        // The Lottie stop only happens when the animation branch was taken, because animationPath
        // stays empty in slider mode.
        if (!TextUtils.isEmpty(animationPath)){
            LottieAnimUtils.stopAnimation(this,lottieView,animationPath);
        }
        super.onDestroy();
    }
}
