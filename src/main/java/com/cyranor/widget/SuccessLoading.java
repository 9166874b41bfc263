/*
 * A loading view that inflates its layout and shows a caption passed to setContentName. Only the
 * constructors that take attributes look up the caption view. When it is missing, setContentName
 * does nothing.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;

public class SuccessLoading extends RelativeLayout {

    private TextView tvName;
    private TextView progress;

    public SuccessLoading(Context context) {
        super(context);
    }

    public SuccessLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuccessLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this makes the inflated layout a child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.success_loading_layout, this, true);
        tvName = view.findViewById(R.id.tv_name);
    }

    public void setContentName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }
}
