/*
 * Both touch entry points are wrapped the same way. With noScroll set, the pager neither
 * intercepts nor consumes events; otherwise it defers to ViewPager and turns an
 * IllegalArgumentException into false, treating the event as unhandled.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager for zoomable pictures: the pointer-index errors multi-touch zooming causes are dropped. */
public class HackyViewPager extends ViewPager {
    /** While set, swiping doesn't change the page. */
    public boolean noScroll;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every gesture to the child views.
        if (noScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
