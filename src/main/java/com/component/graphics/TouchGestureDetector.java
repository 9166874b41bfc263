/*
 * Feeds a view's touch events through a GestureDetector and turns the recognized gestures into
 * TouchCallback calls. attach creates a GestureDispatcher bound to the view, wraps it in this
 * detector and installs it as the view's touch listener, replacing any earlier one. onTouchEvent
 * forwards raw up and cancel events to the dispatcher before normal gesture detection. The
 * double-tap flag decides whether a single tap is reported straight from onSingleTapUp or only
 * from onSingleTapConfirmed. Either way, the tap also clicks the nearest clickable view up the
 * parent chain.
 */
package com.component.graphics;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.baidu.mobads.container.util.SdkLogger;

/**
 * Touch/MotionEvent Listener for View detecting GestureEvent
 */
public class TouchGestureDetector extends GestureDetector {
    /**
     * The same dispatcher is also the superclass's gesture listener, so setListener changes who
     * receives both gesture and raw up/cancel callbacks.
     */
    private final GestureDispatcher callbacks;

    /**
     * setup or update a listener to a view.
     */
    public static void attach(View view, boolean doubleTapEnable, TouchCallback listener) {
        if (view != null) {
            final GestureDispatcher callbacks = new GestureDispatcher(view, doubleTapEnable);
            final TouchGestureDetector detector = new TouchGestureDetector(view.getContext(), callbacks);
            detector.setListener(listener);
            // The double-tap listener is registered only when enabled, so onSingleTapConfirmed and
            // onDoubleTap fire only in that mode.
            if (doubleTapEnable) {
                detector.setOnDoubleTapListener(callbacks);
            }
            view.setOnTouchListener(new GestureTouchListener(detector));
        }
    }

    private TouchGestureDetector(Context context, GestureDispatcher callbacks) {
        super(context, callbacks);
        this.callbacks = callbacks;
    }

    public void setListener(TouchCallback listener) {
        this.callbacks.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Uses getAction rather than the masked action, so only the plain up and cancel codes
        // match here.
        int action = ev.getAction();
        if (callbacks != null) {
            switch (action) {
                case MotionEvent.ACTION_UP:
                    callbacks.onTouchUp(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    callbacks.onTouchCancel(ev);
                    break;
                default:
                    break;
            }
        }

        // Every event still reaches GestureDetector, so presses and taps keep being recognized.
        return super.onTouchEvent(ev);
    }

    /*
     * touch listener supporter
     */
    public abstract static class TouchCallback {
        public void onTouchUp(View view, MotionEvent event) {
        }

        public void onSingleTap(View view, MotionEvent event) {
        }

        public void onDoubleTap(View view, MotionEvent event) {
        }

        public void onShowPress(View view, MotionEvent event) {
        }

        public void onLongPress(View view, MotionEvent event) {
        }
    }

    /**
     * gesture event dispatcher
     */
    private static class GestureDispatcher implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

        private TouchCallback listener;
        private final View view;
        private final boolean doubleTapEnabled;

        public GestureDispatcher(View view, boolean doubleTapEnabled) {
            this.view = view;
            this.doubleTapEnabled = doubleTapEnabled;
        }

        // OnGestureListener
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes GestureDetector.onTouchEvent report the down event as handled.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (listener != null) {
                listener.onShowPress(view, e);
            }
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                listener.onLongPress(view, e);
            }
            // After the callback, the view's own long-click handling is also triggered.
            view.performLongClick();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Without double-tap support, a tap is reported as soon as the finger lifts, with no
            // wait for a possible second tap.
            if (!doubleTapEnabled) {
                if (listener != null) {
                    listener.onSingleTap(view, e);
                }
                clickClickableAncestor(view);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        // raw up / cancel events forwarded from onTouchEvent
        public void onTouchUp(MotionEvent e) {
            if (listener != null) {
                listener.onTouchUp(view, e);
            }
        }

        /**
         * Cancel is reported through onTouchUp too, so listeners get one end-of-touch callback for
         * both cases.
         */
        public void onTouchCancel(MotionEvent e) {
            if (listener != null) {
                listener.onTouchUp(view, e);
            }
        }

        // OnDoubleTapListener
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With double-tap support, a single tap is reported only once the detector confirms
            // that no second tap followed.
            if (doubleTapEnabled) {
                if (listener != null) {
                    listener.onSingleTap(view, e);
                }
                clickClickableAncestor(view);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapEnabled && listener != null) {
                listener.onDoubleTap(view, e);
            }
            return doubleTapEnabled;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return doubleTapEnabled;
        }

    }

    /**
     * click first tapped view or find parent view can click
     */
    public static void clickClickableAncestor(View view) {
        // Walks up from the given view to the first clickable one and clicks it once. If it
        // reaches a parent that is not a View, it stops without clicking. A null view throws
        // inside the try and is only logged.
        boolean clicked = false;
        while (!clicked) {
            try {
                if (view.isClickable()) {
                    view.performClick();
                    clicked = true;

                } else {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                SdkLogger.getInstance().d(e);
                break;
            }
        }
    }
}
