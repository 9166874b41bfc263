/*
 * Shows a settings screen that lists app permissions, each with an on/off label, opens a system or
 * guide screen when a row is tapped, and holds two ad-recommendation switches. initData binds the
 * views, makes this activity the single click listener for every permission row, picks visible
 * rows from AppUtils.getCurrentPackageType(), and wires the two switches from stored preferences.
 * onResume restyles the status bar and calls refreshPermissionStatus, so labels are re-read each
 * time the user returns from a settings or guide screen. A switch change is saved to PrefsUtil
 * first, then pushed into the ad SDK classes by applyPersonalizedRecommend or
 * applyProgrammaticRecommend.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kwad.sdk.api.KsAdSDK;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionLockRepairGuideActivity;
import com.garmedex.armscomponent.commonres.widget.cornerview.CommonHeightItemView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.app.init.AdConfigHelper;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class FramePermissionsSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One clickable row per permission; each is found in initData and told apart in onClick by its
     * view id, so a new row needs a layout id, a findViewById, a setOnClickListener and an onClick
     * branch.
     */
    private RelativeLayout cameraLayout, storageLayout, deviceInformationLayout, positionLayout, sportPermissionLayout
            , calendarPermissionLayout, otherSoftTopLayout, selfStartingLayout, batteryLayout,usageAccessLayout,backgroundPopupLayout;
    /**
     * Status labels paired with the rows above, all rewritten by refreshPermissionStatus;
     * toolbarTitle is the shared toolbar's title text.
     */
    private TextView cameraText, storageText, deviceInformationText, positionText, sportPermissionText
            , calendarPermissionText, otherSoftTopText, selfStartingText, batteryText, usageAccessText, backgroundPopupText,toolbarTitle;
    /**
     * Tinted white in onResume, and only for the PACKAGE_FOR_MYMV package type.
     */
    private ImageView backImage;

    private View toolbarView;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Every lookup here must succeed: the listener calls and the visibility switch below
        // dereference these fields with no null checks, unlike the two ad switches in
        // initRecommendSwitches.
        cameraLayout = findViewById(R.id.frame_permissions_camera);
        storageLayout = findViewById(R.id.frame_permissions_storage);
        deviceInformationLayout = findViewById(R.id.frame_permissions_device_information);
        positionLayout = findViewById(R.id.frame_permissions_position);
        sportPermissionLayout = findViewById(R.id.frame_sport_permission_position);
        calendarPermissionLayout = findViewById(R.id.frame_calendar_permission_position);
        otherSoftTopLayout = findViewById(R.id.frame_otherSoftTop_permission_position);
        selfStartingLayout = findViewById(R.id.frame_selfStarting_permission_position);
        batteryLayout = findViewById(R.id.frame_battery_permission_position);
        usageAccessLayout = findViewById(R.id.frame_usageAccess_permission_position);
        backgroundPopupLayout = findViewById(R.id.frame_bckgroundPopup_permission_position);
        cameraText = findViewById(R.id.frame_permissions_camera_tx);
        storageText = findViewById(R.id.frame_permissions_storage_tx);
        deviceInformationText = findViewById(R.id.frame_permissions_device_information_tx);
        positionText = findViewById(R.id.frame_permissions_position_tx);
        sportPermissionText = findViewById(R.id.frame_sport_permission_position_tx);
        calendarPermissionText = findViewById(R.id.frame_calendar_permission_position_tx);
        otherSoftTopText = findViewById(R.id.frame_otherSoftTop_permission_position_tx);
        selfStartingText = findViewById(R.id.frame_selfStarting_permission_position_tx);
        batteryText = findViewById(R.id.frame_battery_permission_position_tx);
        usageAccessText = findViewById(R.id.frame_usageAccess_permission_position_tx);
        backgroundPopupText = findViewById(R.id.frame_bckgroundPopup_permission_position_tx);
        toolbarTitle = findViewById(R.id.public_toolbar_title);
        toolbarView = findViewById(R.id.public_toolbar_view);
        backImage = findViewById(R.id.public_toolbar_img_back);
        // All rows share this activity as listener, and onClick tells them apart by view id.
        cameraLayout.setOnClickListener(this);
        storageLayout.setOnClickListener(this);
        deviceInformationLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        sportPermissionLayout.setOnClickListener(this);
        calendarPermissionLayout.setOnClickListener(this);
        otherSoftTopLayout.setOnClickListener(this);
        selfStartingLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        usageAccessLayout.setOnClickListener(this);
        backgroundPopupLayout.setOnClickListener(this);
        toolbarTitle.setText(getResources().getString(R.string.frame_setting_pre));
        toolbarView.setVisibility(View.GONE);
        // The visibility table below depends only on the package type. positionLayout is set in no
        // branch. The otherSoftTop, selfStarting, battery, usageAccess and backgroundPopup rows
        // are set only in the lock branch. Outside those cases, each of these rows keeps the
        // visibility the layout file gives it.
        int appType = AppUtils.getCurrentPackageType();
        // Example: a picture package type shows storage and hides camera, device information,
        // sport and calendar, the same result as the final else branch.
        if (appType == AppUtils.PACKAGE_FOR_PIC || appType == AppUtils.PACKAGE_FOR_PICTOMATO) {
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_CLEAN) {//清理
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_PHONEMASTER) {//手机管家
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_MYMV) {
            cameraLayout.setVisibility(View.VISIBLE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.VISIBLE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_STAR) {
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.GONE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_WIFI) {//网络
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_PICMONKEY) {
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_PICLEMON) {//柠檬
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        } else if (appType == AppUtils.PACKAGE_FOR_SCANMASTER || appType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        }else if (appType == AppUtils.PACKAGE_FOR_HEALTHY) {//健康
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.GONE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.VISIBLE);
            calendarPermissionLayout.setVisibility(View.VISIBLE);
        }else if (appType == AppUtils.PACKAGE_FOR_LOCKAPP || appType==AppUtils.PACKAGE_FOR_RELEASEPHONE) {//锁屏
            storageLayout.setVisibility(View.VISIBLE);
            otherSoftTopLayout.setVisibility(View.VISIBLE);
            selfStartingLayout.setVisibility(View.VISIBLE);
            batteryLayout.setVisibility(View.VISIBLE);
            usageAccessLayout.setVisibility(View.VISIBLE);
            backgroundPopupLayout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.GONE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        }else {
            cameraLayout.setVisibility(View.GONE);
            storageLayout.setVisibility(View.VISIBLE);
            deviceInformationLayout.setVisibility(View.GONE);
            sportPermissionLayout.setVisibility(View.GONE);
            calendarPermissionLayout.setVisibility(View.GONE);
        }
        // Called once the views are bound. The ad switches are null-checked there, so a layout
        // without them just skips that wiring.
        initRecommendSwitches();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_activity_permissions;
    }

    @Override
    public void onClick(View v) {
        // The camera, storage, device-information, position, sport and calendar rows all make the
        // same PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0) call, whichever of
        // them was tapped.
        if (v.getId() == R.id.frame_permissions_camera) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_permissions_storage) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_permissions_device_information) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_permissions_position) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_sport_permission_position) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_calendar_permission_position) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this, 0);
        } else if (v.getId() == R.id.frame_usageAccess_permission_position) {//应用使用
            // The usage-access settings are opened first. The check right after it decides whether
            // a guide screen is also started.
            PublicPermissionUtil.gotoUsageAccessPermissions();

            if(!PermissionChecker2.hasUsageAccessPermission()) {
                // The intent is built on the application context, so FLAG_ACTIVITY_NEW_TASK is
                // set, as Android requires when starting an activity from a non-activity context.
                // Each guide launch in this method passes its own permission_repair_key: 1009
                // here, 1007 for otherSoftTop, and 1010, 1008 and 1011 through ARouter below.
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionLockRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permission_repair_key", 1009);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0,false,false);
            }

        } else if (v.getId() == R.id.frame_otherSoftTop_permission_position) {

            // Same pattern as usage access: open the settings through PublicPermissionUtil, then
            // start the guide only if hasOtherSoftTopPermission() is still false.
            PublicPermissionUtil.gotoOtherSoftPermissions(this);
            if(!PermissionChecker2.hasOtherSoftTopPermission()) {
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionLockRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permission_repair_key", 1007);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0,false,false);
            }
        } else if (v.getId() == R.id.frame_selfStarting_permission_position) {
            // Self-start has no system check here. A tap always navigates to the
            // /lockapp/LockRepairGuideActivity route with key 1010, and its label comes from a
            // stored preference.
            ARouter.getInstance().build("/lockapp/LockRepairGuideActivity")
                    .withInt("permission_repair_key", 1010).navigation(this);

        } else if (v.getId() == R.id.frame_battery_permission_position) {//电池

            // Battery is the reverse of the rows above. Without the permission only the guide
            // route opens, with key 1008; with it, the battery settings open directly.
            if(!PermissionChecker2.hasBatteryPermission()) {
                ARouter.getInstance().build("/lockapp/LockRepairGuideActivity")
                        .withInt("permission_repair_key", 1008).navigation(this);
            }else{
                PublicPermissionUtil.gotoBatteryPermissions();
            }
        } else if (v.getId() == R.id.frame_bckgroundPopup_permission_position) {//后台弹窗
           // Background pop-up always opens the guide route with key 1011. Like self-start, its
           // status comes from a preference rather than from PermissionChecker2.
           ARouter.getInstance().build("/lockapp/LockRepairGuideActivity")
                    .withInt("permission_repair_key", 1011).navigation(this);
        }
    }

    @Override
    protected void onResume() {
        // onResume runs on first display and on every return, so the status bar styling and the
        // permission labels are reapplied after each visit to a settings or guide screen.
        super.onResume();
        int appType = AppUtils.getCurrentPackageType();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true,0.2f)
                .init();
        // For PACKAGE_FOR_MYMV the back icon is tinted white, and the layout may extend under the
        // status bar.
        if(appType== AppUtils.PACKAGE_FOR_MYMV){
            backImage.setColorFilter(getResources().getColor(R.color.public_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Labels are refreshed here rather than in initData so that they pick up permission
        // changes made while the user was in another screen.
        refreshPermissionStatus();
    }

    /**
     * Restores the two ad switches from PrefsUtil and attaches listeners that save and apply each
     * later change.
     */
    private void initRecommendSwitches() {
        // Both preferences default to true, so with no stored value both switches start checked.
        final boolean isPersonalized = PrefsUtil.getInstance().getBoolean(CommonConstants.adRecommendKey, true);
        final boolean isProgrammatic = PrefsUtil.getInstance().getBoolean(CommonConstants.adProgramKey, true);

        CommonHeightItemView personalizedItem = (CommonHeightItemView) findViewById(R.id.item_personalized_recommend);
        CommonHeightItemView programmaticItem = (CommonHeightItemView) findViewById(R.id.item_programed_advertisement);

        // Each switch is optional: if its id is not in this layout, the lookup returns null and
        // the switch is skipped.
        if (personalizedItem != null) {
            // The saved state is set before the listener is attached, so this initial set cannot
            // reach the listener. The SDKs are updated only when the user toggles a switch.
            personalizedItem.setCheck(isPersonalized);
            personalizedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The preference is written before the SDK call, so the stored choice is kept
                    // even if applying it throws afterwards.
                    PrefsUtil.getInstance().putBoolean(CommonConstants.adRecommendKey, isChecked);
                    applyPersonalizedRecommend(isChecked);
                }
            });
        }

        if (programmaticItem != null) {
            programmaticItem.setCheck(isProgrammatic);
            programmaticItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PrefsUtil.getInstance().putBoolean(CommonConstants.adProgramKey, isChecked);
                    applyProgrammaticRecommend(isChecked);
                }
            });
        }
    }

    /**
     * Pushes one on/off choice into three ad SDK classes, each with its own encoding. Example:
     * isOpen=true gives KsAdSDK.setPersonalRecommend(true), GlobalSetting.setPersonalizedState(0)
     * and buildPersonalAdsJson(1). isOpen=false gives false, 1 and 0.
     */
    private void applyPersonalizedRecommend(boolean isOpen) {
        Logger.exi(Logger.acan, "Personal-开关状态：", String.format("%s个性化推荐", isOpen ? "开启" : "关闭"));

        KsAdSDK.setPersonalRecommend(isOpen);
        // The GlobalSetting value is inverted against the boolean: per the log line below, 1 means
        // personalization is switched off.
        GlobalSetting.setPersonalizedState(isOpen ? 0 : 1);
        // The TTAdSdk config is rebuilt from AdConfigHelper JSON, where 1 means personalized ads
        // stay on, per the log text below.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(AdConfigHelper.buildPersonalAdsJson(isOpen ? 1 : 0)).build());

        // buildPersonalAdsJson is called a second time here only to log the same JSON that was
        // sent.
        Logger.exi(Logger.acan, "Personal-TTAdSdk", AdConfigHelper.buildPersonalAdsJson(isOpen ? 1 : 0),"1 不屏蔽（开启个性化推荐）， 非1屏蔽（关闭个性化推荐）");
        Logger.exi(Logger.acan, "Personal-GDTSDK",  GlobalSetting.getPersonalizedState() ,"非1开启（开启个性化推荐），1 屏蔽（关闭个性化推荐）");
    }

    /**
     * Only KsAdSDK receives the programmatic setting; GlobalSetting and TTAdSdk are not touched by
     * this switch.
     */
    private void applyProgrammaticRecommend(boolean isOpen) {
        Logger.exi(Logger.acan, "Personal-程序化推荐开关", isOpen);

        KsAdSDK.setProgrammaticRecommend(isOpen);
    }
    /**
     * A granted permission labels its row with frame_permissions_on in public_color_959292,
     * otherwise with frame_permissions_off in public_color_EE8381. All eleven labels are updated,
     * including those of rows hidden in initData, so every one of these TextViews must exist in
     * the layout.
     */
    private void refreshPermissionStatus() {
        if (PermissionChecker2.hasCameraPermission()) {//相机
            cameraText.setText(getResources().getString(R.string.frame_permissions_on));
            cameraText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            cameraText.setText(getResources().getString(R.string.frame_permissions_off));
            cameraText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasStoragePermission()) {//存储
            storageText.setText(getResources().getString(R.string.frame_permissions_on));
            storageText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            storageText.setText(getResources().getString(R.string.frame_permissions_off));
            storageText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasDeviceInformationPermission()) {//设备信息
            deviceInformationText.setText(getResources().getString(R.string.frame_permissions_on));
            deviceInformationText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            deviceInformationText.setText(getResources().getString(R.string.frame_permissions_off));
            deviceInformationText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasLocationPermission()) {//位置
            positionText.setText(getResources().getString(R.string.frame_permissions_on));
            positionText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            positionText.setText(getResources().getString(R.string.frame_permissions_off));
            positionText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasSportPermission()) {//运动权限
            sportPermissionText.setText(getResources().getString(R.string.frame_permissions_on));
            sportPermissionText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            sportPermissionText.setText(getResources().getString(R.string.frame_permissions_off));
            sportPermissionText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasCalendarPermission()) {//日历
            calendarPermissionText.setText(getResources().getString(R.string.frame_permissions_on));
            calendarPermissionText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            calendarPermissionText.setText(getResources().getString(R.string.frame_permissions_off));
            calendarPermissionText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasOtherSoftTopPermission()) {//其他软件顶部
            otherSoftTopText.setText(getResources().getString(R.string.frame_permissions_on));
            otherSoftTopText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            otherSoftTopText.setText(getResources().getString(R.string.frame_permissions_off));
            otherSoftTopText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        // Self-start status comes from the LOCK_SELFSTARTING_STATUS preference, which defaults to
        // off; nothing in this class writes that key.
        if (PrefsUtil.getInstance().getBoolean("LOCK_SELFSTARTING_STATUS",false)) {//自启动
            selfStartingText.setText(getResources().getString(R.string.frame_permissions_on));
            selfStartingText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            selfStartingText.setText(getResources().getString(R.string.frame_permissions_off));
            selfStartingText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasBatteryPermission()) {//电池
            batteryText.setText(getResources().getString(R.string.frame_permissions_on));
            batteryText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            batteryText.setText(getResources().getString(R.string.frame_permissions_off));
            batteryText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        if (PermissionChecker2.hasUsageAccessPermission()) {//应用使用情况权限
            usageAccessText.setText(getResources().getString(R.string.frame_permissions_on));
            usageAccessText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            usageAccessText.setText(getResources().getString(R.string.frame_permissions_off));
            usageAccessText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }
        // Background pop-up works the same way through LOCK_BACKGROUND_STATUS, which also defaults
        // to off.
        if (PrefsUtil.getInstance().getBoolean("LOCK_BACKGROUND_STATUS",false)) {//后台弹窗
            backgroundPopupText.setText(getResources().getString(R.string.frame_permissions_on));
            backgroundPopupText.setTextColor(getResources().getColor(R.color.public_color_959292));
        } else {
            backgroundPopupText.setText(getResources().getString(R.string.frame_permissions_off));
            backgroundPopupText.setTextColor(getResources().getColor(R.color.public_color_EE8381));
        }

    }

}
