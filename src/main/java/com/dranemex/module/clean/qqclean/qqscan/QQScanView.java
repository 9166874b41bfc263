/*
 * Hosts the QQ scan graphic: it inflates one layout that holds a drawn progress view, a meteor
 * view and a circle view, and switches them between two animation states. startScanAnimation runs
 * all three at once, with the circle and the meteor spinning in opposite directions at different
 * speeds. showMeteorAnimation stops the progress drawing loop, clears both rotations and leaves
 * only the meteor spinning.
 */
package com.dranemex.module.clean.qqclean.qqscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.module.clean.R;

public class QQScanView extends FrameLayout {

    QQScaningProgressView progressView;

    View meteorView;
    View circleView;

    public QQScanView(@NonNull Context context) {
        this(context, null);
    }

    public QQScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QQScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // No parent is passed, so the inflated root's own layout attributes are dropped and
        // addView gives it FrameLayout's default parameters, which fill this view in both
        // directions.
        View view = LayoutInflater.from(context).inflate(R.layout.view_qq_scaning, null, false);
        addView(view);
        progressView = findViewById(R.id.progress);
        meteorView = findViewById(R.id.v_meteor);
        circleView = findViewById(R.id.v_circle_scaning);
    }

    /**
     * 显示流星动画
     */
    public void showMeteorAnimation() {
        // Stopping the progress view ends its background redraw loop, and clearAnimation on both
        // views drops any rotation left from startScanAnimation before the meteor gets a new one.
        progressView.stop();
        meteorView.clearAnimation();
        circleView.clearAnimation();
        circleView.setVisibility(GONE);
        meteorView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);

        // One full clockwise turn around the view's centre every 2 s at constant speed, repeated
        // without end until cleared.
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(2000L);
        animation.setInterpolator(new LinearInterpolator());
        meteorView.startAnimation(animation);
    }

    public void startScanAnimation() {
        // Resets the progress view's stop flag and starts its drawing thread.
        progressView.startAnimation();

        // The circle turns counter-clockwise to -360 and then back again, 2 s each way, and
        // AnticipateInterpolator makes each leg swing slightly the other way before it turns.
        Animation animation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(2000L);
        animation.setInterpolator(new AnticipateInterpolator());
        circleView.startAnimation(animation);

        // The meteor spins clockwise twice as fast as in the meteor-only state, one turn per
        // second.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        meteorView.startAnimation(animation);

        // Makes all three views visible again, undoing the GONE states set by showMeteorAnimation.
        meteorView.setVisibility(VISIBLE);
        circleView.setVisibility(VISIBLE);
        progressView.setVisibility(VISIBLE);
    }
}
