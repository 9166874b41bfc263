/*
 * Spaces a horizontal list with a wide margin at both ends and a narrower gap between items,
 * decided by adapter position.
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
public class FunctionHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpace;
    private int innerSpace;
    private Context context;

    public FunctionHorizontalItemDecoration(Context context,int innerSpace,int edgeSpace) {
        this.context = context;
        this.innerSpace = innerSpace;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull  Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Example with 4 items, inner 8 and edge 16: 16|A|8|B|8|C|8|D|16. A single item matches
        // this branch first, so its right offset is innerSpace rather than edgeSpace.
        if (itemPosition == 0) {
            outRect.left = edgeSpace;
            outRect.right = innerSpace;
        } else if(itemPosition == itemCount-1) {
            outRect.right = edgeSpace;
        }else {
            outRect.right = innerSpace;
        }
    }
}
