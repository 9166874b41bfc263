/*
 * Shows the screen that appears when a clean finds nothing to remove. It reads the source and size
 * extras from the launching intent, tints the background by package type and plays a Lottie
 * animation. The finish text is picked from the content string. Page data is prepared on a
 * background task while the animation plays. When the animation ends, CleanFinishRouter opens the
 * next page and the screen closes itself. The back key is consumed, so the animation's end is the
 * only exit the shown code provides.
 */
package com.dranemex.module.clean.activity;

import android.animation.Animator;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.CleanFinishRouter;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

@Route(path = "/clean/CleanNoGarbageAnimActivity")
public class CleanNoGarbageAnimActivity extends BaseActivity {
    /**
     * Receives only the second argument of setFinishText; the title argument never reaches the
     * screen.
     */
    private TextView finishTextView;
    private LottieAnimationView animationView;

    /**
     * Stays 0 when the extra is absent, and is passed to both router calls.
     */
    private long garbageSize;
    /**
     * These "" defaults survive only when getIntent() returns null; otherwise initViews replaces
     * them with the extras.
     */
    private String comeFrom = "";
    private String content = "";
    private String action = "";
    private String wxCleanDoneData;


    /**
     * 设置文字
     */
    private void setFinishText(String title, String content3) {
        // The title parameter is ignored, so the empty title passed for short video and the real
        // titles all give the same result here.
        finishTextView.setText(content3);
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect each time the layout id is requested.
        setStatusBarColor(R.color.public_white);
        return R.layout.activity_no_garbage_anim_activity;
    }

    @Override
    public void initViews() {
        // Missing string extras come back null. The equals checks below handle null content by
        // falling to the last branch.
        if (getIntent() != null) {
            garbageSize = getIntent().getLongExtra("garbageSize", 0);
            comeFrom = getIntent().getStringExtra("clean_comefrom");
            content = getIntent().getStringExtra("clean_content");
            action = getIntent().getStringExtra("clean_action");
            wxCleanDoneData = getIntent().getStringExtra("clean_wx_to_cleandone_data");
        }

        // Only the two known package types change the background; any other value keeps the one
        // from the layout.
        int packageForSubName = AppUtils.getCurrentPackageType();

            if (packageForSubName == AppUtils.PACKAGE_FOR_CLEAN) {
                findViewById(R.id.rl_root).setBackgroundResource(R.drawable.bg_32bd7b_to_32bd7b);
            }else if (packageForSubName == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                findViewById(R.id.rl_root).setBackgroundResource(R.drawable.bg_84e5a9_to_25c088);
            }




        animationView = (LottieAnimationView) findViewById(R.id.no_garbage_anim);
        finishTextView = (TextView) findViewById(R.id.tv_clean_finish);
        // When immersionBar is null, the status bar styling is skipped and the screen still works.
        if (immersionBar != null) {
            immersionBar.statusBarView(R.id.v_status_bar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .init();
        }
        // The page data is prepared on a background task, so the screen can start without waiting
        // for it.
        ThreadTaskUtil.executeNormalTask("-CleanNoGarbageAnimActivity-initViewAndData-208--", new Runnable() {
            @Override
            public void run() {
                // The extras are read above before this task is scheduled, so the task sees the
                // intent's values rather than the field defaults.
                CleanFinishRouter.dealPageData(CleanNoGarbageAnimActivity.this,comeFrom,content,garbageSize);
            }
        });

        //无垃圾动画结束后跳转并关闭页面
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // The animation view is cancelled and set to null so that a second end callback does
            // not touch it again. After that the next page is opened and this screen closes.
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the first end callback the field is null, so this block runs once and
                // later callbacks go straight to routing.
                if (animationView != null) {
                    animationView.cancelAnimation();
                    animationView = null;
                }
                // Takes content before comeFrom, the reverse of dealPageData's order; keep the
                // order when changing either call.
                CleanFinishRouter.dealDumpPageAction(CleanNoGarbageAnimActivity.this,content,comeFrom,garbageSize);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The end listener is added before playback starts, so the end event that triggers
        // navigation is not missed.
        LottieAnimUtils.playAnimation(this, animationView, "no_garbage_anim.json");
        //设置标题内容
        if ("clean_content_wxClean".equals(content)) {
            setFinishText(getString(R.string.clean_wx_clean), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_wxFinish".equals(content)) {
            setFinishText(getString(R.string.clean_wx_clean), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_notifyClean".equals(content)) {
            setFinishText(getString(R.string.clean_finishdone_for_notify), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_qqClean".equals(content)) {
            setFinishText(getString(R.string.clean_qq_clean), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_pic_cache".equals(content)) {
            setFinishText(getString(R.string.deep_clean), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_uninstall_file".equals(content)) {
            setFinishText(getString(R.string.clean_residue), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_memoryClean".equals(content)) {
            // The title comes from AppUtils.getString instead of the activity, and the body uses
            // the speed-up text instead of the shared no-garbage text.
            setFinishText(AppUtils.getString(R.string.shortcut_short_label_memory), getString(R.string.clean_finish_no_garb_speed));
            //标记  --  手机加速时间
            CleanPrefs.getInstance().putLong("clean_garbage_last_time_to_finish", System.currentTimeMillis());
        } else if ("clean_content_safe_detection".equals(content)) {
            setFinishText(getString(R.string.main_item_security_detection), getString(R.string.clean_finish_no_garb2));
        } else if ("clean_content_antivirus".equals(content)) {
            setFinishText(garbageSize <= 0 ? getString(R.string.clean_home_antivirus_title_tips) : getString(R.string.clean_home_antivirus_title_tips), getString(R.string.clean_finish_no_garb2));

        }
        //手机优化标记
        else if ("clean_content_optimize".equals(content)) {
            // Marks when optimisation was last run, before the text is set.
            CleanPrefs.getInstance().record("optimizeClickTime");
            setFinishText(getString(R.string.finish_optimize_title_tips), getString(R.string.finish_optimize_hint_tips));
        } else if ("clean_content_short_video".equals(content)) {
            // Short video passes an empty title. The title has no effect on the shown text.
            setFinishText("", getString(R.string.clean_finish_no_garb2));
        } else {
            // Any unmatched content, null included, gets the generic title with the shared
            // no-garbage text.
            setFinishText(getString(R.string.clean_onback_title1), getString(R.string.clean_finish_no_garb2));
        }
    }


    /**
     * Only calls super.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Logger.exi("CleanAd", "CleanNoGarbageAnimActivity---onDestroy----368--   = ");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot leave before the animation
        // ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs. The extras are not read again, so a new intent sent to a running instance
        // leaves content and garbageSize unchanged.
        Logger.exi("CleanAd", "CleanAd---onNewIntent ---- ", getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
