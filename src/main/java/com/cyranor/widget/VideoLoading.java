/*
 * Custom RelativeLayout that inflates video_loading_layout into itself; the inflation runs from
 * the two constructors that receive an attribute set.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;

public class VideoLoading extends RelativeLayout {
    private TextView progress;
    public VideoLoading(Context context) {
        super(context);
    }

    /**
     * Passing this with attachToRoot true adds the inflated views as direct children, so no extra
     * wrapper is needed.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.video_loading_layout, this, true);
    }

    public VideoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
