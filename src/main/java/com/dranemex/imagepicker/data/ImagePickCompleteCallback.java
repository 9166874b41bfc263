/*
 * Single-method callback that hands over one ImageItem rather than a list.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.ImageItem;

/** Hears an item made by the camera (or chosen at once). */
public interface ImagePickCompleteCallback {
    void onItemChosen(ImageItem item);
}
