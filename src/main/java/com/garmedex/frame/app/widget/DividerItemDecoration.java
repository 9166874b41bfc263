/*
 * Draws a horizontal divider drawable under each RecyclerView child except the last, inset 16 dp
 * from both padded edges. The drawable is loaded once in the constructor, and onDraw moves its
 * bounds for every divider, using dpToPx to turn the inset into pixels.
 */
package com.garmedex.frame.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

/**
 * 自定义分割线类
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;

    public DividerItemDecoration(Context ctx, int resId) {
        this.drawable = ContextCompat.getDrawable(ctx, resId);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + dpToPx(16);
        int right = parent.getWidth() - parent.getPaddingRight() - dpToPx(16);

        int childCount = parent.getChildCount();
        // Stops at childCount - 1 so no divider goes below the last attached child; with zero or
        // one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    private int dpToPx(int dp) {
        // Rounds dp times the app's display density, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * CommonApplication.getInstance().getResources().getDisplayMetrics().density);
    }

}
