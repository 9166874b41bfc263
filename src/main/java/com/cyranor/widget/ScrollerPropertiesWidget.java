/*
 * A RelativeLayout that slides itself vertically with a 150 ms linear translationY animation and,
 * when the slide ends, turns the offset into a layout margin. It must sit inside a FrameLayout,
 * because the end handler casts its layout params to FrameLayout.LayoutParams.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ScrollerPropertiesWidget extends RelativeLayout {
    private ObjectAnimator scroller;
    public ScrollerPropertiesWidget(Context context) {
        super(context);
        initView(context);
    }

    public ScrollerPropertiesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollerPropertiesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
    }

    /**
     * Does nothing if no scroll is running. After a cancel the field is cleared, so a second call
     * is a no-op.
     */
    public void cancelScroller() {
        if (scroller != null && scroller.isRunning()){
            scroller.cancel();
            scroller =null;
        }
    }

    /**
     * start and end are pixel offsets from the laid-out position. For example, startScroller(0,
     * 200) moves the view 200 px down and ends with a bottom margin of -200 and no translation.
     */
    public void startScroller(int start, int end) {
        scroller = ObjectAnimator.ofFloat(this, "translationY", start, end);
        scroller.setDuration(150);
        scroller.setInterpolator(new LinearInterpolator());
        scroller.start();
        // Adding the listener after start() still works because the end callback arrives on a
        // later frame.
        scroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // setMargins also resets the left, top and right margins to zero.
                FrameLayout.LayoutParams  lp = (FrameLayout.LayoutParams) getLayoutParams();
                // Bottom margin -end keeps the same offset in layout after the animation, and the
                // translation goes back to 0 so the offset is not applied twice; cancel() also
                // fires onAnimationEnd, so a cancelled scroll still applies it.
                lp.setMargins(0,0,0,-end);
                setLayoutParams(lp);
                setTranslationY(0);
                clearAnimation();
            }
        });
    }
}
