/*
 * A dialog with a confirm button and a close icon that reports true or false to its listener. Each
 * button dismisses the dialog, then reports; a back press or outside tap goes through the cancel
 * listener and reports false. The listener is read when the answer happens, so it may be set after
 * the dialog is shown.
 */
package com.garmedex.armscomponent.commonres.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.garmedex.armscomponent.commonresource.R;

/** Asks whether to redeem the code found on the clipboard; the answer goes to the listener. */
public class ClipContentDialog extends Dialog {
    private ResultListener listener;

    public interface ResultListener {
        void onResult(boolean result);
    }

    public ClipContentDialog(Activity activity) {
        super(activity, R.style.public_dialog_progress);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_clip_content_dialog);
        findViewById(R.id.clip_content_comfirm_tv).setOnClickListener(v -> answer(true));
        findViewById(R.id.clip_content_close_iv).setOnClickListener(v -> answer(false));
        setOnCancelListener(d -> {
            if (listener != null) listener.onResult(false);
        });
    }

    private void answer(boolean result) {
        // dismiss does not fire the cancel listener, so a button press reports once and never as a
        // second false.
        dismiss();
        if (listener != null) listener.onResult(result);
    }
}
