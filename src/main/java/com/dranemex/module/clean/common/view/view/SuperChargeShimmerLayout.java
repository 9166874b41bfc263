/*
 * Animates the whole layout's alpha from 1 to 0.6 and back every 1200 ms, repeating until stopped;
 * startShimmer and stopShimmer forward to the longer-named pair.
 */
package com.dranemex.module.clean.common.view.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout whose content shimmers (fades in and out) while started. */
public class SuperChargeShimmerLayout extends FrameLayout {
    private ValueAnimator animator;

    public SuperChargeShimmerLayout(Context context) {
        this(context, null);
    }

    public SuperChargeShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        // A second start while the animation is running is ignored, so only one animator drives
        // the alpha.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(1f, 0.6f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setAlpha((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Cancel leaves alpha at its last animated value, so it is put back to fully opaque here.
        setAlpha(1f);
    }

    public void startShimmer() {
        startShimmerAnimation();
    }

    public void stopShimmer() {
        stopShimmerAnimation();
    }
}
