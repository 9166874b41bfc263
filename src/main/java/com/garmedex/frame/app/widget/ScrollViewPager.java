/*
 * A ViewPager whose swipe paging can be turned off. setTouch flips one flag that both touch hooks
 * check, so while it is false the pager neither intercepts nor consumes touch events and they stay
 * with its children.
 */
package com.garmedex.frame.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager处理滑动冲突（禁用滑动）
 */

public class ScrollViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves the whole gesture to the current page's children.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits, so the superclass never sees events while scrolling is disabled.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * 设置禁止滑动
     * @param enabled 是否可以触摸（滑动）
     */
    public void setTouch(boolean enabled){
        scrollEnabled = enabled;
    }
}
