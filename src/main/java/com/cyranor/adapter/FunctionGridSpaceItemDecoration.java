/*
 * Splits a fixed horizontal gap among the columns of a grid and adds the same top gap above every
 * item.
 */
package com.cyranor.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加item之间的间隔
 */
public class FunctionGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingTop;
    private int spacing;
    private int spanCount;

    private final String tag = "GridSpaceItemDecoration";

    public FunctionGridSpaceItemDecoration(int spanCount, int spacingTop, int spacing) {
        this.spanCount = spanCount;
        this.spacingTop = spacingTop;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(@NonNull  Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This cast throws ClassCastException unless the list uses a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);

        // The column is the position modulo the span count, which holds only while every item
        // takes one span.
        int column = position % spanCount;
        // Each item gets left and right offsets that add up to spacing minus one column's share,
        // so all columns keep equal width. Example: 3 spans and spacing 30 give (0,20), (10,10)
        // and (20,0), so inner gaps are 30 and the outer edges are 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first row also gets this offset, so a gap appears above the whole grid.
        outRect.top = spacingTop;
    }
}
