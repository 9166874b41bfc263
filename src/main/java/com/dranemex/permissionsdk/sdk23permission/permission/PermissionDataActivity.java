/*
 * Shows a reminder that file management permission is needed, with red wording and a top image
 * chosen by an int pageType (1101 to 1108) and by whether the page was relaunched after Back.
 * initData injects the switch service through ARouter, reads the intent extras, fills the text and
 * images, and attaches an end listener to the bottom animation. The first Back press starts a new
 * instance in the "backhome" state through PublicPermissionUtil. Taps on the animation or the
 * background close the page, and onResume styles the status bar.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.permissionsdk.R;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.open.umeng.push.UMengAgent;

//权限提醒页
public class PermissionDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bottom Lottie view, also a close target. Its end listener starts the scan animation again
     * each time it finishes.
     */
    private LottieAnimationView animationView;

    /**
     * Root layout, registered as a close target in initData.
     */
    private FrameLayout mainLayout;
    /*上屏文案*/
    private TextView topTextView;
    /**
     * Shown with a per-page picture in the normal state and hidden in the backhome state.
     */
    private ImageView topImage1;
    /**
     * Shown only in the backhome state, in place of topImage1.
     */
    private ImageView topImage2;
    /*是否为按返回键后重新打开的页面*/
    private boolean backHome = false;

    //页面类型
    private int pageType = 1;

    /**
     * NEW_TASK lets a non-activity context launch this page; NO_ANIMATION suppresses the
     * transition.
     */
    public static void start(Context context, int pageType) {
        Intent starter = new Intent(context, PermissionDataActivity.class);
        // Read back in initData with a default of 1. The value 1 matches no branch, so the
        // highlighted phrase is empty.
        starter.putExtra("pageType", pageType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(starter);
    }

    /**
     * Filled by the ARouter inject call at the start of initData. Before that call it is null.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Only read for pageType 1101. True selects the "find" (查找) wording, and false selects the
     * "recover" (恢复) wording.
     */
    private boolean photoRecoverySwitch = false;

    //Activity初始化参数接口
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before generalSwitchService is read in the 1101 branches below.
        ARouter.getInstance().inject(this);

        //数据初始化
        Intent intent = getIntent();
        // This is reset on every init so a reused instance does not keep the reopened state.
        backHome = false;
        if (intent != null) {
            // Any other value, including null, leaves backHome false.
            final String type = intent.getStringExtra("type");
            //页面类型
            pageType = intent.getIntExtra("pageType", 1);

            // A page reopened after Back carries type "backhome". It shows the loss wording
            // ("cannot ...") with the second image and logs a different event.
            if (type != null && "backhome".equals(type)) {
                //按返回键后重新打开的页面
                backHome = true;
            }
        }

        //设置动画
        animationView = findViewById(R.id.pic_permission_dialog_bottom_LinearLayout);
        // Clicks go to onClick, which finishes the page.
        animationView.setOnClickListener(this);

        mainLayout = findViewById(R.id.pic_permission_dialog_main_relativeLayout);
        mainLayout.setOnClickListener(this);

        //设置上屏标题
        topTextView = findViewById(R.id.pic_permission_dialog_top_tv1);
        topImage1 = findViewById(R.id.pic_permission_data_top_img1);
        topImage2 = findViewById(R.id.pic_permission_data_top_img2);

        // Both branches wrap a page-specific phrase in a red font tag. For example, pageType 1104
        // in the normal state renders "需开启【文件管理权限】，才能 " followed by red "清理微信垃圾".
        String content1;
        if (backHome) {
            // The relaunched page logs the Retention variant of the show event. The first page
            // logs storage_ApplyFor3_show.
            UMengAgent.onEvent(CommonApplication.getAppContext(), "storage_ApplyFor3_Retention_show");
            String finalBtn;
            // For 1101 the wording depends on the photo recovery switch; if the service is
            // missing, the switch stays false.
            if (pageType == 1101) {
                if (generalSwitchService != null) {
                    photoRecoverySwitch = generalSwitchService.isShow_PhotoRecovery_Switch();
                }
                // The switch is queried on every initData, so a reopened page picks up the current
                // value.
                finalBtn = photoRecoverySwitch ? "无法查找微信图片" : "无法恢复微信图片";
            } else if (pageType == 1102) {
                finalBtn = "无法删除微信图片";
            } else if (pageType == 1103 || pageType == 1108) {
                // 1103 and 1108 share the same phrase.
                finalBtn = "无法清理更多垃圾";
            } else if (pageType == 1104) {
                finalBtn = "无法清理微信垃圾";
            } else if (pageType == 1105) {
                finalBtn = "无法清理QQ垃圾";
            } else if (pageType == 1106) {
                finalBtn = "无法清理短视频垃圾";
            } else if (pageType == 1107) {
                finalBtn = "无法清理下载垃圾";
            } else {
                // An unknown pageType produces an empty font tag, so the top text is blank.
                finalBtn = "";
            }
            content1 = "<font color='#F23F14'>" + finalBtn + "</font>";
            topTextView.setText(Html.fromHtml(content1));

            // Visibility is set explicitly in both branches, so the layout defaults do not decide
            // which image appears.
            topImage1.setVisibility(View.GONE);
            topImage2.setVisibility(View.VISIBLE);
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "storage_ApplyFor3_show");
            String finalBtn;
            if (pageType == 1101) {
                if (generalSwitchService != null) {
                    photoRecoverySwitch = generalSwitchService.isShow_PhotoRecovery_Switch();
                }
                finalBtn = photoRecoverySwitch ? "查找微信图片" : "恢复微信图片";
                // Only 1101 and 1102 have their own pictures. Pages 1103 to 1108 all use the clean
                // picture.
                topImage1.setImageResource(R.drawable.permission_data_top_restore);
            } else if (pageType == 1102) {
                topImage1.setImageResource(R.drawable.permission_data_top_pic_delete);
                finalBtn = "删除微信图片";
            } else if (pageType == 1103 || pageType == 1108) {
                topImage1.setImageResource(R.drawable.permission_data_top_clean);
                finalBtn = "清理更多垃圾";
            } else if (pageType == 1104) {
                topImage1.setImageResource(R.drawable.permission_data_top_clean);
                finalBtn = "清理微信垃圾";
            } else if (pageType == 1105) {
                topImage1.setImageResource(R.drawable.permission_data_top_clean);
                finalBtn = "清理QQ垃圾";
            } else if (pageType == 1106) {
                topImage1.setImageResource(R.drawable.permission_data_top_clean);
                finalBtn = "清理短视频垃圾";
            } else if (pageType == 1107) {
                topImage1.setImageResource(R.drawable.permission_data_top_clean);
                finalBtn = "清理下载垃圾";
            } else {
                // An unknown pageType still shows the fixed prefix, but with an empty highlight.
                // topImage1 keeps its layout image.
                finalBtn = "";
            }

            content1 = "需开启【文件管理权限】，才能 <font color='#F23F14'>" + finalBtn + "</font>";
            topTextView.setText(Html.fromHtml(content1));

            topImage1.setVisibility(View.VISIBLE);
            topImage2.setVisibility(View.GONE);
        }

        //底部动画
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            // Listener registered once per initData. Each end triggers another play, so the
            // animation loops.
            @Override
            public void onAnimationEnd(Animator animation) {
                //循环开始动画
                LottieAnimUtils.playAnimation(PermissionDataActivity.this, animationView, "permission1_bottom_scan.json");
                // The call to super follows the restart and has no other effect here.
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.permission_activity_data_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        // Both handled ids finish the page. Clicks on other views are ignored.
        final int vId = v.getId();
        // Tapping the animation or the background closes the page.
        if (vId == R.id.pic_permission_dialog_bottom_LinearLayout) {
            finish();
        } else if (vId == R.id.pic_permission_dialog_main_relativeLayout) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK gets special handling. Every path still returns the result of
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first Back press relaunches this page in the "backhome" state with the same
                // pageType. The reopened page does not relaunch again, so this happens at most
                // once in the chain.
                if (!backHome) {
                    //重新打开本引导页
                    final Intent targetIntent = new Intent(PermissionDataActivity.this, PermissionDataActivity.class);
                    // NEW_TASK matches the start helper's flag but omits NO_ANIMATION.
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    targetIntent.putExtra("type", "backhome");
                    targetIntent.putExtra("pageType", pageType);
                    // The new instance reads "type" and "pageType" back in initData, so it keeps
                    // the same page content in the backhome variant.
                    PublicPermissionUtil.startGuideActivity(this, targetIntent, 0, false,false);
                }
                // The Back press is still passed to super, so this instance closes normally.
                return super.onKeyDown(keyCode, event);
        }
        // Keys other than Back go straight to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    //状态栏适配
    @Override
    public void onResume() {
        // The status bar is styled before super.onResume runs, with a transparent colour and dark
        // icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
