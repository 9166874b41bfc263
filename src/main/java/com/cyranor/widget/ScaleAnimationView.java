/*
 * A CardView subclass from the project's own cardview package that adds no behavior: touch events
 * pass straight to CardView.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyranor.widget.cardview.CardView;

public class ScaleAnimationView extends CardView {
    final float scale = 0.9f;
    final long duration = 70;
    public ScaleAnimationView(Context context) {
        super(context);
    }

    public ScaleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ScaleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
    }
    /**
     * Lint warns when onTouchEvent is overridden without performClick(). The annotation silences
     * that warning, and click handling stays in the superclass call.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }
}
