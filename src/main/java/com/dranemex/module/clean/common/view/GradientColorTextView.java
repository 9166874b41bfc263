/*
 * Text view that does its own drawing instead of TextView's: one drawText call, with a paint that
 * carries a two-color linear gradient across the view's full width or height, and the text
 * centered by its measured bounds.
 */
package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorTextView extends AppCompatTextView {
    private int startColor;
    private int endColor;
    private boolean horizontal;
    private Rect textBounds = new Rect();

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the colors and the direction, which are read on the next onDraw. Until this is
     * called, both colors are 0, which is fully transparent.
     */
    public void setGradientColors(int sColor, int eColor, boolean horizontal) {
        startColor = sColor;
        endColor = eColor;
        this.horizontal = horizontal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        Shader mShader;
        if (horizontal) {
            mShader = new LinearGradient(0, 0, width, 0, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT); //沿着x轴水平渐变
        } else {
            mShader = new LinearGradient(0, 0, 0, height, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT); //沿着y轴垂直渐变
        }
        textPaint.setShader(mShader);
        // x and y center the text's bounding box. For a 300x60 view and 100x20 bounds, the text
        // starts at x 100 with its baseline at y 40.
        canvas.drawText(text, width / 2 - textBounds.width() / 2, height / 2 + textBounds.height() / 2, textPaint);
    }
}
