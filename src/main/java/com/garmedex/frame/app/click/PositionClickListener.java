package com.garmedex.frame.app.click;

import android.view.View;

/**
 * ================================================
 * 用于绑定控件点击事件
 * ================================================
 */

public final class PositionClickListener implements View.OnClickListener {
    /**
     * Holds one position per listener, so one callback can serve many views and tell them apart.
     */
    final OnItemClickListener callback;
    final int  position;

    public PositionClickListener(OnItemClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed creation position, not an adapter position, so it never changes after
        // creation.
        callback.onItemClick(position,v);

    }


    public interface OnItemClickListener {
        /**
         * Callback for when an item has been clicked.
         *
         * @param position The position this listener was created with.
         * @param v The view that was clicked.
         */
        void onItemClick( int position, View v);
    }
}
