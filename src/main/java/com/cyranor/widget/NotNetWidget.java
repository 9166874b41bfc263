/*
 * Inflates a no-network panel into this layout and passes taps on its refresh text to the
 * registered OnRefreshNetWork callback. Only one callback is held, so setting a new one replaces
 * the old. A tap made while no callback is set does nothing.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyranor.design.R;

public class NotNetWidget extends RelativeLayout {
    private OnRefreshNetWork onRefreshNetWork;

    public NotNetWidget(Context context) {
        super(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.not_net_layout, this, true);
        TextView refresh = view.findViewById(R.id.refresh);
        // The lambda reads the field when the click happens, so a callback set after inflation
        // still receives taps.
        refresh.setOnClickListener(v -> {
            if (onRefreshNetWork != null) {
                onRefreshNetWork.refreshNotNet();
            }
        });
    }


    public void setOnRefreshNetWork(OnRefreshNetWork onRefreshNetWork) {
        this.onRefreshNetWork = onRefreshNetWork;
    }

    public interface OnRefreshNetWork{
        void refreshNotNet();
    }

    public NotNetWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotNetWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
