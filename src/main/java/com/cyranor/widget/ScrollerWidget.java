/*
 * Scrolls the content vertically with an android.widget.Scroller and slides the whole view with
 * property animations. A startScroller call sets up the Scroller and invalidates. The framework
 * then calls computeScroll on each draw, which moves the content to the Scroller's current Y and
 * posts another invalidate until the scroll ends.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class ScrollerWidget extends RelativeLayout {

    private Scroller scroller;

    public ScrollerWidget(Context context) {
        super(context);
        initView(context);
    }

    public ScrollerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context);
    }


    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the scroll has finished, which ends the redraw
        // loop. Only the Y position is applied, so X values passed to startScroller never move the
        // content.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    public void startScroller(int startX, int startY, int dx, int dy) {
        scroller.startScroll(startX, startY, dx, dy);
        invalidate();
    }

    public void startScroller(int startY, int dy) {
        scroller.startScroll(0, startY, 0, dy);
        invalidate();
    }

    /**
     * Moves the view up by top pixels over 350 ms, e.g. top 120 ends at translationY -120. show()
     * brings it back to 0.
     */
    public void hide(int top) {
        animate()
                .setDuration(350L)
                .translationY(-top)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
    }

    public void show() {
        animate()
                .setDuration(350L)
                .translationY(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
