/*
 * Inflates a fixed bottom-tab layout into itself and adds no behaviour of its own.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

/**
 * Camera bottom tab 底部
 */
public class BottomEmptyTab extends RelativeLayout {

    private RingView ringView;

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this RelativeLayout
        // itself, not of a separate wrapper view.
        LayoutInflater.from(context).inflate(R.layout.botttom_tab_layout, this, true);
    }

    public BottomEmptyTab(Context context) {
        super(context);
    }

    public BottomEmptyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomEmptyTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
