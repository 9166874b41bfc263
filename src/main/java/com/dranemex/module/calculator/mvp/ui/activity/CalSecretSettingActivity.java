/*
 * Shows the calculator's secret-code settings screen and sends each choice to the code-change page
 * with a type number: 3 sets a new code, 1 deletes it and 2 revises it. initData injects the
 * routed services, fills the views and picks one of two layouts from the launching intent.
 * onResume picks the set-code label again each time the screen returns. Setting a code is gated by
 * the unlock count stored in preferences: with both switches on and no lock_app VIP, a count of
 * zero sends the user to a reward-ad page, and a positive count is spent one per use. The two scan
 * animations restart each other in a loop, while onStart and onStop drive a separate
 * AnimController on the password row.
 */
package com.dranemex.module.calculator.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.calculator.R;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/calculator/CalSecretSettingActivity")
public class CalSecretSettingActivity extends BaseActivity {

    private RelativeLayout pswLayout;
    private LinearLayout changePswLayout;
    /**
     * Both buttons always share one visibility: they are shown together when a stored code exists
     * and hidden together when none does.
     */
    private LinearLayout deleteButton, changeButton;
    private TextView toolbarTitle, toolbarRightText, pswTextView;
    private View toolbarDivider;
    private LottieAnimationView scanAnimTop, scanAnimBottom;
    /**
     * Chooses the layout: 1 shows the set-code row and any other value shows the delete/change
     * block. It is overwritten from the intent extras when they are present.
     */
    private int changeType = 1;

    //付费实例
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    //总开关实例化
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Started in onStart and stopped in onStop, so the row animation runs only while the screen is
     * visible.
     */
    private AnimController scanHelper;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
        return R.layout.cal_secret_setting_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must run before the first read of vipInfoService and generalSwitchService
        // below. Until then both stay null, and every null-guarded check falls to its else branch.
        ARouter.getInstance().inject(this);

        pswLayout = findViewById(R.id.cal_setting_psw_relativeLayout);
        pswTextView = findViewById(R.id.cal_setting_psw_textView);
        changePswLayout = findViewById(R.id.cal_setting_change_psw_linearLayout);
        deleteButton = findViewById(R.id.cal_delete_secret_btn);
        changeButton = findViewById(R.id.cal_change_secret_btn);
        toolbarTitle = findViewById(R.id.public_toolbar_title);
        toolbarRightText = findViewById(R.id.public_tootbar_right);
        toolbarDivider = findViewById(R.id.public_toolbar_view);
        scanAnimTop = findViewById(R.id.cal_scan_anim);
        scanAnimBottom = findViewById(R.id.cal_scan_anim_bottom);


        scanHelper = new AnimController();

        // Stored count of video unlocks. A missing key reads as 0, which counts as having no
        // credit.
        int unlock = PrefsUtil.getInstance().getInt(CommonConstants.KEY_UNLOCK_COUNT, 0);

        //锁屏密码增加视频解锁，由付费中心逻辑控制
        if (generalSwitchService != null && generalSwitchService.isOpenVip() && generalSwitchService.isOpen_SetPassword_Unlock_VideoAd()
                && vipInfoService != null && !vipInfoService.isVip("lock_app") && unlock <= 0) {
            // The video-unlock label shows only when the VIP feature and the video-unlock switch
            // are both on, the user lacks lock_app VIP, and the count is 0 or less. onResume
            // repeats this same test.
            pswTextView.setText("看视频免费设密码");
        } else {
            pswTextView.setText(getResources().getString(R.string.cal_setting_password));
        }

        toolbarTitle.setText(getResources().getString(R.string.cal_password_title));
        toolbarRightText.setVisibility(View.GONE);
        toolbarDivider.setVisibility(View.GONE);

        // Deleting or changing needs an existing code, so an empty stored code hides both buttons.
        if (TextUtils.isEmpty(CalVerifyUtil.getVerifyCode())) {
            deleteButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.VISIBLE);
        }


        pswLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onSetPasswordClick(v);


            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(v);

            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReviseClick(v);

            }
        });

        // Each animation starts the other when it ends, so the top and bottom scans alternate with
        // no end; onDestroy cancels both to break the loop.
        scanAnimTop.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(CalSecretSettingActivity.this, scanAnimBottom, "cal_setting_psw_later.json");
                super.onAnimationEnd(animation);
            }
        });

        scanAnimBottom.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(CalSecretSettingActivity.this, scanAnimTop, "cal_setting_psw_before.json");
                super.onAnimationEnd(animation);
            }
        });
        // The intent and its extras are both null-checked. Without extras, changeType keeps its
        // default of 1 and the set-code row shows.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without
            // cal_secret_change_type give 0 and show the change block instead of the set-code row.
            changeType = getIntent().getExtras().getInt("cal_secret_change_type");
            String comeFrom = getIntent().getExtras().getString("comeFrom");
            if (!TextUtils.isEmpty(comeFrom) && "home_page".equals(comeFrom)) {
                if (generalSwitchService != null && generalSwitchService.isOpen_FunctionHome_Cpad()) {
                    if (vipInfoService != null && vipInfoService.isAdVip()) {
                        // The interstitial appears only when the screen was opened from the home
                        // page, the home function ad switch is on, and isAdVip returns true.
                        new AdCountDownHelper().showInsertAd(this, CommonConstants.homeToFuncAdCode, "secret_place");
                    }
                }
            }
        }
        // Example: changeType 1 shows only pswLayout, while changeType 2 (or 0) shows only the
        // delete/change block.
        if (changeType == 1) {
            pswLayout.setVisibility(View.VISIBLE);
            changePswLayout.setVisibility(View.GONE);
        } else {
            pswLayout.setVisibility(View.GONE);
            changePswLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The change page receives the same type number: 3 for set, 1 for delete and 2 for revise.
     */
    private void onSetPasswordClick(View v) {
        openChangeVerifyPage(3);
    }

    private void onDeleteClick(View v) {
        openChangeVerifyPage(1);
    }

    private void onReviseClick(View v) {
        openChangeVerifyPage(2);
    }

    /**
     * Logs an analytics event, applies the set-code gate, then opens the change page and closes
     * this one. Only type 3 is gated; delete and revise go straight through.
     */
    private void openChangeVerifyPage(int type) {
        if (1 == type) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "delete");
            UMengAgent.onEventCount(CommonApplication.getContext(), "SetPassword_home2_click", map);
        } else if (2 == type) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "revise");
            UMengAgent.onEventCount(CommonApplication.getContext(), "SetPassword_home2_click", map);
        } else if (3 == type) {
            UMengAgent.onEvent(CommonApplication.getContext(), "SetPassword_home1_click_set");
        }
        // Read again on each click, so any change to the count since initData is seen.
        int unlock = PrefsUtil.getInstance().getInt(CommonConstants.KEY_UNLOCK_COUNT, 0);

        //总开关锁屏密码是否开启
        if (3 == type) {
            // The outer check needs both switches on; the inner check needs a user without
            // lock_app VIP and with no credits left.
            if (generalSwitchService != null && generalSwitchService.isOpenVip() && generalSwitchService.isOpen_SetPassword_Unlock_VideoAd()) {
                if (vipInfoService != null && !vipInfoService.isVip("lock_app") && unlock <= 0) {
                    //去激励广告界面
                    ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                            .withString("key_for_full_code", "calsetting_novip_show_ad_code")
                            .withString(CommonConstants.KEY_COME_FROM, "unlock_ccomefrom_calsetting")
                            .navigation(CalSecretSettingActivity.this);
                    // Returns without finishing, so this screen stays under the ad page and
                    // onResume refreshes the label when the user comes back.
                    return;
                }
            }
        }


        // Spends one credit per set-code visit; for example, a count of 2 becomes 1. This runs
        // whether or not the switches are on, but only for users without lock_app VIP.
        if (3 == type) {
            if (vipInfoService != null && !vipInfoService.isVip("lock_app") && unlock > 0) {
                PrefsUtil.getInstance().putInt(CommonConstants.KEY_UNLOCK_COUNT, --unlock);
            }
        }
        // Passes the type on so the change page knows which operation to perform. finish then
        // removes this screen from the back stack.
        ARouter.getInstance().build("/calculator/CalChangeVerifyAcitivty").withInt("cal_secret_change_type", type).navigation(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing both views stops the mutual restart set up in initData.
        if (scanAnimTop != null) {
            scanAnimTop.cancelAnimation();
            scanAnimTop = null;
        }
        if (scanAnimBottom != null) {
            scanAnimBottom.cancelAnimation();
            scanAnimBottom = null;
        }
        // Each time this screen is destroyed, it sends BackHomeEvent(1) on the
        // interstitial_to_home_message tag.
        EventBusManager.getInstance().register(this);
        EventBusManager.getInstance().post(new BackHomeEvent(1), "interstitial_to_home_message");
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same label rule as initData, run again on every resume so the text updates after
        // returning from the ad or change page.
        int unlock = PrefsUtil.getInstance().getInt(CommonConstants.KEY_UNLOCK_COUNT, 0);
        //锁屏密码是否开启，是否VIP，视频解锁次数，判断vip由付费中心逻辑控制
        if (generalSwitchService != null && generalSwitchService.isOpenVip() && generalSwitchService.isOpen_SetPassword_Unlock_VideoAd()) {
            if (vipInfoService != null && !vipInfoService.isVip("lock_app") && unlock <= 0) {
                pswTextView.setText("看视频免费设密码");
            } else {
                pswTextView.setText(getResources().getString(R.string.cal_setting_password));
            }
        } else {
            pswTextView.setText(getResources().getString(R.string.cal_setting_password));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The target is pswLayout, so the animation runs on the set-code row even when the
        // changeType layout hides that row.
        scanHelper.startAnim(pswLayout);
    }

    @Override
    public void onStop() {
        super.onStop();
        scanHelper.stopAnim();
    }
}
