// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view with a rounded border that counts down its duration and may hide itself at the end. */
public class CountDownTextView extends AppCompatTextView {
    public enum Type {
        TEXT_CD, NUMBER_CD
    }

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Type type = Type.TEXT_CD;
    private float paddingRatio;
    private float dimAlpha;
    private int cornerRadius;
    private long durationMs;
    private long startedAt;
    private boolean autoDismiss;

    public CountDownTextView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
    }

    public CountDownTextView setPaddingRatio(float ratio) {
        paddingRatio = ratio;
        return this;
    }

    public CountDownTextView setStrokeColor(int color) {
        getPaint().setColor(color);
        return this;
    }

    public CountDownTextView setDimAlpha(float alpha) {
        dimAlpha = alpha;
        return this;
    }

    public CountDownTextView setType(Type t) {
        type = t;
        return this;
    }

    public CountDownTextView setShadowColor(int color) {
        setShadowLayer(2, 0, 0, color);
        return this;
    }

    public CountDownTextView setShadowRadius(int radius) {
        setShadowLayer(radius, 0, 0, getShadowColor());
        return this;
    }

    public CountDownTextView setBorderColor(int color) {
        border.setColor(color);
        return this;
    }

    public CountDownTextView setCornerRadius(int radius) {
        cornerRadius = radius;
        return this;
    }

    public void setDuration(long ms) {
        durationMs = ms;
        startedAt = SystemClock.uptimeMillis();
        postInvalidate();
    }

    public void setAutoDismiss(boolean dismiss) {
        autoDismiss = dismiss;
    }

    /** Milliseconds left of the count-down. */
    public long getRemaining() {
        return Math.max(0, durationMs - (SystemClock.uptimeMillis() - startedAt));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(new RectF(1, 1, getWidth() - 1, getHeight() - 1), cornerRadius, cornerRadius, border);
        if (durationMs > 0) {
            if (getRemaining() == 0) {
                if (autoDismiss) {
                    setVisibility(View.GONE);
                }
            } else {
                postInvalidateDelayed(200);
            }
        }
    }
}
