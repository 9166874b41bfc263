/*
 * Keeps the largest text size set on the view as maxTextSize. On every text or size change it
 * measures the text with a copy of the view's paint, stepping the size down one pixel at a time
 * until the text fits between the paddings or reaches 12sp. The fitted size goes through
 * super.setTextSize, so it never overwrites maxTextSize; only a caller's setTextSize moves the
 * cap.
 */
package com.dranemex.module.calculator.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A one-line TextView that shrinks its text size until the text fits its width. */
public class AutofitTextView extends TextView {
    private float maxTextSize;
    private final float minTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    private void refit(int width) {
        if (maxTextSize == 0) return; // still in the super constructor
        int available = width - getPaddingLeft() - getPaddingRight();
        // Width is zero before layout; onSizeChanged refits once the real width is known.
        if (available <= 0) return;
        // A copy, so measuring trial sizes never changes the size the view draws with.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        while (size > minTextSize && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }
}
