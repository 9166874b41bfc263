/*
 * ImageView that takes the full offered width and derives its height from the drawable's aspect
 * ratio; without a drawable it measures normally.
 */
package com.dranemex.module.picrestore.home.picmainpage.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class FitImageView extends ImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // Height follows the drawable's aspect ratio at the given width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounds up, so for width 1080 and a 400 by 301 drawable, 812.7 becomes 813; the
            // height spec is ignored entirely.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
