/*
 * A ViewFlipper that shows one line of text at a time and moves to the next every 3 seconds. The
 * setters only store the items, the text size in pixels, the color and the ellipsis mode. commit()
 * discards all children and builds one single-line, vertically centred TextView per item from
 * those values, so settings changed later take effect only on the next commit. start() begins
 * flipping only when commit produced at least two lines.
 */
package com.dranemex.module.picrestore.mvp.ui.imgviewer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

/** Tips that scroll one above the other: configure, commit(), then start(). */
public class VerticalMarqueeView extends ViewFlipper {
    private String[] items = new String[0];
    /**
     * This size is in pixels, not sp: commit applies it with COMPLEX_UNIT_PX, so 40 looks smaller
     * on denser screens.
     */
    private float textSizePx = 40;
    private int textColor = 0xff666666;
    private TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;

    public VerticalMarqueeView(Context context) {
        super(context);
    }

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        ellipsize = where;
    }

    public VerticalMarqueeView setTextSize(int px) {
        textSizePx = px;
        return this;
    }

    public VerticalMarqueeView setTextColor(int color) {
        textColor = color;
        return this;
    }

    public VerticalMarqueeView setItems(String[] items) {
        this.items = items;
        return this;
    }

    public void commit() {
        removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setSingleLine(true);
            tv.setEllipsize(ellipsize);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv);
        }
        setFlipInterval(3000);
    }

    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
