/*
 * Adds spacing between the two columns of a staggered grid and a fixed gap below each item. Lists
 * with any other layout manager get no offsets.
 */
package com.cyranor.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * StaggeredGridLayoutManager 网格的item 的间距
 */
public class NewStaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The gap between the two columns, in pixels.
     */
    private int spacing;

    public NewStaggeredDividerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With another layout manager the method leaves outRect untouched, so no spacing is added.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            //获取其布局参数
            StaggeredGridLayoutManager.LayoutParams layoutParams
                    = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The span index is the column the item was actually placed in, which in a staggered
            // grid need not follow the adapter position.
            int spanIndex = layoutParams.getSpanIndex();
            int layoutPosition = layoutParams.getViewLayoutPosition();
            Logger.exi(Logger.ljl, "StaggeredDividerItemDecoration-getItemOffsets-36-",
                    "spanIndex",spanIndex,"viewLayoutPosition",layoutPosition);


            // Odd spans get half the gap on their left and even spans on their right, so with two
            // columns the halves meet in the middle and the outer edges stay at 0. Example:
            // spacing 25 gives (int) 12.5 = 12 on each side, a 24px gap.
            if ((spanIndex % 2)  == 1){
                outRect.left = (int) (spacing / 2.0f);
            }else {
                outRect.right = (int) (spacing / 2.0f);
            }
            // The 15 dp bottom gap is converted with the list's context.
            outRect.bottom = DisplayUtil.dp2px(parent.getContext(),15);
        }
    }

}
