/*
 * Plays a two-stage cleaning animation inside one frame. A main-looper handler handles two message
 * codes. For phase1 it fades and shrinks the brush view; when that ends it swaps in the "like"
 * layout, which pops in, then shows pulsing stars and a ripple, and tilts the like icon. For
 * phase3 it starts brashAnimator if one is set. The listener's onFinish is called once the like
 * sequence has been scheduled, or at once if the swap throws. Both layouts are inflated at
 * construction, and every child view is found from them then.
 */
package com.dranemex.module.clean.common.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.HashSet;
import java.util.Set;

public class CleanBrashView extends FrameLayout {

    final String tag = getClass().getSimpleName();
    View brashAnimView;
    ImageView brashImage, circleImage;
    TextView sizeText;
    CleanJunkIconView junkIconView;
    /**
     * Optional; every call is null-checked, so no listener simply means no finish callback.
     */
    CleanAnimationListener cleanListener;
    View brashView;
    View likeLayout;
    RotateAnimation rotateAnimation, likeRotateAnimation;
    AnimationSet brashAnimationSet;
    ValueAnimator brashAnimator;
    ImageView likeImage;
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    CleanLikeCircleRippleView rippleView;
    long junkSize;
    /**
     * These are the message what values the handler switches on: phase1 and phase3 have cases, and
     * any other value, phase2 included, falls through the switch and does nothing.
     */
    final int phase1 = 1;
    final int phase2 = 2;
    final int phase3 = 3;
    /**
     * Collects each endless star pulse started by startPulseAnimation, so those looping animations
     * can be reached after they start.
     */
    Set<Animation> runningAnimations = new HashSet<>();
    /**
     * Bound to the main looper, so each phase's view and animation calls run on the UI thread
     * whichever thread sends the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case phase1:
                    // Passing true shares one interpolator, and both children last 200 ms, so the
                    // fade to 0 and the shrink to 30% about the center run in step.
                    brashAnimationSet = new AnimationSet(true);
                    ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0.3f, 1f, 0.3f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // Fill-after holds the view at 30% size and fully transparent after the set
                    // ends, so it does not flash back before brashView is hidden.
                    scaleAnim.setFillAfter(true);
                    scaleAnim.setDuration(200);
                    scaleAnim.setRepeatCount(0);
                    AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
                    alphaAnim.setFillAfter(true);
                    alphaAnim.setDuration(200);
                    alphaAnim.setRepeatCount(0);
                    brashAnimationSet.addAnimation(alphaAnim);
                    brashAnimationSet.addAnimation(scaleAnim);
                    brashAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Logger.exi("clean_dev", "CleanBrashView---onAnimationEnd ---- 133 -- ");
                            try {
                                // The order matters: brashView is hidden before the like animation
                                // starts, and is removed from this frame only after
                                // playLikeAnimation has begun. Any exception in these steps skips
                                // the rest and goes to the catch block.
                                brashView.setVisibility(GONE);
                                if (junkIconView != null) {
                                    junkIconView.recycle();
                                }
                                // brashAnimator and rotateAnimation are never assigned in this
                                // class, so each is cancelled only if it has been set elsewhere.
                                if (brashAnimator != null) {
                                    brashAnimator.cancel();
                                }
                                if (rotateAnimation != null) {
                                    rotateAnimation.cancel();
                                }
                                playLikeAnimation();
                                if (brashView != null) {
                                    removeView(brashView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On failure the finish callback is sent directly, so the caller
                                // still gets onFinish even though the like sequence may not have
                                // been scheduled.
                                if (cleanListener != null) {
                                    cleanListener.onFinish();
                                }
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // brashAnimView is a child of brashView, so the fade acts on that child while
                    // the onAnimationEnd callback hides and removes its parent.
                    brashAnimView.startAnimation(brashAnimationSet);
                    break;
                case phase3:
                    if (brashAnimator != null) {
                        // Nothing in this class assigns brashAnimator, so this branch starts an
                        // animator only if one has been set from elsewhere.
                        brashAnimator.start();
                    }
                    break;
            }
        }
    };

    long elapsedTime = 0;

    public interface CleanAnimationListener {
        void onFinish();
    }

    public CleanBrashView(Context context) {
        super(context);
        initViews(null, 0);
    }

    public CleanBrashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, 0);
    }

    public CleanBrashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs, defStyle);
    }

    private void initViews(AttributeSet attrs, int defStyle) {
        // Inflating with a null root drops the layout's own root params; addView then gives it
        // FrameLayout's default match-parent size.
        brashView = LayoutInflater.from(getContext()).inflate(R.layout.view_cleaning_brash, null);
        addView(brashView);

        likeLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_cleaning_like, null);
        // Added second, so the like layout draws above the brush layout.
        addView(likeLayout);

        // These lookups search both inflated layouts, so each id must be present in one of them.
        // Views that are not found stay null, and only rippleView is checked for that later.
        circleImage = findViewById(R.id.iv_circle);
        brashImage = findViewById(R.id.iv_brash);
        junkIconView = findViewById(R.id.v_icon);
        TextView cleaningText = findViewById(R.id.tv_cleaning);
        sizeText = findViewById(R.id.tv_size);
        brashAnimView = findViewById(R.id.v_brash_anim);

        likeImage = findViewById(R.id.iv_like);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        rippleView = findViewById(R.id.rippleView);
    }


    // 透明度动画方法
    private AlphaAnimation startPulseAnimation(View view, long duration) {
        // Fades from invisible to opaque over the given duration and restarts from invisible each
        // cycle, so the view blinks with that period until the animation is cancelled.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        runningAnimations.add(alphaAnimation);
        view.startAnimation(alphaAnimation);
        return alphaAnimation;
    }

    private void playLikeAnimation() {
        // The layout is made visible before its animation starts; it grows from 30% to full size
        // about its center while fading in, with both children set to 300 ms by the set.
        likeLayout.setVisibility(VISIBLE);
        AnimationSet animationSetLike = new AnimationSet(false);
        ScaleAnimation animationScale = new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAni = new AlphaAnimation(0, 1);
        animationSetLike.addAnimation(animationScale);
        animationSetLike.addAnimation(alphaAni);
        animationSetLike.addAnimation(alphaAni);
        animationSetLike.setDuration(300);

        animationSetLike.setInterpolator(new OvershootInterpolator());
        animationSetLike.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The stars and ripple start only after the pop-in ends.
                showStars();
                // The rotation goes from 360 to 345 degrees, pivoting at the icon's left edge and
                // 70% of its height. With one reverse repeat it tilts 15 degrees and back, taking
                // 2 × 400 = 800 ms.
                likeRotateAnimation = new RotateAnimation(360, 345, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, 0.7f);
                likeRotateAnimation.setDuration(400);
                likeRotateAnimation.setRepeatCount(1);
                likeRotateAnimation.setRepeatMode(Animation.REVERSE);
                likeRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                likeImage.startAnimation(likeRotateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        likeLayout.startAnimation(animationSetLike);
        // The finish timer is posted when the pop-in starts and does not wait for animation
        // callbacks. It fires after 800 × 2 = 1600 ms, while pop-in plus tilt take 300 + 800 =
        // 1100 ms, so onFinish comes about 500 ms after the tilt ends, with the stars still
        // pulsing.
        likeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cleanListener != null) {
                    cleanListener.onFinish();
                }
            }
        }, 800 * 2);
    }

    private void showStars() {
        star1.setVisibility(View.VISIBLE);
        star2.setVisibility(View.VISIBLE);
        star3.setVisibility(View.VISIBLE);
        star4.setVisibility(View.VISIBLE);
        // The periods differ (1000, 800, 700 and 500 ms), so the four stars blink out of step with
        // each other.
        startPulseAnimation(star1, 1000);
        startPulseAnimation(star2, 800);
        startPulseAnimation(star3, 700);
        startPulseAnimation(star4, 500);
        // findViewById returns null if neither layout has this id, so the ripple is optional.
        if (rippleView != null) {
            rippleView.startAnimation();
        }
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public void setOnCleanAnimationListener(CleanAnimationListener cleanAnimationListener) {
        this.cleanListener = cleanAnimationListener;
    }

}
