/*
 * Inflates a coin layout into itself and bobs it up and down without end through a translationY
 * animation, while holding a few plain values (countdown text, counting flag, type) for other code
 * to read back. One animator is built and reused: it starts during construction, is cancelled when
 * the view leaves the window and is started again when the view is attached.
 */
package com.dranemex.module.vip.view;

import com.dranemex.module.vip.R;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;



public class FloatCoin extends RelativeLayout {
    private TextView bgView;
    private ImageView floatImage;

    public FloatCoin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FloatCoin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatCoin(Context context) {
        super(context);
        initView(context);

    }

    /**
     * attachToRoot is true, so the layout's children become children of this RelativeLayout.
     */
    private void initView(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.easypay_float_coin_layout, this, true);
        startAnimation();
    }

    private ObjectAnimator animator;

    @SuppressLint({"ObjectAnimatorBinding", "WrongConstant"})
    public void startAnimation() {
        // Built only once, so repeated calls reuse the same animator instead of stacking new ones.
        if (animator == null) {
            // Goes from 0 to 30 px down and back to 0 within 2000 ms at constant speed.
            animator = ObjectAnimator.ofFloat(this, "translationY", 0.0f, 30.0f, 0f);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.INFINITE);
        }
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onDetachedFromWindow cancels it, isStarted is false, so re-attaching restarts the
        // bob; an animator that is already running is not restarted.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private int coinState = 1;

    public String getCountDownText() {
        return countDownText;
    }

    public boolean getCountDowning() {
        return countDowning;
    }

    public int getType() {
        return type;
    }

    private int lastBackgroundRes = -1;

    public void setBackGroundRes(int backgroundRes) {
        // The same resource as lastBackgroundRes, or -1, leaves the background unchanged.
        if (lastBackgroundRes == backgroundRes) {
            return;
        }
        if (bgView != null && backgroundRes != -1) {
            bgView.setBackgroundResource(backgroundRes);
        }
    }

    private String countDownText = "";

    public void setCountDownText(String countDownText) {
        this.countDownText = countDownText;
    }

    private boolean countDowning;

    public void setCountDowning(boolean countDowning) {
        this.countDowning = countDowning;
    }

    public void setFloatRes(int floatRes) {
        if (floatImage != null) {
            floatImage.setImageResource(floatRes);
        }
    }

    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

}
