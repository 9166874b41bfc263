/*
 * A countdown display that inflates camera_countdown_layout and lets callers set the text of its
 * tv_time view.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;

public class CountdownView extends RelativeLayout {
    private TextView lastView;
    private TextView tvTime;

    public CountdownView(Context context) {
        // This constructor skips initView, so tvTime stays null and setTime has no effect on an
        // instance built this way.
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.camera_countdown_layout, this, true);
        tvTime = rootView.findViewById(R.id.tv_time);
    }

    public void setTime(String time){
        // The null check is what keeps setTime from failing on an instance whose layout was never
        // inflated.
        if (tvTime != null){
            tvTime.setText(time);
        }
    }

}
