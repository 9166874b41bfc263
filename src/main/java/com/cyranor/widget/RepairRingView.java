/*
 * Shows one ring image from an inflated layout, sized and scaled from XML attributes, and fades it
 * in and out with two reusable alpha animators. show() runs a 400 ms fade-in whose end listener
 * calls hide(), which runs a 400 ms fade-out, so one show() call gives a full flash. scale() and
 * scaleGone() set the ring's scale directly and share the stored scale value. onDestroy() stops
 * both animators, but nothing in this class calls it, so the host must. Only the constructors that
 * take attributes inflate the layout, so with the one-argument constructor the ring stays null and
 * the methods that check it do nothing.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

public class RepairRingView extends RelativeLayout {
    private static final String TAG = RepairRingView.class.getSimpleName();
    private ImageView ivRing;
    private ObjectAnimator objectAnimatorShow;
    private ObjectAnimator objectAnimatorhide;
    public RepairRingView(Context context) {
        super(context);
    }

    public RepairRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public RepairRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * Last factor passed to scale(); scaleGone() reapplies it, so before any scale() call it is 1.
     */
    private float scale = 1f;


    /**
     * Falls back to a 1.5 scale and 20 dp when the attributes are absent. The size becomes the
     * ring's layout width and height and the scale is drawn on top, so the defaults show a ring
     * about 30 dp across in a 20 dp slot.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        View view = LayoutInflater.from(context).inflate(R.layout.repair_ring_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attributeSet,R.styleable.RepairRingView);
        //得到正常的比例系数
        float defaultScale = a.getFloat(R.styleable.RepairRingView_repair_default_scale, 1.5f);
        //得到默认的修复环大小
        float defaultSize = a.getDimension(R.styleable.RepairRingView_repair_default_size, DisplayUtil.dip2px(context,20f));
        ivRing = view.findViewById(R.id.iv_ring);
        ViewGroup.LayoutParams lp = ivRing.getLayoutParams();
        lp.width = lp.height = (int) defaultSize;
        ivRing.setLayoutParams(lp);
        //设置比例
        ivRing.setScaleX(defaultScale);
        ivRing.setScaleY(defaultScale);
        Log.d(TAG,"the default scale is"+defaultScale);
        // Returns the TypedArray to the pool, so it has to come after both attribute reads.
        a.recycle();

    }

    /**
     * Cancels both fade animators and drops their listeners; onDetachedFromWindow does not touch
     * these animators, so this is the only place they are stopped.
     */
    public void onDestroy(){
        if (ivRing != null){
            if (objectAnimatorShow != null){
                objectAnimatorShow.cancel();
                objectAnimatorShow.removeAllListeners();
            }
            if (objectAnimatorhide != null){
                objectAnimatorhide.cancel();
                objectAnimatorhide.removeAllListeners();
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ivRing != null) {
            // Stops only the view's ViewPropertyAnimator; the alpha ObjectAnimators keep running
            // until onDestroy().
            ivRing.animate().cancel();
        }

    }

    /**
     * Shows the ring at full opacity at the given scale and remembers the factor, so scale(2f)
     * followed by scaleGone() leaves the ring invisible at 2x.
     */
    public void scale(float scaleFactor){
        if (ivRing != null){
            this.scale = scaleFactor;
            ivRing.setAlpha(1f);
            Log.d(TAG,"scale"+scaleFactor);
            Log.d(TAG,"ivRing.getWidth()*scale"+ivRing.getWidth()*scaleFactor);
            ivRing.setScaleX(scaleFactor);
            ivRing.setScaleY(scaleFactor);
        }
    }

    public void scaleGone(){
        if (ivRing != null){
            ivRing.setAlpha(0f);
            Log.d(TAG,"scale"+scale);
            Log.d(TAG,"ivRing.getWidth()*scale"+ivRing.getWidth()*scale);
            ivRing.setScaleX(scale);
            ivRing.setScaleY(scale);
        }
    }

    public void show() {
        if (ivRing != null){
            if (objectAnimatorShow != null){
                objectAnimatorShow.cancel();
                objectAnimatorShow.removeAllListeners();
            }
            // The animator is created once and reused. Listeners are cleared before a fresh one is
            // added, so repeated show() calls still chain into hide() once per run rather than
            // once per earlier call.
            if (objectAnimatorShow == null){
                objectAnimatorShow = ObjectAnimator.ofFloat(ivRing, "alpha", 0f, 1f);
                objectAnimatorShow.setDuration(400);
            }
            objectAnimatorShow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hide();
                }
            });
            objectAnimatorShow.start();

        }
    }

    /**
     * The fade-out animator is reused too, with explicit start and end values, so a restart always
     * jumps back to full opacity before fading to 0.
     */
    public void hide() {
        if (objectAnimatorhide != null){
            objectAnimatorhide.cancel();
            objectAnimatorhide.removeAllListeners();
        }
        if (objectAnimatorhide == null) {
            objectAnimatorhide = ObjectAnimator.ofFloat(ivRing, "alpha", 1f, 0f);
            objectAnimatorhide.setDuration(400);
        }
        objectAnimatorhide.start();
    }
}
