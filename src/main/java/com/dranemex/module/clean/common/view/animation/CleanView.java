package com.dranemex.module.clean.common.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

/**
 * The cleaning animation: a sweeping arc over the amount being cleaned, then the result text
 * ("trophy"). Tells its listener when it has finished.
 */
public class CleanView extends View {

    /** Told when the animation has run to its end. */
    public interface OnCleanAnimationListener {
        void onFinish();
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCleanAnimationListener listener;
    private ValueAnimator animator;
    private float progress;
    private int style;
    private int cleanType;
    private long junkSize;
    private boolean hideUnit;
    private String junkContent = "";
    private String trophyContent = "";

    public CleanView(Context context) {
        this(context, null);
    }

    public CleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12f);
        arcPaint.setColor(Color.parseColor("#3A7DFF"));
        textPaint.setColor(Color.parseColor("#222222"));
        textPaint.setTextSize(40f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStyle(int style) { this.style = style; }
    public void setCleanType(int cleanType) { this.cleanType = cleanType; }
    public void setJunkSize(long junkSize) { this.junkSize = junkSize; invalidate(); }
    public void setJunkContent(String junkContent) { this.junkContent = junkContent == null ? "" : junkContent; }
    public void setHideUnit(boolean hideUnit) { this.hideUnit = hideUnit; }
    public void setTrophyContent(String trophyContent) { this.trophyContent = trophyContent == null ? "" : trophyContent; }
    public void setOnCleanAnimationListener(OnCleanAnimationListener listener) { this.listener = listener; }

    public void prepare() {
        progress = 0f;
        invalidate();
    }

    /** Runs the sweep for duration ms after delay ms, then calls the listener. */
    public void startAnimation(int duration, int delay) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) listener.onFinish();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) animator.cancel();
    }

    public void release() {
        stopAnimation();
        animator = null;
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.6f;
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 360 * progress, false, arcPaint);
        String size = hideUnit ? "" : AppUtils.formetFileSize((long) (junkSize * (1 - progress)), false);
        canvas.drawText(size + " " + junkContent, cx, cy, textPaint);
        if (progress >= 1f) canvas.drawText(trophyContent, cx, cy + r + 50, textPaint);
    }
}
