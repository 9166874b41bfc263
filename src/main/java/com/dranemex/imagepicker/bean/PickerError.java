/*
 * Ties each error to a fixed code so it can be sent as a number and turned back into an error.
 */
package com.dranemex.imagepicker.bean;

/** Why a pick ended without a result. */
public enum PickerError {
    CANCEL(-26883), PRESENTER_NOT_FOUND(-26884), SELECT_CONFIG_NOT_FOUND(-26885), MEDIA_NOT_FOUND(-26886);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PickerError valueOf(int code) {
        for (PickerError e : values()) {
            if (e.code == code) return e;
        }
        // Any code that matches no error maps to CANCEL.
        return CANCEL;
    }
}
