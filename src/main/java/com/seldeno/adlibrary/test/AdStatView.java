/*
 * Floats a draggable view over an activity's window through WindowManager, snaps it to the left or
 * right edge on release and forwards taps to an OnViewClickListener. The static isRightSide and
 * lastY carry the last drop side and height, so the constructor places a new instance where the
 * previous one was left. A moved flag is cleared on touch-down and set by a drag past the
 * threshold or by a long press, and it keeps onClick from firing after a drag. The view is removed
 * when the observed activity reaches ON_DESTROY.
 */
package com.seldeno.adlibrary.test;

import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;

public class AdStatView implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, LifecycleObserver {

    /**
     * Shared by all instances: true when the last release was on the right half, and the
     * constructor reads it to pick x.
     */
    public static boolean isRightSide;
    public static int lastY;
    private View view;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * True after a drag past 25 px or a long press; onClick checks it to drop the tap that ends
     * the gesture.
     */
    private boolean moved;
    private int screenWidth;
    private float rawX;
    private float rawY;
    private float downRawX;
    private float downRawY;
    /**
     * Touch position inside the view at touch-down, subtracted from the raw position so the view
     * does not jump under the finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private float density;
    private AdStatView.OnViewClickListener listener;

    /**
     * Floats the given view over the activity's window at the last edge side and height, and
     * observes the activity so the view is removed when it is destroyed.
     */
    public AdStatView(ComponentActivity activity, View view, AdStatView.OnViewClickListener listener) {
        this.view = view;
        this.listener = listener;
        this.windowManager = activity.getWindowManager();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.density = metrics.density;
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.layoutParams.x = isRightSide ? this.screenWidth : 0;
        this.layoutParams.y = lastY;
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
        view.setOnLongClickListener(this);
        this.windowManager.addView(view, this.layoutParams);
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Exceptions are swallowed, so a second call after the view is already gone has no visible
     * effect.
     */
    public void removeFloatView() {
        try {
            if (this.windowManager != null) {
                windowManager.removeView(this.view);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        if (!this.moved && this.listener != null) {
            this.listener.onViewClick(v.getId());
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.i("MainAd", "AdStatView---onDestroy()--");
        this.removeFloatView();
    }

    @Override
    public boolean onLongClick(View v) {
        // Re-applies the current layout and sets moved. Returning false lets the click after
        // release still be dispatched, but onClick then ignores it.
        this.windowManager.updateViewLayout(this.view, this.layoutParams);
        this.moved = true;
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.rawX = event.getRawX();
        this.rawY = event.getRawY();
        switch(event.getAction()) {
            // ACTION_DOWN: records the start point and resets moved for the new gesture.
            case 0:
                this.downRawX = this.rawX;
                this.downRawY = this.rawY;
                this.touchOffsetX = event.getX();
                this.touchOffsetY = event.getY();
                this.moved = false;
                break;
            // ACTION_UP: on a 1080 px wide screen, a release at rawX 700 is past 540, so the view
            // goes right with x = 1080 minus the touch offset. The 25 dp lift is 75 px at density
            // 3.
            case 1:
                // snap the view to the nearest screen edge
                isRightSide = this.rawX > (float)(this.screenWidth >> 1);
                this.rawX = isRightSide ? (float) this.screenWidth : 0.0F;
                this.layoutParams.x = (int)(this.rawX - this.touchOffsetX);
                this.layoutParams.y = (int)(this.rawY - this.touchOffsetY - 25.0F * this.density);
                this.windowManager.updateViewLayout(this.view, this.layoutParams);
                // The offsets are cleared after use, and lastY is saved so the next instance opens
                // at this height.
                this.touchOffsetY = 0.0F;
                this.touchOffsetX = 0.0F;
                lastY = this.layoutParams.y;
                break;
            // ACTION_MOVE: the view follows only once the finger strays more than 25 raw pixels on
            // either axis from the down point, so small jitter during a tap does not count as a
            // drag.
            case 2:
                this.layoutParams.x = (int)(this.rawX - this.touchOffsetX);
                this.layoutParams.y = (int)(this.rawY - this.touchOffsetY - 40.0F * this.density);
                if (Math.abs(this.rawX - this.downRawX) > 25.0F || Math.abs(this.rawY - this.downRawY) > 25.0F) {
                    this.windowManager.updateViewLayout(this.view, this.layoutParams);
                    this.moved = true;
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event to the view's own handling, so click and long-click
        // detection still run.
        return false;
    }

    public interface OnViewClickListener {
        void onViewClick(int viewId);
    }
}
