/*
 * Shows a one-shot Lottie cleaning animation, then hands off to the finish page and closes. When
 * the animation starts, a sound plays and an empty vibrate hook runs. When it ends, the player is
 * released, the animation is cancelled, CleanFinishRouter.dealDumpPageAction is called with the
 * cleaned content, and the activity finishes. The back key is kept from the base handling.
 */
package com.dranemex.module.clean.dustclean;

import android.animation.Animator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.CleanFinishRouter;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 除尘清理动画页面
 */
public class DustCleanActivity extends BaseActivity {
    private LottieAnimationView cleaningAnim;
    private MediaPlayer player;
    private long duration;

    /**
     * 震动参数
     */
    long[] vibratePattern = new long[]{500, 500, 500, 500};
    int vibrateRepeat = 1;
    /**
     * sourcePage is never reassigned and duration is never set in this class, so the router calls
     * receive an empty string and 0.
     */
    private String sourcePage = "";
    private String cleanContent = "";
    private String reportTag = "";
    private boolean reported = false;

    @Override
    public int getLayoutId() {
        this.setStatusBarColor(R.color.transparent);
        this.setStatusBarDarkFont(false);
        return R.layout.activity_dust_clean;
    }

    private void reportStart() {
        CleanFinishRouter.dealPageData(this, sourcePage, cleanContent, duration);
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so cleanContent can be null
            // from here on.
            cleanContent = getIntent().getStringExtra("clean_content");
        }
        // Page data is reported before the animation view is looked up and started.
        reportStart();
        cleaningAnim = findViewById(R.id.cleaning_anim);
        cleaningAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                playSound(DustCleanActivity.this, R.raw.clean_sound);
                vibrate(vibratePattern, vibrateRepeat);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The player is released and the field is cleared.
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (cleaningAnim != null) {
                    // Clearing both fields means onDestroy finds no player left to release.
                    cleaningAnim.cancelAnimation();
                    cleaningAnim = null;
                }
                CleanFinishRouter.dealDumpPageAction(DustCleanActivity.this, cleanContent, sourcePage, duration);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        LottieAnimUtils.playAnimation(this, cleaningAnim, "dust_clean_anim.json");
    }

    /**
     * 震动，当前为空实现
     */
    private void vibrate(long[] pattern, int repeat) {
    }

    private void playSound(Context context, int soundID) {
        player = MediaPlayer.create(context, soundID);
        // Looping is off, but the completion listener restarts the same player, so the sound
        // repeats until the player is released at animation end or in onDestroy.
        player.setLooping(false);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the base activity's back-key handling
            // from running.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Status bar colour and dark icons are reapplied each time the page resumes.
        ImmersionBar.with(this)
                .statusBarColor(R.color.public_color_FFFBDE)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
