/*
 * Inflates a loading layout and shows a percentage in its progress text through setIProgress,
 * which does nothing while that text view is null.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;

public class ProcessLoading extends RelativeLayout {
    private TextView progress;

    public ProcessLoading(Context context) {
        super(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.process_loading_layout, this, true);
        progress  = view.findViewById(R.id.progress);

    }



    @SuppressLint("SetTextI18n")
    public void setIProgress(int num){
        if (progress != null) {
            // The number is shown as given followed by a percent sign, with no clamping: 42 shows
            // as 42% and 150 as 150%.
            progress.setText(num + "%");
        }
    }

    public ProcessLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProcessLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
