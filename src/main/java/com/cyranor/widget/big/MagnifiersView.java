/*
 * Same layering as the single magnifier, but with two full-size overlays stacked above an
 * oval-clipped SurfaceView. Both overlays hand their drawing to one shared MultiDrawCallback and
 * pass their own index, 0 or 1. This lets a single callback paint two separate layers.
 * setViewsAlpha dims both overlays together, and invalidateViews schedules both to redraw through
 * postInvalidate. Touches are logged and consumed.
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
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * 放大镜综合View
 */
public class MagnifiersView extends RelativeLayout {

    private SurfaceView surfaceView;
    /**
     * Index 0; added before drawViewSecond, so it is drawn beneath it.
     */
    private MagnifiersDrawView drawViewFirst;
    private MagnifiersDrawView drawViewSecond;
    private SurfaceHolder holder;
    private Surface surface;

    /**
     * Shared by both overlays; while null, neither overlay paints.
     */
    public MultiDrawCallback drawCallback;

    public MagnifiersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnifiersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        surfaceView = new SurfaceView(context);
        holder = surfaceView.getHolder();
        // The index is fixed here and passed to every draw call so the callback can tell the two
        // layers apart.
        drawViewFirst = new MagnifiersDrawView(context, this,0);
        drawViewSecond = new MagnifiersDrawView(context, this,1);

        addView(surfaceView, layoutParams);
        addView(drawViewFirst, layoutParams);
        // Added last, so this overlay is drawn on top of the surface and the first overlay.
        addView(drawViewSecond, layoutParams);

    }

    /**
     * Sets both overlays to 0.6 alpha, which applies to everything the callback draws in them.
     */
    public void setViewsAlpha() {
        drawViewFirst.setAlpha(0.6f);
        drawViewSecond.setAlpha(0.6f);
    }

    /**
     * postInvalidate may be called off the UI thread; each overlay's onDraw then runs later on the
     * UI thread.
     */
    public void invalidateViews(boolean clickSdqlClean) {
        drawViewFirst.postInvalidate();
        drawViewSecond.postInvalidate();
    }

    public void setTouch(MotionEvent event) {
        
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
        // Rebuilt on each size change because the provider holds the size it was created with.
        surfaceView.setOutlineProvider(new MagnifiersOutlineProvider(w, h));
        surfaceView.setClipToOutline(true);
    }


    /**
     * Returns true for every action so the rest of a gesture keeps arriving here; the tag is
     * shared with MagnifierView.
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
     * Triggers no redraw; call invalidateViews for the new callback to appear.
     */
    public void setDrawMagnifierCallback(MultiDrawCallback callback) {
        this.drawCallback = callback;
    }


    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * index is 0 for the lower overlay and 1 for the upper one.
     */
    public interface MultiDrawCallback {
        void draw(Canvas canvas, Paint paint, Path path, int index);
    }

    class MagnifiersOutlineProvider extends ViewOutlineProvider {

        final int width;
        final int height;

        MagnifiersOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // One-pixel inset on every side, e.g. (1,1) to (299,149) for a 300x150 view.
            outline.setOval(1, 1, width - 1, height - 1);
        }
    }

    private static class MagnifiersDrawView extends View {
        private Path path = new Path();
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index;

        private WeakReference<MagnifiersView> viewRef;

        public MagnifiersDrawView(Context context, MagnifiersView view,int index) {
            super(context);
            this.index = index;
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Skips drawing when the parent is gone or no callback is set.
            if (viewRef != null && viewRef.get() != null
                    && viewRef.get().drawCallback != null) {
                viewRef.get().drawCallback.draw(canvas, paint, path, index);
            }
        }
    }
}
