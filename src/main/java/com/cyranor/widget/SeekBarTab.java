/*
 * A labelled seek bar with a compare image, inflated into this view, that forwards its events to
 * one OnSeeBarTabListener. Pressing the compare image calls compareDown, and releasing or
 * cancelling calls compareUp. Progress changes go to onProgressChanged, including changes made
 * through setSeekBarProgress, which arrive with fromUser false when the value actually changes.
 * The setters only pass values to the inflated children, each behind a null check.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyranor.design.R;

public class SeekBarTab extends RelativeLayout {

    private SeekBar seekBar;
    /**
     * Holds the result of inflate with attachToRoot true, which is this layout itself, so
     * setSeekVisible hides the whole tab and not just the bar.
     */
    private View view;
    private ImageView compare;
    private TextView tvName;
    private OnSeeBarTabListener listener;

    public SeekBarTab(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.seekbar_tab_layout, this, true);
        seekBar = view.findViewById(R.id.value_progress);
        tvName = view.findViewById(R.id.tv_name);
        compare = view.findViewById(R.id.compare);
        compare.setClickable(true);
        // Returning true for ACTION_DOWN consumes the gesture, so the later UP or CANCEL reaches
        // this listener. Other actions, such as MOVE, return false.
        compare.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.compareDown();
                    }
                    break;

                // CANCEL is handled like UP so that compareUp still follows compareDown when a
                // parent intercepts the touch.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (listener != null) {
                        listener.compareUp();
                    }
                    break;

                default:
                    return false;
            }
            return true;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setCompareVisible(boolean visible) {
        if (compare != null) {
            compare.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setSeekVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the tab's space in the parent layout.
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public void setTvName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    public void setOnSeeBarTabListener(OnSeeBarTabListener listener) {
        this.listener = listener;
    }

    public void setSeekBarProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public void setSeekBarMax(int max) {
        if (seekBar != null) {
            seekBar.setMax(max);
        }
    }

    public interface OnSeeBarTabListener {
        void compareDown();
        void compareUp();
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }


    public SeekBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeekBarTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
