/*
 * Shows a pop-up that offers to unlock a feature by watching a video ad, with a bouncing action
 * button. initData binds the views and starts the button animation; when the launching Intent
 * carries a VipPopBean whose comeFrom is the home delete function, it also sets the title, button
 * and hint text, picks the ad code and logs a show event. onClick reads the same comeFrom and
 * unlockAdCode: the button opens the reward or full-screen video ad page when the network is up,
 * otherwise it shows a toast, and the close image simply finishes. onDestroy cancels and clears
 * the animation so the loop stops.
 */
package com.dranemex.module.picrestore.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.picrestore.R;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipPopBean;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

@Route(path = "/restore/PicVideoPopActivity")
public class PicVideoPopActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView vipButton;
    private TextView ggTextView;
    private ImageView closeImg;
    /**
     * Stays null unless comeFrom matched the delete-function source; it is then passed to the ad
     * page as it is.
     */
    private String unlockAdCode;
    private String comeFrom;
    /**
     * Shared with the animation listener, which restarts it only while it is non-null; onDestroy
     * clears it to end the loop.
     */
    AnimationSet animationSet;

    private void startLoopAnimation(View v) {
        //实例化动画执行集合
        animationSet = new AnimationSet(true);
        animationSet.setRepeatCount(Animation.INFINITE);
        //向下位移动画
        TranslateAnimation t1 = new TranslateAnimation(0, 0, 0, 10f);
        t1.setDuration(600);
        animationSet.addAnimation(t1);
        v.startAnimation(animationSet);
        //动画监听
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting the same set when it ends makes the bounce repeat; once onDestroy has
                // cleared the field, the next end does not restart it.
                if (animationSet != null) {
                    v.startAnimation(animationSet);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleView = findViewById(R.id.pic_video_pop_title);
        vipButton = findViewById(R.id.pic_video_pop_vip_button);
        ggTextView = findViewById(R.id.pic_video_pop_gg_textView);
        closeImg = findViewById(R.id.pic_video_pop_top_close_img);
        vipButton.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        startLoopAnimation(vipButton);
        Intent intent = getIntent();
        if (intent != null) {
            // Read from the extra keyed "vipPopBean"; when the Intent or the bean is missing, the
            // layout's default text stays and comeFrom remains null.
            VipPopBean vipPopBean = (VipPopBean) intent.getSerializableExtra("vipPopBean");
            if (vipPopBean != null) {
                comeFrom = vipPopBean.getComeFrom();
                if ("unlock_comefrome_pic_home_delete_func".equals(comeFrom)) {
                    unlockAdCode = "pic_home_delete_func_pop_unlock_video_ad";
                    // The first phrase is wrapped in a font tag and rendered through Html.fromHtml
                    // so it shows in red ahead of the plain suffix.
                    String pre = "<font color='#F23F14'>大量隐私照片</font>";
                    titleView.setText(Html.fromHtml(pre + "待清理"));
                    vipButton.setText("立即删除");
                    ggTextView.setText("看一次视频,当天无限次查看结果");
                    UMengAgent.onEvent(CommonApplication.getInstance(),"Delete_videounlock_show");
                }
            }

        }


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.pic_video_pop_activity;
    }

    /**
     * Left empty: this activity is not injected and has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.pic_video_pop_vip_button) {
            // The click event is logged only for the delete-function source, the same check used
            // when the pop-up was shown.
            if ("unlock_comefrome_pic_home_delete_func".equals(comeFrom)) {
                UMengAgent.onEvent(CommonApplication.getInstance(),"Delete_videounlock_clickunlock");
            }

            // The ad page is opened only when a network is available; without one the toast is
            // shown and the pop-up stays open.
            if (NetWorkUtils.hasNetWork()) {
                // Passes the ad code and the source to the ad page; navigation(this) starts it
                // from this activity.
                ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                        .withString("key_for_full_code", unlockAdCode)
                        .withString(CommonConstants.KEY_COME_FROM, comeFrom)
                        .navigation(this);
                // Finishing after the launch takes the pop-up off the back stack, so returning
                // from the ad does not show it again.
                finish();
            } else {
                ToastUtils.showShort("打开网络才能用哟!");
            }

        } else if (vId == R.id.pic_video_pop_top_close_img) {
            if ("unlock_comefrome_pic_home_delete_func".equals(comeFrom)) {
                UMengAgent.onEvent(CommonApplication.getInstance(),"Delete_videounlock_clickclose");
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before nulling the field stops the running animation, and the listener's null
        // check then keeps it from restarting.
        if (animationSet != null) {
            animationSet.cancel();
            animationSet = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Applied on every resume rather than once, with a translucent status bar colour behind
        // dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)     //设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
