/*
 * Recycler holder for one episode row; getItemView casts the stored item view back to the
 * DramaItemView passed to the constructor.
 */
package com.baidu.mobads.container.nativecpu.drama.view;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.fenlatra.widget.viewpager2.RVViewHolder;

/**
 * Holds one episode row.
 */
class DramaViewHolder extends RVViewHolder {
    DramaViewHolder(AdRequestContext requestContext, DramaItemView itemView) {
        super(requestContext, itemView);
    }

    DramaItemView getItemView() {
        return (DramaItemView) itemView;
    }
}
