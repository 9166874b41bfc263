package com.baidu.mobads.container.nativecpu.drama.view;

import android.view.View;

/**
 * Helper class for the DramaDialogFragment to handle outside clicks 
 * for dismissing the dialog when clicking on the semi-transparent background.
 */
class DialogDismissListener implements View.OnClickListener {
    // Reference to parent dialog that will be dismissed
    final DramaDialogFragment dialog;

    /**
     * Creates a listener to dismiss the dialog when the background is clicked
     * 
     * @param dialog The dialog to dismiss
     */
    DialogDismissListener(DramaDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses the parent dialog when the background is clicked
     */
    @Override
    public void onClick(View v) {
        // Dismisses without any check. It is attached only to the scrim root, and the clickable
        // sheet keeps inner taps from reaching it.
        dialog.dismiss();
    }
}
