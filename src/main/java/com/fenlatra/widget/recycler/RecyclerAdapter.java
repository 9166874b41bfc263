/*
 * Base adapter that keeps its own list of playlet items. setItems replaces the whole list and
 * redraws it, and getItemCount reports its size. Subclasses create and bind the RVViewHolder rows
 * and can hand requestContext to them.
 */
package com.fenlatra.widget.recycler;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.fenlatra.widget.viewpager2.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over playlet items; subclasses make and bind the holders.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RVViewHolder> {
    protected final AdRequestContext requestContext;
    protected final List<PlayletItem> dataList = new ArrayList<>();

    public RecyclerAdapter(AdRequestContext requestContext) {
        this.requestContext = requestContext;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<PlayletItem> items) {
        // The items are copied into dataList, so later changes to the caller's list do not show
        // until setItems is called again. A null list clears the adapter.
        dataList.clear();
        if (items != null) {
            dataList.addAll(items);
        }
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
