/*
 * Image view that clips its drawing to an oval or a rounded rectangle and can stroke that outline.
 * Instances come only from the Builder, whose constructor makes the view and whose setters write
 * its fields directly. onMeasure applies the ratio after the normal measure, and onDraw rebuilds
 * the clip path from the current size on every draw.
 */
package com.component.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a rounded rectangle or a circle, with an optional border; a positive
 * ratio sets the height from the width.
 */
public class RoundImageView extends AppCompatImageView {
    public enum Shape {
        RoundRect, Circle
    }

    private Shape shape = Shape.RoundRect;
    /**
     * Eight values, an x and a y radius per corner, clockwise from top-left as addRoundRect
     * expects; all zeros give square corners.
     */
    private float[] radii = new float[8];
    private float ratio;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    private RoundImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Width 0 means no border, because onDraw strokes the outline only when the width is above
        // 0.
        borderPaint.setStrokeWidth(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            // For example, a width of 300 px with ratio 0.5 gives a height of 150 px, overriding
            // the parent's height constraint.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        clip.reset();
        if (shape == Shape.Circle) {
            clip.addOval(r, Path.Direction.CW);
        } else {
            clip.addRoundRect(r, radii, Path.Direction.CW);
        }
        // Save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped by the path.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(clip, borderPaint);
        }
    }

    public static class Builder {
        private final RoundImageView view;

        public Builder(Context context) {
            view = new RoundImageView(context);
        }

        public Builder setShape(Shape shape) {
            view.shape = shape;
            return this;
        }

        public Builder setCornerRadii(float[] radii) {
            // Arrays shorter than eight are ignored. The array is kept, not copied, so later
            // changes to it change the corners.
            if (radii != null && radii.length >= 8) {
                view.radii = radii;
            }
            return this;
        }

        public Builder setRatio(float ratio) {
            view.ratio = ratio;
            return this;
        }

        public Builder setBorderColor(int color) {
            view.borderPaint.setColor(color);
            return this;
        }

        public Builder setBorderWidth(int width) {
            view.borderPaint.setStrokeWidth(width);
            return this;
        }

        public RoundImageView build() {
            return view;
        }
    }
}
