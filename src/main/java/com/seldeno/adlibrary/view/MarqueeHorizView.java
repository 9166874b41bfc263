/*
 * Single-line text view that scrolls its text by shifting the canvas in onDraw. While scrolling,
 * each frame moves the text further left and schedules the next frame. Text that fits the view is
 * drawn normally and never scrolls.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that scrolls from right to left while started; the speed is in px per frame.
 */
public class MarqueeHorizView extends AppCompatTextView {
    /**
     * Pixels moved per drawn frame; only positive values are accepted.
     */
    private int scrollSpeed = 2;
    private boolean scrolling;
    /**
     * How far the text is shifted left. It keeps its value across a pause, so scrolling resumes
     * where it stopped.
     */
    private float offset;

    public MarqueeHorizView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public MarqueeHorizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setScrollSpeed(int speed) {
        // Zero and negative speeds are ignored, and the old speed is kept.
        if (speed > 0) {
            scrollSpeed = speed;
        }
    }

    public void startScroll() {
        scrolling = true;
        // invalidate triggers the first onDraw, which keeps the frame loop going from then on.
        invalidate();
    }

    public void pauseScroll() {
        // The loop stops at the next onDraw, which then schedules no further frame.
        scrolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = getPaint().measureText(String.valueOf(getText()));
        // Text that fits the view is drawn unshifted, and the loop is not continued.
        if (textWidth <= getWidth()) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        // A positive offset moves the text left; a negative offset draws it further right.
        canvas.translate(-offset, 0);
        super.onDraw(canvas);
        canvas.restore();
        if (scrolling) {
            offset += scrollSpeed;
            // Once the text has fully left the view, it restarts just past the right edge. For a
            // 300 px view and 500 px of text, offset jumps from just over 500 to -300.
            if (offset > textWidth) {
                offset = -getWidth();
            }
            // Schedules the next draw for the next display frame, so the speed is per frame, not
            // per second.
            postInvalidateOnAnimation();
        }
    }
}
