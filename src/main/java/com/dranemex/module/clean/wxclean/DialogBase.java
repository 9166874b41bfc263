package com.dranemex.module.clean.wxclean;

import android.app.Dialog;

public class DialogBase extends Dialog{
    /**
     * Passes a null Context to Dialog.
     */
    protected DialogBase() {
        super(null);
    }
}
