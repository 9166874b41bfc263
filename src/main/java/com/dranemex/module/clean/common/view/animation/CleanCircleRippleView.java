/*
 * Draws translucent concentric circles that keep growing outward behind the children of this
 * frame. onSizeChanged works out the center, a default maximum radius, the spacing between circles
 * and the growth per frame, and rebuilds the circle list. start() runs an endless linear animator
 * through frames 1 to 100 per second and feeds each frame to setProgress, which moves every circle
 * out from its base radius and requests a redraw. onDraw moves the canvas to the center, or to the
 * first child's center, and paints the circles, each more transparent as its radius grows.
 * Detaching cancels a running animation and marks it to start again on the next attach.
 */
package com.dranemex.module.clean.common.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.dranemex.module.clean.R;

import java.util.ArrayList;
import java.util.List;

public class CleanCircleRippleView extends FrameLayout {
    float centerY;
    float centerX;
    ValueAnimator animator;
    Paint paint;
    /**
     * Radius added per animator frame: radiusStep / steps. After the full 100 frames each circle
     * has grown by one step, reaching the next circle's base radius, just as the animator
     * restarts.
     */
    float radiusPerFrame;
    float radiusStep;
    final String tag = getClass().getSimpleName();
    final int circleCount = 5;
    int circleColor;
    float maxRadius;
    List<RippleCircle> circles = new ArrayList<>();
    boolean alignChildCenter;
    /**
     * Milliseconds for one pass of the animator through steps frames.
     */
    float duration = 1000;
    long steps = 100;
    float initAlpha = 0.3f;
    float startAlphaInCenter = 0.f;
    /**
     * Set only on detach, when an animation was running, so reattaching resumes the ripple.
     */
    private boolean restartOnAttach;
    public CleanCircleRippleView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public CleanCircleRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public CleanCircleRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CleanCircleRippleView);
        circleColor = typedArray.getColor(R.styleable.CleanCircleRippleView_circle_color,
                getResources().getColor(R.color.common_white));
        maxRadius = typedArray.getDimension(R.styleable.CleanCircleRippleView_max_radius, 0);
        alignChildCenter = typedArray.getBoolean(R.styleable.CleanCircleRippleView_is_align_child_center, false);
        initAlpha = typedArray.getFloat(R.styleable.CleanCircleRippleView_init_alpha, 0.3f);
        startAlphaInCenter = typedArray.getFloat(R.styleable.CleanCircleRippleView_start_alpha_in_center, 0f);
        typedArray.recycle();
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(circleColor);
        paint.setAntiAlias(true);
    }

    private void initCircles() {
        circles.clear();
        for (int i = 0; i < circleCount; i++) {
            RippleCircle circle = new RippleCircle();
            // Base radii are whole multiples of the truncated step. With a step of 41 the base
            // radii are 0, 41, 82, 123 and 164.
            circle.radius = ((int) radiusStep) * i;
            circle.initRadius = ((int) radiusStep) * i;
            circles.add(circle);
        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // The animator is dropped after cancel, so start() must build a new one. start()
            // cancels any earlier animator first.
            animator.removeAllListeners();
            animator = null;
        }
    }

    public void stop() {
        cancelAnimation();
        // The circles keep their last radii, so this redraw shows them frozen where the animation
        // stopped.
        this.postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This must be read before cancelAnimation, because cancelling sets animator to null.
        restartOnAttach = animator != null;
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    public void start() {
        cancelAnimation();
        // Before the first onSizeChanged the circle list is empty and radiusPerFrame is 0, so
        // frames have no visible effect until the view is sized.
        animator = ValueAnimator.ofInt(1, (int) steps);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int frame = (int) valueAnimator.getAnimatedValue();
                setProgress(frame);
            }
        });
        animator.setDuration((long) duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (alignChildCenter) {
            View child = getChildAt(0);
            if (null != child) {
                int childWidth = child.getWidth();
                int childHeight = child.getHeight();
                int childTop = child.getTop();
                int childLeft = child.getLeft();
                // The child's center is recomputed on each draw, with integer halving, so the
                // ripple follows the first child as it moves. With no child it falls back to this
                // view's own center.
                centerX = childLeft + childWidth / 2;
                centerY = childTop + childHeight / 2;
            } else {
                centerX = getWidth() / 2;
                centerY = getHeight() / 2;
            }
        }
        // Drawing is done relative to the center, so each circle is drawn at the origin with its
        // own radius.
        canvas.translate(centerX, centerY);
        drawCircles(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // A maxRadius of 0 means no attribute was given; it then defaults to 80% of half the
        // width. For example, w = 500 gives 200.
        if (maxRadius == 0) {
            maxRadius = (0.8f * w / 2);
        }
        // Division happens before the + 1, so 200 / 5 + 1 gives 41, and with 100 steps
        // radiusPerFrame is 0.41.
        radiusStep = maxRadius / circleCount + 1;
        radiusPerFrame = radiusStep / steps;
        initCircles();
    }

    private void drawCircles(Canvas canvas) {
        // The loop starts at index 3, so of the five circles only the two outermost are painted.
        for (int i = 3; i < circles.size(); i++) {
            RippleCircle circle = circles.get(i);
            float fracRadius = circle.radius / maxRadius;
            // The centre offset is subtracted only when the result stays at or above zero; circles
            // closer in keep their unshifted fraction.
            if (fracRadius - startAlphaInCenter >= 0) {
                fracRadius = fracRadius - startAlphaInCenter;
            }
            // Alpha falls as the radius grows. With initAlpha 0.3 and no offset, radius 123 of 200
            // gives 76.5 × 0.385, which is 29. Radius 205 gives a small negative value, which is
            // clamped to 0.
            int alpha = (int) (initAlpha * 255f * (1 - fracRadius));
            if (alpha < 0) {
                paint.setAlpha(0);
            } else {
                paint.setAlpha(alpha);
            }
            canvas.drawCircle(0, 0, circle.radius, paint);
        }
    }

    /**
     * This can only turn anti-aliasing off; passing false leaves the paint as it is.
     */
    public void setLowQuality(boolean isLowQuality) {
        if(isLowQuality) {
            paint.setAntiAlias(false);
        }
    }

    public void setProgress(int progress) {
        for (RippleCircle circle : circles) {
            // Radii are truncated to whole pixels. Frame 100 moves a base radius of 164 to 164 +
            // 41 = 205.
            circle.radius = (int) (circle.initRadius + progress * radiusPerFrame);
        }
        this.postInvalidate();
    }

    public class RippleCircle {
        public int radius;
        public int initRadius;

        @Override
        public String toString() {
            return "CircleRipple{" +
                    "radius=" + radius +
                    ", initRadius=" + initRadius +
                    '}';
        }
    }
}
