/*
 * A RecyclerView whose height can be capped by the common_maxHeightRcvHeight attribute; when the
 * cap is positive, onMeasure replaces the parent's height spec with an AT_MOST spec of that size.
 */
package com.cyranor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.design.R;

public class CommonMaxHeightRecyclerView extends RecyclerView {

    /**
     * Stays 0 with the one-argument constructor or when the attribute is absent, which turns the
     * cap off; a negative layout value such as wrap_content also leaves it off.
     */
    private int mMaxHeight;

    public CommonMaxHeightRecyclerView(Context context) {
        super(context);
    }

    public CommonMaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonMaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CommonMaxHeightRecyclerView);
        mMaxHeight = a.getLayoutDimension(R.styleable.CommonMaxHeightRecyclerView_common_maxHeightRcvHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a cap of 300 px with a parent offering exactly 500 px yields a height of at
        // most 300, because the parent's height spec is discarded.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

}
