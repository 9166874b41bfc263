/*
 * Draws concentric white rings that grow outward from the view center and fade as they near a
 * maximum radius. onSizeChanged derives the center, maximum radius, ring spacing and per-progress
 * step, then rebuilds the rings. startAnimation runs a repeating linear count from 1 to 100 over
 * one second. Each value goes to setProgress, which pushes every ring out from its base radius and
 * requests a redraw. At progress 100 a ring has moved one spacing, onto the next ring's base
 * radius, so each restart continues the outward motion.
 */
package com.dranemex.module.clean.common.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CleanLikeCircleRippleView extends View {
    final String className = getClass().getSimpleName();

    Paint ripplePaint;


    final int ringCount = 5;
    List<RippleCircle> circles = new ArrayList<>();
    float ratio;
    float radiusStep;
    float maxRadius;
    float centerX;
    float centerY;


    float duration = 1000;
    long maxProgress = 100;
    ValueAnimator animator;


    public CleanLikeCircleRippleView(Context context) {
        super(context);
        init(null, 0);
    }

    public CleanLikeCircleRippleView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        init(attrSet, 0);
    }

    public CleanLikeCircleRippleView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        init(attrSet, defStyleAttr);
    }

    private void drawCircles(Canvas canvas) {
        // Starting at index 3 means only rings whose base radius is at least three spacings out
        // are drawn; with five rings these are indices 3 and 4.
        for (int i = 3; i < circles.size(); i++) {
            RippleCircle circle = circles.get(i);
            //计算淡出的alpha
            int innerRadius = (int) radiusStep * 3;
            int alpha = (int) ((1f - (circle.radius - innerRadius) / (maxRadius - innerRadius)) * 255);
            // At progress 100 ring 4 reaches 155, past maxRadius, giving alpha -22, which is
            // clamped to 0 here.
            if (alpha < 0) {
                ripplePaint.setAlpha(0);
            } else {
                ripplePaint.setAlpha(alpha);
            }
            canvas.drawCircle(0, 0, circle.radius, ripplePaint);
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        initPaint();
    }

    private void initPaint() {
        ripplePaint = new Paint();
        ripplePaint.setColor(Color.WHITE);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 2));
    }


    private void resetCircles() {
        circles.clear();
        for (int i = 0; i <= ringCount - 1; i++) {
            RippleCircle circle = new RippleCircle();
            // Ring i starts i truncated spacings from the center, so ring 0 sits at radius 0.
            circle.radius = (int) radiusStep * i;
            circle.baseRadius = (int) radiusStep * i;
            circles.add(circle);
        }
    }


    public void startAnimation() {
        // Each repeat can register a new animator. Calling this again cancels the earlier one, so
        // only the latest drives setProgress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(1, (int) maxProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator receiver) {
                int currentProgress = (int) receiver.getAnimatedValue();
                setProgress(currentProgress);
            }
        });
        animator.setDuration((long) duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes an animator that was cancelled on detach; it stays null until startAnimation is
        // first called.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view center, so drawCircles can draw every ring around (0, 0).
        canvas.translate(centerX, centerY);
        drawCircles(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // w / 2 is integer division, so an odd width such as 501 gives 250.
        centerX = w / 2;
        centerY = h / 2;
        maxRadius = w / 2f * 0.6f;
        // For w = 500, maxRadius is 150 and the spacing is 150 / 5 + 1 = 31.
        radiusStep = maxRadius / ringCount + 1f;
        ratio = radiusStep / maxProgress;

        // Rebuilding discards the current radii, so rings restart from their base radii at the new
        // size.
        resetCircles();
    }

    /**
     * Passing false leaves the paint unchanged.
     */
    public void setLowQuality(boolean lowQuality) {
        if (lowQuality) {
            ripplePaint.setAntiAlias(false);
        }
    }


    public void setProgress(int progress) {
        for (RippleCircle circle : circles) {
            // Each ring moves progress * ratio past its base radius; with ratio 0.31, ring 3 (base
            // 93) at progress 40 gets (int) 105.4 = 105.
            circle.radius = (int) (circle.baseRadius + progress * ratio);
        }
        postInvalidate();
    }


    public class RippleCircle {
        public int radius;
        public int baseRadius;
    }
}
