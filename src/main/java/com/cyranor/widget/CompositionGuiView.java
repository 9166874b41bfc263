/*
 * A one-time guide overlay that inflates composition_gui_layout and moves a handler image sideways
 * to demonstrate a swipe. startHandlerAnimation runs a left swing, waits 200 ms, runs a right
 * swing, then hides the overlay; a touch on the layout hides it early. Whether the guide was
 * already seen is kept in PrefsUtil under COMPOSITION_GUI_SHOW, read by isShow and written only by
 * setShow, so callers decide when to mark it. Hiding sets GONE and notifies
 * OnCompositionShowListener.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

/**
 * 引导页
 */
public class CompositionGuiView extends RelativeLayout{
    private View parentView;
    /**
     * These two animators are set by startHandlerAnimation and startNextHandlerAnimation and stay
     * null until the animation has started.
     */
    private ObjectAnimator lastAnimator;
    private ObjectAnimator nextAnimator;
    private ImageView handler;
    public static final String COMPOSITION_GUI_SHOW = "COMPOSITION_GUI_SHOW";
    private OnCompositionShowListener listener;

    public CompositionGuiView(Context context) {
        super(context);
        initView(context);
    }

    public CompositionGuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompositionGuiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        parentView = inflater.inflate(R.layout.composition_gui_layout, this, true);
        handler = parentView.findViewById(R.id.handler);
        // A touch anywhere on layout hides the overlay and cancels the animation; returning false
        // leaves the event unconsumed.
        parentView.findViewById(R.id.layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setCompositionHide();
                cancelAnim();
                return false;
            }
        });
    }

    /**
     * 取消动画
     */
    public void cancelAnim(){
        if (lastAnimator != null && !lastAnimator.isRunning()){
            lastAnimator.cancel();
        }
        if (nextAnimator != null && !nextAnimator.isRunning()){
            nextAnimator.cancel();
        }
    }

    public boolean isShow(){
        // Defaults to false, so when nothing has been stored yet the guide counts as not yet
        // shown.
        return PrefsUtil.getInstance().getBoolean(COMPOSITION_GUI_SHOW, false);
    }

    /**
     * 隐藏引导
     */
    public void setCompositionHide(){
        setVisibility(GONE);
        if (listener != null){
            listener.hide();
        }
    }

    /**
     * 记录已显示过引导
     */
    public void setShow(){
        PrefsUtil.getInstance().putBoolean(COMPOSITION_GUI_SHOW, true);
    }

    public void setOnCompositionShowListener(OnCompositionShowListener listener){
        this.listener = listener;
    }

    public interface OnCompositionShowListener{
        void hide();
    }

    public void startHandlerAnimation(){
        // Keyframes 0, -150, 0 over 1500 ms with a linear interpolator move the handler 150 px
        // left in the first 750 ms and back in the next 750 ms.
        lastAnimator = ObjectAnimator.ofFloat(handler, "translationX", new float[] {0,-150,0});
        lastAnimator.setDuration(1500);
        lastAnimator.setInterpolator(new LinearInterpolator());
        lastAnimator.start();
        lastAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 200 ms pause separates the two swings, so the full sequence takes about 1500
                // + 200 + 1500 = 3200 ms before the overlay hides.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNextHandlerAnimation();
                    }
                }, 200);

            }
        });
    }

    private void startNextHandlerAnimation(){
        nextAnimator = ObjectAnimator.ofFloat(handler, "translationX", new float[] {0,150,0});
        nextAnimator.setDuration(1500);
        nextAnimator.setInterpolator(new LinearInterpolator());
        nextAnimator.start();
        nextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Ending the second swing hides the overlay and calls the listener, just as a
                // touch does.
                setCompositionHide();
            }
        });
    }

}
