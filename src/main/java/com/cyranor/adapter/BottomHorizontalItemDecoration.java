/*
 * Gives a horizontal list an even gap between neighbouring items by offsetting every item except
 * the first from its left neighbour.
 */
package com.cyranor.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加item之间的间隔
 */
public class BottomHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private Context context;

    public BottomHorizontalItemDecoration(Context context,int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull  Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Only the item at adapter position 0 keeps a zero left offset. With spacing 10 and three
        // items the left offsets are 0, 10 and 10, so gaps appear between items and never before
        // the first one.
        if (itemPosition != 0) {
            outRect.left = spacing;
        }
    }
}
