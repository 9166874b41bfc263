/*
 * Draws a horizontal progress bar: a background bar across the full width and a front bar whose
 * length is progress divided by progressMax, times the width. Colours and corner radius come from
 * XML attributes. On Lollipop and later both bars are filled rounded-rectangle paths, built in
 * onSizeChanged and onDraw; on older versions they are stroked lines as thick as the view.
 * setProgress and the colour setters invalidate the view, so onDraw picks up the change.
 */
package com.dranemex.module.clean.detail.garbage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dranemex.module.clean.R;

/**
 * 进度显示条。
 */
public class ProgressCirce extends View {
    private int normalColor;                                    //普通的颜色
    private LinearGradient linearGradient;                      //前面渐变控件
    /**
     * Back-bar gradient, built lazily from the back colours and then kept.
     */
    private LinearGradient backLinearGradient;
    private int gradientLeftColor, gradientRightColor;          //进度条渐变的起始颜色
    private int backGradientLeftColor, backGradientRightColor;  //背景渐变的颜色

    private PathMeasure pathMeasure = new PathMeasure();
    private Path frontPath;       //前面进度
    private Path backPath;      //背景部分path
    private Paint backPaint;    //背景画笔，可单独设置背景的颜色渐变等。
    private Paint frontPaint;   //进度画笔

    private int progress = 1;   //进度。未设置进度时为1
    private long progressMax = 100;
    private int radius = 6;

    public ProgressCirce(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public ProgressCirce(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public ProgressCirce(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * 从xml属性中加载初始化信息
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        // White (0xffffffff) is the default for every gradient colour, so below it also marks a
        // colour as unset.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressCirce);
        gradientLeftColor = array.getColor(R.styleable.ProgressCirce_gradient_left_color, 0xffffffff);
        gradientRightColor = array.getColor(R.styleable.ProgressCirce_gradient_right_color, 0xffffffff);

        backGradientLeftColor = array.getColor(R.styleable.ProgressCirce_gradient_back_left_color, 0xffffffff);
        backGradientRightColor = array.getColor(R.styleable.ProgressCirce_gradient_back_right_color, 0xffffffff);
        normalColor = array.getColor(R.styleable.ProgressCirce_gradient_normal_color, 0xfff4f4f6);
        // The 6 is a raw pixel fallback, and the cast drops any fraction of the returned pixel
        // size.
        radius = (int) array.getDimension(R.styleable.ProgressCirce_circe_radius, 6);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backPaint = new Paint();
            backPaint.setStyle(Paint.Style.FILL);
            // The back gradient is used only when neither back colour is white; otherwise the bar
            // is filled with normalColor.
            if (backGradientLeftColor != 0xffffffff && backGradientRightColor != 0xffffffff) {
                backPaint.setShader(getBackLinearGradient());
            } else {
                backPaint.setColor(normalColor);
            }
            backPaint.setAntiAlias(true);
            frontPaint = new Paint();
            frontPaint.setAntiAlias(true);
            frontPaint.setStyle(Paint.Style.FILL);

        } else {
            backPaint = new Paint();
            // Before Lollipop the bars are drawn as lines, so both paints stroke, and onDraw sets
            // their width to the view height.
            backPaint.setStyle(Paint.Style.STROKE);
            if (backGradientLeftColor != 0xffffffff && backGradientRightColor != 0xffffffff) {
                backPaint.setShader(getBackLinearGradient());
            } else {
                backPaint.setColor(normalColor);
            }
            backPaint.setAntiAlias(true);
            frontPaint = new Paint();
            frontPaint.setAntiAlias(true);
            frontPaint.setStyle(Paint.Style.STROKE);
        }

        array.recycle();
    }

    private LinearGradient getBackLinearGradient() {
        // Created once; it spans from the origin to the measured size at that moment and is reused
        // afterwards.
        if (backLinearGradient == null) {
            backLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), backGradientLeftColor, backGradientRightColor, Shader.TileMode.CLAMP);
        }
        return backLinearGradient;
    }

    private LinearGradient getLinearGradient() {
        // Cached until a colour setter clears it, so a colour change rebuilds the gradient on the
        // next draw.
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), gradientLeftColor, gradientRightColor, Shader.TileMode.CLAMP);
        }
        return linearGradient;
    }

    public int getGradientLeftColor() {
        return gradientLeftColor;
    }

    public int getGradientRightColor() {
        return gradientRightColor;
    }

    public float getProgressMax() {
        return progressMax;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 25, progressMax 100 and a 400 px width give a 100 px front bar.
        float valueLen = Math.abs(progress) / (float) progressMax * getMeasuredWidth();//进度线的长度

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // frontPath is reused, so it is cleared before the new rounded rectangle is added; it
            // exists only after onSizeChanged has run.
            frontPath.reset();
            canvas.drawPath(backPath, backPaint);
            frontPaint.setShader(getLinearGradient());
            frontPath.addRoundRect(getPaddingLeft(), getPaddingTop(), valueLen, getMeasuredHeight(), radius, radius, Path.Direction.CCW);
            // Progress 1 is the unset value, which setProgress also stores for zero or negative
            // input, so no front bar is drawn for it.
            if (progress != 1) {
                canvas.drawPath(frontPath, frontPaint);
            }
        } else {
            backPaint.setStrokeWidth(getMeasuredHeight());
            frontPaint.setStrokeWidth(getMeasuredHeight());
            frontPaint.setShader(getLinearGradient());

            // Both lines run along the top padding; with the stroke as wide as the view height,
            // the stroke extends half that height on each side of the line.
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getMeasuredWidth(), getPaddingTop(), backPaint);
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), valueLen, getPaddingTop(), frontPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paths are recreated on every size change, and the back rounded rectangle is added only
        // on Lollipop and later, where this float addRoundRect overload exists.
        frontPath = new Path();
        backPath = new Path();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backPath.addRoundRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth(), getMeasuredHeight(), radius, radius, Path.Direction.CCW);
        }
    }

    public void setGradientLeftColor(int gradientLeftColor) {
        this.linearGradient = null;
        this.gradientLeftColor = gradientLeftColor;
        invalidate();
    }

    public void setGradientRightColor(int gradientRightColor) {
        this.linearGradient = null;
        this.gradientRightColor = gradientRightColor;
        invalidate();
    }

    public void setProgress(int progress) {
        // Input is clamped: 150 with a maximum of 100 stores 100, and 0 or -5 stores 1.
        if (progress > progressMax) {
            this.progress = (int) progressMax;
        } else {
            if (progress <= 0) {
                this.progress = 1;
            } else {
                this.progress = progress;
            }
        }
        invalidate();
    }

    public void setProgressMax(long progressMax) {
        // Does not invalidate; the new maximum takes effect on the next draw.
        this.progressMax = progressMax;
    }

    public void setRadius(int radius) {
        // Does not invalidate or rebuild backPath, so the back shape keeps the old radius until
        // the next size change.
        this.radius = radius;
    }

}
