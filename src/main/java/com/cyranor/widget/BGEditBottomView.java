/*
 * Inflates an edit panel into itself and slides it vertically: hide moves it up by a given offset,
 * and show returns it to its laid-out position, both over 350 ms with a decelerating curve.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

/**
 * Edit bottom view that slides vertically
 */
public class BGEditBottomView extends RelativeLayout {

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.edit_bottom_view_layout, this, true);
    }

    /**
     * A negative translationY moves the view up, so an offsetPadding of 120 leaves it 120 px above
     * its layout position; its layout bounds do not change.
     */
    public void hide(int offsetPadding) {
        animate().setDuration(350).translationY(-offsetPadding)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public void show() {
        animate().setDuration(350).translationY(0)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public BGEditBottomView(Context context) {
        super(context);
    }

    public BGEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BGEditBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

}
