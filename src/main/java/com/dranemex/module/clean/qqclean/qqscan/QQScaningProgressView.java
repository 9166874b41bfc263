/*
 * Draws a filling disc as a scan indicator: a background thread steps two angles every 5 ms and
 * asks for a redraw, and onDraw paints a translucent white circular segment that grows
 * symmetrically from the top, with a thin white chord along its lower edge. The size comes from
 * onSizeChanged, which uses only the width, so the drawing assumes a square view. startAnimation
 * and stop only toggle the shared stopped flag, which the loop checks on each pass.
 */
package com.dranemex.module.clean.qqclean.qqscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QQScaningProgressView extends View {
    final String tag = getClass().getName();


    public QQScaningProgressView(Context context) {
        this(context, null);
    }


    public QQScaningProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public QQScaningProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    Paint paint;
    Paint strokePaint;
    int diameter = 0;                               // 圆直径
    int radius = 0;                                 // 半径
    /**
     * The arc runs from startAngle to startAngle + sweepAngle; sweepAngle grows by 2 while
     * startAngle drops by 1 per tick, so the arc's midpoint stays at 270°, the top of the circle
     * in canvas angles.
     */
    private int sweepAngle = 0;                     // 已经转了多少度
    private float startAngle = 270f;                // 起始角度

    boolean stopped;

    private void initPaints() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // An alpha of 100 out of 255 makes the filled segment about 40% opaque.
        paint.setAlpha(100);

        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void stop() {
        stopped = true;
    }

    public void startAnimation() {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopped) {
                    sweepAngle += 2;
                    startAngle -= 1f;

                    // The wrap happens after 181 ticks, when the sweep reaches 362 and startAngle
                    // has fallen to 89, roughly 0.9 s plus scheduling delay; both values then
                    // reset so the fill starts again from nothing at the top.
                    if (sweepAngle > 360) {
                        sweepAngle = 0;
                        startAngle = 270f;
                    }

                    // postInvalidate lets this worker thread schedule onDraw on the UI thread.
                    postInvalidate();
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // useCenter is false and the paint is FILL, so the area between the arc and its chord is
        // filled rather than a pie wedge.
        canvas.drawArc(new RectF(0, 0, diameter, diameter), startAngle, sweepAngle, false, paint);

        // 绘制平行线
        canvas.save();
        canvas.translate(radius, radius);
        // The chord ends sit at half the sweep either side of the top; for sweepAngle 90 and
        // radius 100 the half is 45, y = -70 and x = 70, so the line runs from (-70,-70) to
        // (70,-70) relative to the centre, along the fill's lower edge. sweepAngle / 2 uses
        // integer division.
        int y = -(int) (radius * Math.cos(Math.toRadians(sweepAngle / 2)));
        int x = (int) (radius * Math.sin(Math.toRadians(sweepAngle / 2)));
        canvas.drawLine(-x, y, x, y, strokePaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is stored, so the height never affects the drawing.
        diameter = w;
        radius = w / 2;
    }
}
