/*
 * Adds spacing between grid cells of a RecyclerView and paints strips into it. getItemOffsets
 * reserves spacing pixels to the right of and below each cell, dropping the right gap on the last
 * column and the bottom gap on the last row, decided by resolveSpanCount, isLastColumn and
 * isLastRow. With a BaseQuickAdapter, header and footer positions get no offset and data positions
 * are counted past the headers. onDraw fills a strip below and to the right of every visible
 * child.
 */
package com.dranemex.module.picrestore;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, used both for the reserved offsets and for the size of the painted strips.
     */
    private int spacing;
    private Paint paint;

    public GridSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        paint = new Paint();//设置画笔

        paint.setColor(Color.parseColor("#00000000"));//分割线颜色
        paint.setStrokeWidth(spacing);//分割线宽度
    }

    /**
     * 获取GridLayoutManager的列数，不是GridLayoutManager时返回1。
     */
    private int resolveSpanCount(@NonNull RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else {
            return 1;
        }
    }

    /**
     * 将 RecyclerView 的Item项 分成两大类，即 最后一列 和 非最后一列
     */

    private boolean isLastColumn(int pos, RecyclerView parent) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) {

            //列数
            int spanCount = resolveSpanCount(parent);
            // Positions are zero-based, so with 3 columns positions 2, 5 and 8 satisfy (pos + 1) %
            // 3 == 0.
            if ((pos + 1) % spanCount == 0) {
                return true;
            } else {
                return false;
            }
        } else {

            return false;
        }
    }

    /**
     * 将 RecyclerView 的 Item 项 分成两大类，即 最后一行 和 非最后一行。
     * 不是GridLayoutManager时视为最后一行。
     */

    private boolean isLastRow(int pos, RecyclerView parent) {
        //列数
        int spanCount = resolveSpanCount(parent);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {

            //总共item个数
            int size = parent.getAdapter().getItemCount();
            //行数
            int lines = (int) Math.ceil((double) size / spanCount);

            //当前行数
            int current = (int) Math.ceil((double) (pos + 1) / spanCount);
            if (current < lines) {
                return false;
            }
        }
        return true;
    }


    /**
     * 在每个item下方绘制间隔
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip runs spacing past the child's right margin so it also covers the corner
            // where the right and bottom gaps meet.
            int beginX = child.getLeft() - params.leftMargin;
            int endX = child.getRight() + params.rightMargin + spacing;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;

            Rect rect = new Rect(beginX, top, endX, bottom);
            c.drawRect(rect, paint);
        }
    }


    /**
     * 在每个item右侧绘制间隔
     */

    public void drawVertical(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Starts just outside the right margin and spans the child's height including vertical
            // margins.
            int left = child.getRight() + params.rightMargin;
            int right = left + spacing;

            Rect rect = new Rect(left, top, right, bottom);
            c.drawRect(rect, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position includes headers, so it is shifted below before any row or column test.
        int pos = parent.getChildLayoutPosition(view);

        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = ((BaseQuickAdapter) parent.getAdapter());
            pos = pos - adapter.getHeaderLayoutCount(); // 当前需要为item添加除去header以外的item position
            if (pos < 0) { // 位置为header位置或者未知err时
                return;
            }
            // Positions at or past the data size belong to footers and keep no offset.
            if (pos - adapter.getData().size() >= 0) { // 此时为footer位置
                return;
            }
        }


        int spanCount = resolveSpanCount(parent);
        // Example with 3 columns and 7 items: lines is 3, so pos 5 is last column but not last row
        // and gets only a bottom gap, while pos 6 is in the last row and not last column and gets
        // only a right gap.
        int lines = (int) Math.ceil((double) parent.getAdapter().getItemCount() / spanCount);

        // With a single row only the right gap matters, and the last column gets none.
        if (lines == 1) {//只有一行时

            if (isLastColumn(pos, parent)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, spacing, 0);
            }

        } else if (isLastRow(pos, parent)) {
            // 如果是最后一行，则不需要绘制底部
            if (isLastColumn(pos, parent)) {
                outRect.set(0, 0, 0, 0);
            } else {
                //绘制右间隔
                outRect.set(0, 0, spacing, 0);
            }

        } else if (isLastColumn(pos, parent)) {
            // 如果是最后一列，则不需要绘制右边
            //绘制下间隔
            outRect.set(0, 0, 0, spacing);
        } else {
            //绘制右间隔和下间隔
            outRect.set(0, 0, spacing, spacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        // ItemDecoration.onDraw runs before item views are drawn, so the strips sit beneath the
        // cells and show only in the reserved gaps.
        super.onDraw(c, parent);
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
