/*
 * A ConstraintLayout that pops itself up to 110% or back to 100% with a 70 ms eased scale
 * animation, and records in isShow which state was last requested.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

public class ScaleConstraintLayout extends ConstraintLayout {
    /**
     * Set before the animation starts, so it reflects the target state even while the animation is
     * still running.
     */
    public boolean isShow;

    public ScaleConstraintLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public ScaleConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new scale animation on the same view replaces one in progress, so toggling mid-animation
     * continues from the current scale.
     */
    public void scaleHide(){
        isShow = false;
        animate().setDuration(70).scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

    }

    public void scaleShow(){
        isShow = true;
        animate().setDuration(70).scaleX(1.1f).scaleY(1.1f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

    }

}
