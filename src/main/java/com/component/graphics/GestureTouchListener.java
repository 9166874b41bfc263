/*
 * Touch listener that passes every event to a TouchGestureDetector and returns its result. A false
 * result on ACTION_DOWN means the view gets no further events of that gesture.
 */
package com.component.graphics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a view's touch events to its gesture detector.
 */
class GestureTouchListener implements View.OnTouchListener {
    private final TouchGestureDetector detector;

    GestureTouchListener(TouchGestureDetector detector) {
        this.detector = detector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
