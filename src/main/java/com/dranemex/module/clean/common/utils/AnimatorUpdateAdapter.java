/*
 * No-op update listener; a subclass overrides onAnimationUpdate only when it needs the per-frame
 * values.
 */
package com.dranemex.module.clean.common.utils;

import android.animation.ValueAnimator;

/** An update listener whose subclasses override only what they need. */
public class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
