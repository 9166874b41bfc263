/*
 * Runs one endlessly repeating pulse on one view at a time. Starting on any view first stops and
 * resets the previous one, and stopAnim always leaves the view at scale 1.
 */
package com.garmedex.armscomponent.commonres.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/** A repeating "heartbeat" (grow and shrink) on a view that calls for a tap. */
public class AnimController {
    private AnimatorSet animatorSet;
    private View target;

    public void startAnim(View view) {
        // Stopping first cancels the old animator and resets the old view before a new one starts;
        // a null view only stops.
        stopAnim();
        if (view == null) {
            return;
        }
        target = view;
        // Each cycle grows the view by 8% and returns to its normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.08f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.08f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        // The duration and interpolator are set on the set and apply to both children, so every
        // 1000 ms cycle eases in and out.
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /** Stops the heartbeat and puts the view back to its size. */
    public void stopAnim() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        // cancel leaves the view at whatever scale it had reached (for example 1.05), so the size
        // is put back explicitly.
        if (target != null) {
            target.setScaleX(1f);
            target.setScaleY(1f);
            target = null;
        }
    }
}
