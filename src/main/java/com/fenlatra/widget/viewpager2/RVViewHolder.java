/*
 * RecyclerView holder that also carries the AdRequestContext given to it, so subclass rows can
 * reach the same request as RecyclerAdapter and RecyclerContainer.
 */
package com.fenlatra.widget.viewpager2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.container.adrequest.AdRequestContext;

/**
 * The view holder of the list and pager widgets, knowing the request it shows.
 */
public class RVViewHolder extends RecyclerView.ViewHolder {
    protected final AdRequestContext requestContext;

    public RVViewHolder(AdRequestContext requestContext, @NonNull View itemView) {
        super(itemView);
        this.requestContext = requestContext;
    }
}
