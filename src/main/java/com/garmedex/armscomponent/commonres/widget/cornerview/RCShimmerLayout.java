/*
 * Clips its children to a rounded rectangle and, while an animator runs, paints a soft band over
 * them that sweeps left to right and repeats. Corner radius, band colour, sweep time and
 * auto-start are read once from XML attributes in the constructor. The animator moves shimmerX
 * from 0 to 1 and redraws on each frame, and dispatchDraw turns that fraction into the band's
 * position. Attaching to a window starts the sweep when autoStart is set, and detaching always
 * stops it.
 */
package com.garmedex.armscomponent.commonres.widget.cornerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garmedex.armscomponent.commonresource.R;

/**
 * A layout with rounded corners over which a light band sweeps (a "shimmer"), to draw the eye to
 * a button or to show that something is loading.
 */
public class RCShimmerLayout extends FrameLayout {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private final int shimmerColor;
    private final int duration;
    private final boolean autoStart;
    private ValueAnimator animator;
    /**
     * Sweep progress in 0..1. A negative value means no band is drawn.
     */
    private float shimmerX = -1f;

    public RCShimmerLayout(Context context) {
        this(context, null);
    }

    public RCShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCShimmerLayout);
        cornerRadius = a.getDimension(R.styleable.RCShimmerLayout_cornerview_round_corner, 0f);
        shimmerColor = a.getColor(R.styleable.RCShimmerLayout_rc_shimmer_color, 0x66FFFFFF);
        duration = a.getInt(R.styleable.RCShimmerLayout_rc_shimmer_animation_duration, 1500);
        autoStart = a.getBoolean(R.styleable.RCShimmerLayout_rc_shimmer_auto_start, true);
        a.recycle();
        setWillNotDraw(false);
    }

    public void startShimmerAnimation() {
        // Cancelling any earlier animator first keeps two animators from driving shimmerX at once.
        stopShimmerAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(an -> {
            shimmerX = (float) an.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Setting -1 hides the band on the redraw that follows.
        shimmerX = -1f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) startShimmerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        if (shimmerX >= 0f && getWidth() > 0) {
            // The band is a third of the width and travels from fully off the left edge to fully
            // off the right. For width 300 the band is 100, and left goes from -100 at fraction 0
            // to -100 + 1 * 400 = 300 at fraction 1.
            float band = getWidth() / 3f;
            float left = -band + shimmerX * (getWidth() + band);
            // The gradient fades from transparent to shimmerColor and back across the band. It is
            // rebuilt on every frame because its end points move.
            shimmerPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                    new int[]{0x00FFFFFF, shimmerColor, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(left, 0, left + band, getHeight(), shimmerPaint);
        }
        // Drops the rounded clip so drawing after this view is not limited by it.
        canvas.restoreToCount(save);
    }
}
