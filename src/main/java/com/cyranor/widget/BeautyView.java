/*
 * Holds a slider panel that fades in and out and passes slider and compare events on to a single
 * listener. Inflation sets the SeekBarTab to a 0–100 range and leaves the panel fully transparent
 * and GONE. show makes it visible and then fades alpha to 1 over 200 ms; hide fades alpha to 0 and
 * only then sets it GONE. Each event is dropped while no listener is set.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.cyranor.design.R;

/**
 * Beauty bottom view
 */
public class BeautyView extends RelativeLayout implements SeekBarTab.OnSeeBarTabListener {

    private SeekBarTab progressLayout;
    private OnBeautyViewListener listener;

    public boolean isBeauty;

    private void initView(Context context, AttributeSet attrs) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.beauty_layout, this, true);
        progressLayout = parentView.findViewById(R.id.layout_progress);
        progressLayout.setSeekVisible(true);
        progressLayout.setSeekBarMax(100);
        progressLayout.setOnSeeBarTabListener(this);
        setAlpha(0.0f);
        setVisibility(GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps the 0–100 slider range to 0.0–1.0, so progress 35 becomes 0.35; the float cast
        // avoids integer division, which would give 0.
        float actual = (float)progress / 100.f;
        if (listener != null) {
            listener.beautyProgress(actual);
        }
    }

    @Override
    public void compareDown() {
        if (listener != null) {
            listener.compareDown();
        }
    }

    @Override
    public void compareUp() {
        if (listener != null) {
            listener.compareUp();
        }
    }

    /**
     * True only when alpha is exactly 1.0, so it stays false during the whole fade-in and becomes
     * true when show's animation completes.
     */
    public boolean isShow() {
        return getAlpha() == 1.0f;
    }

    public void show() {
        // Visibility is set before animating so the fade-in is drawn; after hide the view is GONE
        // and would not be seen.
        setVisibility(VISIBLE);
        animate().setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).alpha(1.0f);
    }

    /**
     * Visibility changes to GONE in the end callback rather than at once, so the fade-out stays on
     * screen while it runs.
     */
    public void hide() {
        animate().setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        }).alpha(0.0f);
    }

    public void notBeauty(boolean beauty) {
        isBeauty = beauty;
    }

    public void setOnBeautyViewListener(OnBeautyViewListener listener) {
        this.listener = listener;
    }

    public BeautyView(Context context) {
        super(context);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public interface OnBeautyViewListener {
        void beautyProgress(float progress);
        void compareDown();
        void compareUp();
    }
}
