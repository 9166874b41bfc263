/*
 * Click listener that stores an item position and passes it, with the clicked view, to a callback.
 */
package com.dranemex.module.picrestore.listener;

import android.view.View;

/**
 * 将点击事件连同条目位置转发给回调
 */
public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * This is fixed at construction and passed unchanged on every click.
     */
    final int              position;

    public ItemClickListener( ItemClickCallback listener, int position ) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick( View v ) {
        // A null callback is accepted by the constructor but throws NullPointerException here on
        // click.
        listener.onItemClick( position, v );
    }

    public interface ItemClickCallback {
        void onItemClick( int p, View view );
    }
}
