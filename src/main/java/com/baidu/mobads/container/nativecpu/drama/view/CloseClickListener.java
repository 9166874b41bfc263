/*
 * Keeps the dialog it was built with and calls its dismiss on every click of the view it is set
 * on.
 */
package com.baidu.mobads.container.nativecpu.drama.view;

import android.view.View;

/**
 * Closes the episode list dialog.
 */
class CloseClickListener implements View.OnClickListener {
    private final DramaDialogFragment dialog;

    CloseClickListener(DramaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
