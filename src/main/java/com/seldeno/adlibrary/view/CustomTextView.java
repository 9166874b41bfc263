/*
 * Tightens a text view's lines to its text size. Each constructor turns off font padding.
 * setCustomText wraps the text in a span that sets each line's ascent-to-descent height to the
 * text size. onDraw shifts the canvas down by an eighth of the gap between a plain TextView's
 * measured height and the text size, a gap that onMeasure works out.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class CustomTextView extends AppCompatTextView {

    /**
     * Recomputed on every measure; it is 0 until the first one, so an early setCustomText logs 0.
     */
    private float additionalPadding;

    public CustomTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For text size 40px and a plain height of 56px the gap is 16, so the text moves down 2px;
        // any gap under 8 casts to 0.
        canvas.translate( 0, (int) (additionalPadding / 8));
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        float lineHeight = getTextSize();
        // A throwaway TextView with default font padding. measure(0, 0) passes unspecified specs,
        // so it reports its natural height for one line at this text size.
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, lineHeight);

        textView.measure(0, 0);
        additionalPadding = textView.getMeasuredHeight() - lineHeight;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCustomText(CharSequence text ){
        if ( text == null) {
            return;
        }

        // The text size in pixels, truncated to an int, becomes the target line height.
        int lineHeight = (int) getTextSize( );

        Log.v( CustomTextView.class.getSimpleName(), "lineHeight = " + lineHeight +
                ", additionalPadding = " + additionalPadding);

        // A SpannableStringBuilder from the caller gets the span added in place, so the caller's
        // object changes; any other text is copied first.
        if ( text instanceof SpannableStringBuilder) {
            ((SpannableStringBuilder) text).setSpan( new AdjustedLineHeightSpan( lineHeight),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder( text);
            ssb.setSpan( new AdjustedLineHeightSpan( lineHeight),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = ssb;
        }

        setText( text);
    }


    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    public class AdjustedLineHeightSpan implements LineHeightSpan {

        private final int lineHeight;

        public AdjustedLineHeightSpan(int lineHeight) {
            this.lineHeight = lineHeight;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {

            Logger.exi(AdjustedLineHeightSpan.class.getSimpleName(), "start = " + start +
                    ", lineHeight = " + v + ", mHeight = " + lineHeight);

            int fontheight = fm.descent - fm.ascent;
            // Skips degenerate metrics so the rate below never divides by zero.
            if ( fontheight <= 0) return;
            final float rate = lineHeight * 1.0f / fontheight;

            // Scaling the descent keeps the baseline's share of the line. For ascent -38, descent
            // 10 and lineHeight 40, the height is 48, the rate is about 0.833, descent becomes 8
            // and ascent becomes -32.
            fm.descent = Math.round( fm.descent * rate);
            fm.ascent = fm.descent - lineHeight;
        }
    }

}
