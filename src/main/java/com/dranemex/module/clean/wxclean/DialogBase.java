package com.dranemex.module.clean.wxclean;

import android.app.Dialog;
import android.content.Context;

public class DialogBase extends Dialog{
    /**
     * Passes the subclass's Context to Dialog, which reads its theme from it.
     */
    protected DialogBase(Context context) {
        super(context);
    }
}
