/*
 * Turns an error code into a PickerError and delivers it only to a listener that can take one.
 */
package com.dranemex.imagepicker.helper;

import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener2;

/** Tells a listener that can hear failures why the pick failed. */
public class PickerErrorHelper {
    /**
     * A plain listener or null fails the instanceof test, so the error is dropped silently.
     */
    public static void notifyError(OnImagePickCompleteListener listener, int code) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.valueOf(code));
        }
    }
}
