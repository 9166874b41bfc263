/*
 * PickerErrorHelper sends failures only to listeners of this subtype; plain listeners never hear
 * them.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.PickerError;

/** Hears the picked items, or why the pick failed. */
public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
