/*
 * Paints one filled, translucent white circle centred in the view, with a radius of 70% of half
 * the view width. onSizeChanged sets the centre and radius, and onDraw translates to the centre
 * and draws the circle.
 */
package com.dranemex.module.clean.common.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CleanSwirlOuterRippleView extends View {
    final String className = this.getClass().getSimpleName();
    Paint paint;
    Paint auxPaint;
    float centerX;
    float centerY;
    float radius;
    /**
     * ARGB hex with alpha 0x40, a white about a quarter opaque.
     */
    int rippleColor = Color.parseColor("#40FFFFFF");

    public CleanSwirlOuterRippleView(Context context) {
        super(context);
        this.initAttributes(null, 0);
    }

    public CleanSwirlOuterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs, 0);
    }

    public CleanSwirlOuterRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        this.initPaints();
    }

    private void initPaints() {
        this.paint = new Paint();
        this.paint.setColor(this.rippleColor);
        this.paint.setAntiAlias(false);
        this.auxPaint = new Paint();
        this.auxPaint.setAntiAlias(false);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(this.centerX, this.centerY);
        canvas.drawCircle(0.0F, 0.0F, this.radius, this.paint);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The integer halving happens before the float conversion: width 301 gives centerX 150.0
        // and radius 105.0, so the height sets only centerY and never the radius.
        this.centerX = (float) (w / 2);
        this.centerY = (float) (h / 2);
        this.radius = (float) this.centerX * 0.7F;
    }

    /**
     * Passing true turns antialiasing off on the circle paint; false leaves the paint as it is.
     */
    public void setLowQuality(boolean v) {
        if (v) {
            this.paint.setAntiAlias(false);
        }

    }
}
