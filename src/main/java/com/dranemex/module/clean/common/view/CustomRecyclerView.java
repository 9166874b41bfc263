/*
 * RecyclerView that measures every item at its full content height and reports that it cannot
 * scroll vertically, so any scrolling is left to an enclosing container.
 */
package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不支持所有页面滚动 RecyclerView, 例如需要RecyclerView完全展开,不需要滚动的场景
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    /**
     * 重写该方法，高度按最大值测量，使列表完全展开
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the other 30.
        // Integer.MAX_VALUE >> 2 is 536870911, which fits, and AT_MOST with that bound lets the
        // list grow to its content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写 canScrollVertically 方法来禁用滚动
     *
     * @param direction 滚动方向
     * @return 总是返回 false，禁止滚动
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}
