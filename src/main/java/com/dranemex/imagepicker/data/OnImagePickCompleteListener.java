/*
 * Serializable so a listener can be stored with the picker's serialized state, if its own class
 * serializes too.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

/** Hears the picked items. */
public interface OnImagePickCompleteListener extends Serializable {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
