/*
 * A SeekBar shown and driven vertically: it is measured with width and height swapped, drawn on a
 * rotated canvas, and touch Y is mapped to progress with the top giving the maximum. Progress from
 * touch is also reported to its own single-method listener.
 */
package com.cyranor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 垂直调节进度条
 */
public class VerticalNewSeekBar extends SeekBar {

    public VerticalNewSeekBar(Context context) {
        super(context);
    }

    public VerticalNewSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalNewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating -90° about the origin turns the horizontal track upward. Translating by -height
        // in the rotated coordinates brings it back into the view, with the track's start at the
        // bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                             int heightMeasureSpec) {
        // Measures as a horizontal bar using the swapped specs, then swaps the measured result so
        // the view comes out tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped so the horizontal drawing logic lays the track along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Top (y = 0) gives max and the bottom gives 0. Example: max 100, height 400, y
                // 100 gives 100 - 25 = 75. Touches outside the view give out-of-range values,
                // which setProgress clamps.
                int yMove = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(yMove);
                if (progressChangedListener != null) {
                    // Fires on every down, move and up, even when progress did not change.
                    progressChangedListener.onProgressChanged(getProgress());
                }
                // Re-runs the swapped size handling so the thumb is placed again for the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Consumes every event while enabled; a disabled bar returns false and lets touches pass
        // on.
        return true;
    }

    private ProgressChangedListener progressChangedListener;

    public interface ProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public void setOnProgressChanged(ProgressChangedListener listener) {
        this.progressChangedListener = listener;
    }

}
