/*
 * Every card gets 4dp on its left and right, so neighbours sit 8dp apart and the row's ends are
 * inset 4dp.
 */
package com.dranemex.module.clean.home.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cards of the home's horizontal tool list. */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: a density of 2.75 gives 22 px, which is 11 px per side.
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap / 2, 0, gap / 2, 0);
    }
}
