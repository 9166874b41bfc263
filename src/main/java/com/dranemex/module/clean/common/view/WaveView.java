package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A water wave filling the view to a level; animated through waveShiftRatio / waterLevelRatio. */
public class WaveView extends View {

    public enum ShapeType { CIRCLE, SQUARE }

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean showWave;
    private float waveShiftRatio;
    private float waterLevelRatio = 0.5f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(0x283A7DFF);
        behindPaint.setColor(0x183A7DFF);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setWaveColor(int behindColor, int frontColor) {
        behindPaint.setColor(behindColor);
        frontPaint.setColor(frontColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() { return waveShiftRatio; }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public float getWaterLevelRatio() { return waterLevelRatio; }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showWave || getWidth() == 0) return;
        int w = getWidth();
        int h = getHeight();
        float level = h * (1f - waterLevelRatio);
        float amp = h * 0.05f;
        drawWave(canvas, behindPaint, w, h, level, amp, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, w, h, level, amp, waveShiftRatio);
        if (borderPaint.getStrokeWidth() > 0) {
            if (shapeType == ShapeType.CIRCLE) canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, borderPaint);
            else canvas.drawRect(0, 0, w, h, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, Paint paint, int w, int h, float level, float amp, float shift) {
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            path.lineTo(x, (float) (level + amp * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
