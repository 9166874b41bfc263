package com.garmedex.armscomponent.commonres.dialog;

/** The answer given in a MessageDialog. */
public interface ActionListener {
    /** The confirm button; obj is the dialog's count (null when it has none). */
    void onConfirm(Object obj);

    /** The cancel button. */
    void onCancel(Object obj);

    /** The dialog was closed without an answer (back key). */
    void onReset(Object obj);
}
