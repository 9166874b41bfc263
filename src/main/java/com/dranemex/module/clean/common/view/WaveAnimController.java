/*
 * Drives a `WaveView` with two property animators played together: an endless horizontal wave
 * shift and a one-time rise of the water level from 0 to 0.7. `ObjectAnimator` looks up setters by
 * property name, so `WaveView` must expose `setWaveShiftRatio` and `setWaterLevelRatio`.
 */
package com.dranemex.module.clean.common.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述	：波浪的动画
 */
public class WaveAnimController {
    private AnimatorSet animatorSet;
    private WaveView waveView;

    public WaveAnimController(WaveView waveView) {
        this.waveView = waveView;
        initAnimators();
    }

    private void initAnimators() {
        List<Animator> animators = new ArrayList<>();
        // Wave animation, shifts the wave endlessly.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // Each shift cycle runs 0 to 1 in one second, and the linear interpolator keeps the speed
        // constant.
        waveShiftAnim.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator( new LinearInterpolator());
        animators.add(waveShiftAnim);

        // Level animation, water rises from bottom to top.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.7f);
        waterLevelAnim.setDuration(2000);
        // Over two seconds the level rises quickly at first and then slows as it nears 0.7.
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

    }

    public void stop() {
        if (null != animatorSet) {
            // `end` moves the animators to their end values instead of leaving them mid-way.
            animatorSet.end();
        }
    }

    public void start () {
        // The wave is made visible before the animators start, so the first frames are drawn.
        waveView.setShowWave(true);
        if (null != animatorSet) {
            animatorSet.start();
        }
    }
}
