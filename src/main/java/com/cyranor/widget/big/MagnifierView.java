/*
 * Layers a SurfaceView with a full-size overlay view that paints through a pluggable DrawCallback.
 * Once the size is known, the surface is clipped to an oval. The overlay looks up its parent on
 * every onDraw and passes the callback its own Paint and Path. The Surface is held only as given
 * to setSurface. Touches are logged and consumed.
 */
package com.cyranor.widget.big;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * 放大镜综合View
 */
public class MagnifierView extends FrameLayout {

    /**
     * Added before drawView, so the overlay is drawn above it in FrameLayout child order.
     */
    private SurfaceView surfaceView;
    private MagnifierDrawView drawView;
    private SurfaceHolder holder;
    private Surface surface;

    /**
     * Read directly by MagnifierDrawView on each onDraw; while null, the overlay paints nothing.
     */
    public DrawCallback drawCallback;

    public MagnifierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnifierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        surfaceView = new SurfaceView(context);
        holder = surfaceView.getHolder();
        // The overlay receives this view so it can fetch drawCallback at draw time rather than
        // capturing it once.
        drawView = new MagnifierDrawView(context, this);
        addView(surfaceView, layoutParams);
        addView(drawView, layoutParams);

    }

    public SurfaceHolder getHolder() {
        return holder;
    }

    public Surface getSurface() {
        return surface;
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The provider captures w and h when it is built, so it is rebuilt on every size change; a
        // 200x200 view gets an oval from (1,1) to (199,199).
        surfaceView.setOutlineProvider(new MagnifierOutlineProvider(w, h));
        surfaceView.setClipToOutline(true);
    }

    /**
     * Returning true for every action keeps the move and up events of a gesture coming to this
     * view; the switch only logs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("MagnifierView", "onTouchEvent: ACTION_DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d("MagnifierView", "onTouchEvent: ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.d("MagnifierView", "onTouchEvent: ACTION_UP");
                break;
        }
        return true;
    }

    /**
     * Does not redraw; the new callback takes effect the next time the overlay's onDraw runs.
     */
    public void setDrawMagnifierCallback(DrawCallback callback) {
        this.drawCallback = callback;
    }

    /**
     * The paint and path are the same instances on every call, so settings left on them carry over
     * to later frames.
     */
    public interface DrawCallback {
        void draw(Canvas canvas, Paint paint, Path path);
    }

    /**
     * Only stores the value; getSurface returns null until this is called.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    class MagnifierOutlineProvider extends ViewOutlineProvider {

        final int width;
        final int height;

        MagnifierOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Insets the oval by one pixel on each side of the current width and height.
            outline.setOval(1, 1, width - 1, height - 1);
        }
    }

    private static class MagnifierDrawView extends View {
        private Path path = new Path();
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * A weak link back to the parent, so onDraw has to check that the parent is still
         * reachable before using it.
         */
        private WeakReference<MagnifierView> viewRef;

        public MagnifierDrawView(Context context, MagnifierView view) {
            super(context);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Drawing is skipped when the parent has been collected or no callback is set.
            if (viewRef != null && viewRef.get() != null
                    && viewRef.get().drawCallback != null) {
                viewRef.get().drawCallback.draw(canvas, paint, path);
            }
        }
    }
}
