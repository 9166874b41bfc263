/*
 * Builds CountDownTextView instances from a TextViewParams value. Callers fill TextViewParams
 * through its chained setters and pass it to one of two factory methods. The padded variant
 * applies the padding ratio and fixed horizontal padding, while the other applies shadow, border
 * and corner settings. Both set text, colour and size, and set a countdown duration only when
 * durationSeconds is positive.
 */
package com.fenlatra.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.baidu.mobads.container.components.CountDownTextView;
import com.baidu.mobads.container.util.ScreenUtils;

/**
 * 方便创建和配置[{@link com.baidu.mobads.container.components.CountDownTextView}]的Factory类。
 */
public class TextViewFactory {

    /**
     * Converts the seconds in TextViewParams to the milliseconds passed to setDuration.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * Create a padded TextView.
     *
     * @see TextViewParams
     */
    public static TextView createPaddedTextView(Context context, TextViewParams param) {
        // The padded variant ignores the shadow, border and corner radius fields of the params.
        CountDownTextView tv = new CountDownTextView(context)
                .setPaddingRatio(param.paddingRatio)
                .setStrokeColor(param.strokeColor)
                .setDimAlpha(param.dimAlpha)
                .setType(param.type);
        // 10dp is converted to px for the left and right sides; vertical padding is zero.
        int padding = ScreenUtils.dp2px(context, 10.0F);
        tv.setPadding(padding, 0, padding, 0);

        tv.setText(param.text);
        tv.setTextColor(param.textColor);
        tv.setTextSize(param.textSize);
        if (param.durationSeconds > 0) {
            // Casting to long before multiplying keeps large second counts from overflowing int; 5
            // seconds becomes 5000 ms. autoDismiss is applied only alongside a duration.
            tv.setDuration(param.durationSeconds * (long) MILLIS_PER_SECOND);
            tv.setAutoDismiss(param.autoDismiss);
        }
        return tv;
    }

    /**
     * Create TextView.
     *
     * @see TextViewParams
     */
    public static TextView createTextView(Context context, TextViewParams param) {
        // This variant ignores paddingRatio and adds no fixed padding.
        CountDownTextView tv = new CountDownTextView(context)
                .setStrokeColor(param.strokeColor)
                .setDimAlpha(param.dimAlpha)
                .setShadowColor(param.shadowColor)
                .setShadowRadius(param.shadowRadius)
                .setBorderColor(param.borderColor)
                .setCornerRadius(param.cornerRadius)
                .setType(param.type);

        tv.setText(param.text);
        tv.setTextColor(param.textColor);
        tv.setTextSize(param.textSize);
        if (param.durationSeconds > 0) {
            tv.setDuration(param.durationSeconds * (long) MILLIS_PER_SECOND);
            tv.setAutoDismiss(param.autoDismiss);
        }
        return tv;
    }

    /**
     * The parameters about a <code>CountDownTextView</code>
     */
    public static class TextViewParams {
        /**
         * The fields are package-private and read directly by the factory. Defaults give a text
         * countdown type, white size-10 text, half dim alpha and no duration.
         */
        CountDownTextView.Type type = CountDownTextView.Type.TEXT_CD;
        int borderColor = Color.BLUE;
        int cornerRadius = 8;
        int shadowColor = Color.BLACK;
        int shadowRadius = 2;
        String text = "";
        int textColor = Color.WHITE;
        float textSize = 10;
        int strokeColor = Color.BLACK;
        float dimAlpha = 0.5f;
        int durationSeconds = 0;
        boolean autoDismiss = false;
        float paddingRatio = 0.5f;

        public TextViewParams setType(CountDownTextView.Type type) {
            this.type = type;
            return this;
        }

        public TextViewParams setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public TextViewParams setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public TextViewParams setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public TextViewParams setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public TextViewParams setText(String text) {
            this.text = text;
            return this;
        }

        public TextViewParams setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextViewParams setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextViewParams setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public TextViewParams setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        /**
         * The default of 0, or any negative value, leaves both the duration and autoDismiss unset
         * on the view.
         */
        public TextViewParams setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
            return this;
        }

        public TextViewParams setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public TextViewParams setPaddingRatio(float paddingRatio) {
            this.paddingRatio = paddingRatio;
            return this;
        }
    }

}
