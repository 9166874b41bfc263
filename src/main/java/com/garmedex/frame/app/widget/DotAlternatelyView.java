/*
 * Custom view that draws two dots side by side. Each draw swaps their colours and schedules the
 * next draw, so the animation runs only while the view is shown.
 */
package com.garmedex.frame.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading mark of MainCommonLoadingView: two dots that swap colours while it is shown.
 */
public class DotAlternatelyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Selects which dot is blue. It flips once per drawn frame while the view is shown.
     */
    private boolean swapped;

    public DotAlternatelyView(Context context) {
        this(context, null);
    }

    public DotAlternatelyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is the smaller of a quarter of the width and half of the height, so each dot
        // fits its half. For 80x20 px, r = min(20, 10) = 10.
        float r = Math.min(getWidth() / 4f, getHeight() / 2f);
        paint.setColor(swapped ? Color.GRAY : Color.BLUE);
        canvas.drawCircle(getWidth() / 4f, getHeight() / 2f, r, paint);
        paint.setColor(swapped ? Color.BLUE : Color.GRAY);
        canvas.drawCircle(getWidth() * 3 / 4f, getHeight() / 2f, r, paint);
        // Once the view is hidden the loop stops. It restarts only when something else redraws the
        // view.
        if (isShown()) {
            swapped = !swapped;
            // Redraws every 400 ms, so the colours swap 2.5 times a second.
            postInvalidateDelayed(400);
        }
    }
}
