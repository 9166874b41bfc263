/*
 * Draws a rounded-rectangle outline whose stroke colour fades from top to bottom through three
 * colours. initView reads the corner radius, the three colours and the stroke width from styled
 * attributes, using defaults when they are missing, and builds one reusable stroke Paint. onDraw
 * builds a vertical gradient sized to the current height on each pass and draws the outline inset
 * by the radius.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

public class GradientRectangular extends View {

    /**
     * Used three ways: as the corner radius, as the inset on every side, and to shorten the
     * gradient span at the bottom.
     */
    private float radius;

    private int startColor;
    private int centerColor;
    private int endColor;

    /**
     * Gradient stops that pair with colors: start colour at the top, centre colour at 80% of the
     * span, end colour at its bottom.
     */
    private float[] position;
    private int[] colors;
    private Paint paint;

    private float strokeWidth;

    /**
     * This constructor runs initView with the default colors, so paint is ready for onDraw.
     */
    public GradientRectangular(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context,AttributeSet attrs){

        // attrs is null when the single-argument constructor is used; every value then falls back
        // to its default below.
        @SuppressLint("Recycle")
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.GradientRectangular_Style);

        radius = typedArray.getDimension(R.styleable.GradientRectangular_Style_gradient_corner,
                DisplayUtil.dip2px(context, 12));

        startColor = typedArray.getColor(R.styleable.GradientRectangular_Style_gradient_start_color,
                Color.parseColor("#f7f7f7"));

        endColor = typedArray.getColor(R.styleable.GradientRectangular_Style_gradient_end_color,
                Color.parseColor("#ffffff"));

        centerColor = typedArray.getColor(R.styleable.GradientRectangular_Style_gradient_center_color,
                Color.parseColor("#fafafa"));

        strokeWidth = typedArray.getDimension(R.styleable.GradientRectangular_Style_gradient_stroke_width,
                DisplayUtil.dip2px(context,1));

        paint = new Paint();
        // STROKE draws only the outline, so the inside of the rectangle stays transparent.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        position = new float[]{0.0f,0.8f,1.0f};
        colors = new int[]{startColor,centerColor,endColor};

        typedArray.recycle();

    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int h = getMeasuredHeight();

        // If the view has not been measured yet, measure(0,0) asks for its natural size so the
        // gradient has a height; the height is then read again.
        if (getMeasuredHeight() == 0) {
            measure(0,0);
        }

        h = getMeasuredHeight();

        // Gradient runs from y=0 to h - radius, and CLAMP holds the end colour past that; with h
        // 100 and radius 12 the span is 0 to 88 and the centre colour sits at 70.4.
        LinearGradient linearGradient = new LinearGradient(0,0,0,h - radius,colors,
                position,Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);

        // With width 200, h 100 and radius 12 the outline spans (12,12) to (188,88) with 12px
        // corners.
        canvas.drawRoundRect(radius,radius,width - radius,h - radius,radius,radius,paint);
    }


    public GradientRectangular(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public GradientRectangular(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }
}
