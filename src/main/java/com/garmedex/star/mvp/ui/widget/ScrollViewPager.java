/*
 * A single flag, flipped by setTouch, gates both touch hooks; each returns false without calling
 * ViewPager's own handler while the flag is false.
 */
package com.garmedex.star.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; while disabled it neither intercepts nor handles
 * touches.
 */
public class ScrollViewPager extends ViewPager {

    /**
     * Starts true, so a new pager swipes normally until setTouch(false) is called.
     */
    private boolean touchEnabled = true;

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * The && short-circuits, so while disabled ViewPager never sees the gesture and returning
     * false leaves the events to the child pages.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //viewPage滑动的拦截
        return this.touchEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //viewPage触摸事件
        return this.touchEnabled && super.onTouchEvent(ev);
    }

    /**
     * Read on every touch event, so a change applies from the next event onward.
     */
    public void setTouch(boolean enabled){
        //设置是否允许滚动
        this.touchEnabled = enabled;
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
