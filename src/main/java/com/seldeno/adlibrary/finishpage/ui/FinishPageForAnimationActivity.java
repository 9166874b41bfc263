/*
 * Shows a short Lottie animation after an operation finishes, then opens the finish page and
 * closes itself. initData reads a count and a source key from the intent and lets ARouter fill the
 * VIP service, then picks a label and animation file by that key. When the animation ends, the
 * listener passes the key and count to FinishPageRouter and finishes the activity. The back key is
 * swallowed meanwhile.
 */
package com.seldeno.adlibrary.finishpage.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.R;
import com.seldeno.adlibrary.di.finishpage.DaggerAnimationComponent;
import com.seldeno.adlibrary.finishpage.presenter.FinishPageForAnimationPresenter;
import com.seldeno.adlibrary.finishpage.ui.router.FinishPageRouter;
import com.seldeno.adlibrary.mvp.contract.AnimationPageView;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/adlibrary/FinishPageForAnimationActivity")
public class FinishPageForAnimationActivity extends BaseActivity<FinishPageForAnimationPresenter> implements AnimationPageView {

    /**
     * Set by ARouter under this route name when initIntentFrom calls inject; it may still be null
     * afterwards, which the code checks.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;


    private LottieAnimationView animationView;

    private long dealDataNum;
    /**
     * Source key that selects the label and animation; it starts empty but is overwritten with the
     * extra, which may be null.
     */
    private String comeFrom = "";
    private TextView contentText;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_dialog_top_bg)
                .statusBarDarkFont(true, 0.2f)
                .init();

        return R.layout.activity_finish_page_animation;
    }

    /**
     * 获取一些数据
     */
    private void initIntentFrom() {
        if (getIntent() != null) {
            dealDataNum = getIntent().getLongExtra("finishpage_deal_data_num", 0);
            // If this extra is missing, comeFrom becomes null and no branch in initAnimation
            // matches.
            comeFrom = getIntent().getExtras().getString("finishpage_come_from");
        }

        // Must run before the null check below, since this call is what sets vipInfoService.
        ARouter.getInstance().inject(FinishPageForAnimationActivity.this);
        if (null != vipInfoService) {
            if (vipInfoService.isAdVip()) {//广告vip
                // For ad VIP users the page data is handed to ThreadTaskUtil as a named task
                // rather than run inline here.
                ThreadTaskUtil.executeNormalTask("-FinishPageForAnimationActivity-initIntentFrom-208--", new Runnable() {
                    @Override
                    public void run() {
                        FinishPageRouter.dealPageData(FinishPageForAnimationActivity.this, comeFrom);
                    }
                });
            }
        }
    }

    /**
     * 设置动画效果
     */
    private void initAnimation() {
        animationView = findViewById(R.id.finish_page_animation);
        contentText = findViewById(R.id.tv_finish_page_ani_content);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The null check keeps a repeated end callback from touching a cleared view, and
                // clearing the field drops the reference before the activity closes.
                if (animationView != null) {
                    animationView.cancelAnimation();
                    animationView = null;
                }
                // The finish page is started with the same source key and count before this
                // activity closes.
                FinishPageRouter.startFinishPage(FinishPageForAnimationActivity.this, comeFrom, dealDataNum);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Each known key sets a label and plays one of three files: both restore keys share the
        // picture file, both delete keys share the delete file, and the safe-box, icon and
        // passcode keys share the safe file. An unmatched or null key plays nothing, so the end
        // callback never fires and the page does not move on.
        if ("finishpage_comefrom_restorepic".equals(comeFrom)) {
            contentText.setText("照片恢复");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_pic_animation.json");
        } else if ("finishpage_comefrom_restorevideo".equals(comeFrom)) {
            contentText.setText("视频恢复");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_pic_animation.json");
        } else if ("finishpage_comefrom_safebox_for_pic".equals(comeFrom)) {
            contentText.setText("保险箱图片");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_safe_animation.json");
        } else if ("finishpage_comefrom_safebox_for_video".equals(comeFrom)) {
            contentText.setText("保险箱视频");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_safe_animation.json");
        } else if ("finishpage_comefrom_deletepic".equals(comeFrom)
                || "finishpage_comefrom_deletevideo".equals(comeFrom)) {
            contentText.setText("彻底删除");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_delete_animation.json");
        } else if ("finishpage_comefrom_changeicon".equals(comeFrom)) {
            contentText.setText("应用换图标");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_safe_animation.json");
        } else if ("finishpage_comefrom_settingsecretcode".equals(comeFrom)) {
            contentText.setText("密码设置");
            LottieAnimUtils.playAnimation(this, animationView, "finish_page_for_safe_animation.json");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the user cannot leave while the
                // animation runs; other keys get the default handling.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initIntentFrom must come first, because initAnimation reads comeFrom and the end
        // listener reads dealDataNum.
        initIntentFrom();
        initAnimation();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the view and injects the presenter built on the app-level
        // component.
        DaggerAnimationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
