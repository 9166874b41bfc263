/*
 * Callback for grid taps; the three values come straight from the cell that was tapped.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.ImageItem;

/** A tap on a grid cell: the item, its adapter position, and whether the cell is a media item (1). */
public interface ItemClickListener {
    void onItemClick(ImageItem data, int position, int isAll);
}
