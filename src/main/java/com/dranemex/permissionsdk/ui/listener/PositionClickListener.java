/*
 * Click listener that forwards each click, along with the fixed position given at construction, to
 * a PositionClickCallback; the data-binding class uses it to route the action view's click.
 */
package com.dranemex.permissionsdk.ui.listener;

import android.view.View;

/**
 * 位置监听
 */
public final class PositionClickListener implements View.OnClickListener {

    final PositionClickCallback listener;
    final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface PositionClickCallback{
        public void onItemClick(int position, View view);
    }
}
